/*
 * Adds no drawing or state to View. Its two constructors let it be built in code and inflated from
 * layout XML, which uses the one taking attributes.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Line chart view; the article screen's month-stock rows extend it and only create it.
 */
public class DrawLineChart extends View {

    public DrawLineChart(@NonNull Context context) {
        super(context);
    }

    public DrawLineChart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
