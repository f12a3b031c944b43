/*
 * Resolves the stock a screen was opened for from its launch intent. The "uniqueCode" extra is
 * read first, and "symbol" is read only when that one is missing or empty.
 */
package com.telrobex.stock.quote;

import android.content.Intent;
import android.text.TextUtils;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.stock.model.Symbol;

/**
 * Base of the stock screens: they are opened with the stock's unique code, or its symbol text,
 * as an extra.
 */
public class StockBaseActivity extends BaseActivity {

    protected Symbol getSymbolFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        String code = intent.getStringExtra("uniqueCode");
        if (TextUtils.isEmpty(code)) {
            code = intent.getStringExtra("symbol");
        }
        // A null intent, or both extras empty, gives null.
        return TextUtils.isEmpty(code) ? null : Symbol.build(code);
    }
}
