/*
 * Adds nothing to the quote module's DrawLineChart; it re-exposes it in this package with the code
 * and XML constructors.
 */
package com.telrobex.information.article.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class DrawLineChart extends com.telrobex.stock.quote.widgets.DrawLineChart {

    public DrawLineChart(Context context) {
        super(context);
    }

    public DrawLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
