/*
 * Puts the result fragment in as the whole window content; unlike the condition screen it leaves
 * ConditionStore alone when it ends, so going back keeps the choices.
 */
package com.telrobex.stock.service

import android.os.Bundle
import com.telrobex.platform.common.base.BaseActivity

/**
 * Route /stock_result: hosts the screener's result page, the stocks that meet the conditions
 * chosen on /stock_condition.
 */
class StockResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "选股结果"
        // Skipped on re-creation, where the fragment manager brings back the existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, StockResultFragment())
                .commit()
        }
    }
}
