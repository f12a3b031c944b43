/*
 * Predicate, usable as a plain function, that rejects response items whose datetime is null, empty
 * or whitespace-only.
 */
package com.telrobex.stock.repository.dianzheng

import com.telrobex.stock.repository.dianzheng.model.DZResponseData

internal object DZIndexDatetimeFilter : (DZResponseData) -> Boolean {

    override fun invoke(dataItem : DZResponseData) : Boolean {
        return !dataItem.datetime.isNullOrBlank()
    }
}
