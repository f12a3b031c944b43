/*
 * Shows a label and a value, inflated from one layout into a ConstraintLayout; both texts can be
 * preset from XML attributes, and the value can be replaced at run time.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrobex.stock.quote.QuoteResources.Id;
import com.telrobex.stock.quote.QuoteResources.Layout;
import com.telrobex.stock.quote.QuoteResources.StyleableRes;
import com.telrobex.stock.widget.StockTextView;

public class QuoteParamView extends ConstraintLayout {
    /**
     * The shorter constructors chain into the three-argument one, so initViews runs once whichever
     * constructor is used.
     */
    public QuoteParamView(@NonNull Context context) {
        this(context, null);
    }

    public QuoteParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuoteParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private TextView labelView;
    private StockTextView valueView;

    protected void initViews(Context context, AttributeSet attrs) {
        inflate(context, Layout.stock_quote_param_view, this);

        labelView = findViewById(Id.textLabel);
        valueView = findViewById(Id.textValue);

        // Views built in code have no attrs, so their texts stay as the inflated layout defines
        // them.
        if (attrs != null) {
            Resources.Theme theme = context.getTheme();
            TypedArray array = theme.obtainStyledAttributes(attrs, StyleableRes.QuoteParam, 0, 0);

            labelView.setText(array.getString(StyleableRes.QuoteParam_textLabel));
            valueView.setText(array.getString(StyleableRes.QuoteParam_textValue));

            // The TypedArray is handed back for reuse once both strings have been read, and it is
            // not touched afterwards.
            array.recycle();
        }
    }

    /**
     * 设置数值
     */
    public void setValue(String value) {
        valueView.setText(value);
    }

}
