/*
 * Colours a quote TextView from the first character of its text, and can strip that sign from what
 * is shown. Every setText finds the sign, strips it if adjust asks, stores it as lastSign and
 * recolours. The setters for the lock and the neutral colour recolour at once, while adjust and
 * suspended take effect from the next setText. A StateChangeListener hears only texts whose shown
 * text or sign differs from the last.
 */
package com.telrobex.stock.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.R;

/**
 * A quote value whose colour follows its sign: a leading "+" rises, a leading "-" falls, anything
 * else (and "--", no price) is neutral, and a suspended stock is greyed. With adjust on, the sign
 * only sets the colour and is not shown (a minus stays when asked to); a locked colour stays neutral.
 */
public class StockTextView extends TextView {

    private boolean adjust;
    private boolean keepMinus;
    private boolean suspended;
    private boolean colorLocked;
    private int normalColor;
    private StateChangeListener callback;
    /**
     * The sign of the last text set, 0 before any or when there is no sign. A sign flip counts as
     * a change even when the stripped text stays the same.
     */
    private char lastSign;

    /**
     * Told the text's state when a new text is set: 1 rising, 2 falling, 3 suspended, 0 neither.
     */
    public interface StateChangeListener {
        void onStateChanged(int state);
    }

    public StockTextView(Context context) {
        this(context, null);
    }

    public StockTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StockTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalColor = ColorUtils.getColor(context, R.color.stock_normal);
        // Recolours once normalColor is set, because the setText from the super constructor ran
        // while it was still 0.
        applySign(getText());
    }

    public void setAdjust(boolean adjust) {
        setAdjust(adjust, false);
    }

    public void setAdjust(boolean adjust, boolean keepMinus) {
        this.adjust = adjust;
        this.keepMinus = keepMinus;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setColorLocked(boolean locked) {
        this.colorLocked = locked;
        applySign(getText());
    }

    /**
     * The neutral colour, as a colour resource.
     */
    public void setNormalColor(int colorRes) {
        this.normalColor = ColorUtils.getColor(getContext(), colorRes);
        applySign(getText());
    }

    public void setCallback(StateChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        char sign = signOf(text);
        // Example with adjust on: "+1.23" shows 1.23, and "-0.50" shows 0.50, or -0.50 with
        // keepMinus; a text without a sign keeps all its characters.
        if (adjust && (sign == '+' || (sign == '-' && !keepMinus))) {
            text = text.subSequence(1, text.length());
        }
        // Compares with the text still shown, before super.setText replaces it.
        boolean changed = !TextUtils.equals(text, getText()) || sign != lastSign;
        lastSign = sign;
        super.setText(text, type);
        applySign(sign);
        if (changed && callback != null) {
            // suspended wins over the sign, so a suspended rising stock reports 3.
            callback.onStateChanged(suspended ? 3 : sign == '+' ? 1 : sign == '-' ? 2 : 0);
        }
    }

    private void applySign(CharSequence text) {
        applySign(signOf(text));
    }

    private static char signOf(CharSequence text) {
        // "--" and empty or null text give 0, which matches neither sign and leaves the colour
        // neutral.
        return text != null && text.length() > 0 && !"--".contentEquals(text) ? text.charAt(0) : 0;
    }

    private void applySign(char sign) {
        // Runs from the super constructor's setText too, before the fields are set.
        if (getContext() == null) return;
        int color = normalColor;
        if (suspended) {
            color = ColorUtils.getColor(getContext(), R.color.stock_none);
        } else if (!colorLocked && sign == '+') {
            color = ColorUtils.getColor(getContext(), R.color.stock_rise);
        } else if (!colorLocked && sign == '-') {
            color = ColorUtils.getColor(getContext(), R.color.stock_fall);
        }
        // A 0 colour, as normalColor is during that early setText, leaves the current text colour
        // untouched.
        if (color != 0) setTextColor(color);
    }
}
