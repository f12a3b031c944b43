/*
 * Has the same test as DZIndexDatetimeFilter and drops items whose datetime is null, empty or
 * blank.
 */
package com.telrobex.stock.repository.dianzheng

import com.telrobex.stock.repository.dianzheng.model.DZResponseData

internal object DZMinutesDatetimeFilter : (DZResponseData) -> Boolean {

    override fun invoke(dataItem : DZResponseData) : Boolean {
        return !dataItem.datetime.isNullOrBlank()
    }
}
