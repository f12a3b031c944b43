/*
 * Text view that shows a warning icon to the left of the text when the text begins with the
 * warning prefix. The prefix and icon are loaded once at construction, and setSpannable compares
 * each new text against them before setting it.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.QuoteResources;

public class WarningTextView extends AppCompatTextView {

    public WarningTextView(@NonNull Context context) {
        this(context, null);
    }

    public WarningTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both fields are declared without initializers, so these constructor assignments stay in
        // place.
        warningText = context.getString(QuoteResources.StringRes2.stock_index_warning);
        warningIcon = ColorUtils.getDrawable(context, QuoteResources.Color2.stock_index_warning);
    }

    private String warningText;
    private Drawable warningIcon;

    public void setSpannable(SpannableStringBuilder ssb) {
        Drawable icon = null;
        // An empty prefix or a null builder never gets the icon; otherwise a match on the leading
        // characters is required.
        if (!TextUtils.isEmpty(warningText) && ssb != null && ssb.toString().startsWith(warningText)) {
            icon = warningIcon;
        }
        if (icon != null) {
            Drawable[] drawables = getCompoundDrawables();
            // The icon is set only when no left drawable is present, so an existing left drawable
            // is kept.
            if (drawables[0] == null) {
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }
        } else {
            // Without a match, all four compound drawables are cleared, not only the left one.
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        setText(ssb);
    }
}
