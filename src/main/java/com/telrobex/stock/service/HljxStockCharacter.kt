/*
 * Passes each received list of recycler items to the fragment's stock adapter.
 */
package com.telrobex.stock.service

import com.telrobex.platform.architecture.Character
import com.telrobex.recycler.RecyclerItem

internal class HljxStockCharacter(
    private val fragment: HLJXFragment
): Character<List<RecyclerItem<out Any?>>>() {

    override fun onValueReceived(value: List<RecyclerItem<out Any?>>) {
        // refreshStocks runs before the new items are set on the adapter.
        fragment.refreshStocks()
        fragment.stockAdapter.setItems(value)
    }

}
