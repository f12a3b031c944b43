/*
 * Keeps one shared map of which stock categories are shown. The map stays null until initDefaults
 * runs, so isShow returns false and setShow does nothing before that call or after reset.
 */
package com.telrobex.stock.service.items

import com.telrobex.stock.model.StockCategory

//股票类型是否显示
object CategoryShowState {

    private var showStatus: HashMap<StockCategory, Boolean>? = null

    fun isShow(category: StockCategory?): Boolean {
        return showStatus?.get(category) ?: false
    }


    fun reset() {
        showStatus?.clear()
        showStatus = null
    }


    fun initDefaults() {
        if (showStatus == null) {
            showStatus = HashMap()
        }
        // Shows GROWTH, VALUE and ETF; other categories read as hidden.
        showStatus?.clear()
        showStatus?.apply {
            put(StockCategory.GROWTH, true)
            put(StockCategory.VALUE, true)
            put(StockCategory.ETF, true)
        }
    }


    fun setShow(category: StockCategory, show: Boolean) {
        showStatus?.put(category, show)
    }
}
