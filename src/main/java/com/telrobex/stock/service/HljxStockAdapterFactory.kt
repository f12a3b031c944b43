/*
 * Builds a new RecyclerAdapter on every call, so no instance is shared.
 */
package com.telrobex.stock.service

import com.telrobex.recycler.RecyclerAdapter

internal object HljxStockAdapterFactory : () -> RecyclerAdapter {

    override fun invoke(): RecyclerAdapter {
        return RecyclerAdapter()
    }

}
