/*
 * Puts the condition fragment in as the whole window content, and clears the shared ConditionStore
 * when the screen is really left.
 */
package com.telrobex.stock.service

import android.os.Bundle
import com.telrobex.platform.common.base.BaseActivity
import com.telrobex.stock.service.items.ConditionStore

/**
 * Route /stock_condition: hosts the screener's condition page; the chosen conditions are
 * forgotten when the page is closed.
 */
class StockConditionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "条件选股"
        // On re-creation the fragment manager restores the fragment itself, so adding one here
        // would stack a second.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, StockConditionFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false for a configuration change, so a rotation keeps the choices and
        // only a real exit clears the store.
        if (isFinishing) ConditionStore.clear()
    }
}
