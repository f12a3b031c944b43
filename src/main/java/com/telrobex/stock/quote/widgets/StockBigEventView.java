/*
 * A FrameLayout with only its two constructors, one for code and one for XML inflation, so its
 * children lay out as in any FrameLayout.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The strip in the stock header that holds the stock's big events.
 */
public class StockBigEventView extends FrameLayout {

    public StockBigEventView(Context context) {
        super(context);
    }

    public StockBigEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
