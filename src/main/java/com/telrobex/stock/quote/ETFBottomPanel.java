/*
 * Reuses QuoteBottomPanel's bar for fund pages. create passes the callback in through setCallback2
 * and returns the panel as a QuoteBottomFactory. createView lets the parent build the whole bar
 * first and then hides three of its buttons.
 */
package com.telrobex.stock.quote;

import android.view.View;

import com.telrobex.platform.common.base.BaseActivity;

/**
 * The bottom bar of a fund's page: the stock bar without the stock-only buttons (similar K lines,
 * warnings, diagnosis).
 */
public class ETFBottomPanel extends QuoteBottomPanel {

    public static QuoteBottomFactory create(QuoteBottomCallback callback) {
        ETFBottomPanel panel = new ETFBottomPanel();
        panel.setCallback2(callback);
        return panel;
    }

    @Override
    public View createView(BaseActivity activity, QuoteCondition quoteCondition, boolean isIndex) {
        // GONE frees the buttons' space in the bar, unlike INVISIBLE; any button the parent left
        // null is skipped.
        View root = super.createView(activity, quoteCondition, isIndex);
        if (sameButton != null) sameButton.setVisibility(View.GONE);
        if (warnButton != null) warnButton.setVisibility(View.GONE);
        if (diagnosisButton != null) diagnosisButton.setVisibility(View.GONE);
        return root;
    }
}
