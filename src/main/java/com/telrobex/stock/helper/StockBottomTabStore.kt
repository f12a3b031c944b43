/*
 * Saves and reads the chosen stock bottom tab index in the default MMKV store, using one fixed
 * key.
 */
package com.telrobex.stock.helper

import com.tencent.mmkv.MMKV

object StockBottomTabStore {

    const val TAB_INDEX_KEY = "KEY_STOCK_BOTTOM_TAB_INDEX"

    fun getTabIndex(): Int {
        return MMKV.defaultMMKV().decodeInt(TAB_INDEX_KEY, 0)
    }

    fun setTabIndex(index: Int?) {
        // Null stores 0, the same value getTabIndex returns for a missing key.
        if (index == null) {
            MMKV.defaultMMKV().encode(TAB_INDEX_KEY, 0)
        } else {
            MMKV.defaultMMKV().encode(TAB_INDEX_KEY, index)
        }
    }
}
