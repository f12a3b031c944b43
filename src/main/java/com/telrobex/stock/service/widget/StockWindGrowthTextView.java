/*
 * Colours its text by the sign inside it. On every setText the state is worked out from the new
 * text, reported to an optional listener and stored, and then the stored state picks the rise or
 * fall colour. The constructor turns on uniform auto-sizing, from 8 px up to the text size the
 * view starts with.
 */
package com.telrobex.stock.service.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.service.R2;

public class StockWindGrowthTextView extends AppCompatTextView {

    public static final int STATE_UP = 0;
    public static final int STATE_DOWN = 1;

    private final int[] stateColors = new int[] {
            R2.color.stock_gusty_rise,
            R2.color.stock_gusty_fall,
    };

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    private int state = STATE_UP;

    private OnStateChangedListener callback;

    public int getState() {
        return state;
    }

    /**
     * The listener is told on every setText, even when the state did not change. It runs before
     * super.setText, so the old text is still displayed when it fires.
     */
    protected int updateState(CharSequence text) {
        int state = stateOf(text);
        if (callback != null) {
            callback.onStateChanged(state);
        }
        return state;
    }

    /**
     * "+" is checked first, so "+1.2%" and "+-" give STATE_UP. "-0.5%" gives STATE_DOWN. The bare
     * placeholder "--", empty text and null all fall through to STATE_UP.
     */
    public int stateOf(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            String string = text.toString();
            if (string.contains("+")) {
                return STATE_UP;
            }
            if (string.contains("-") && !TextUtils.equals("--", string)) {
                return STATE_DOWN;
            }
        }
        return STATE_UP;
    }

    protected void applyStateColor() {
        // TextView's constructor calls setText before this class's field initializers run, so
        // stateColors can still be null on that first call.
        if (stateColors == null)
            return;
        // state is used as an index into stateColors. It stays 0 or 1 because stateOf only returns
        // those two constants.
        setTextColor(ColorUtils.getColor(getContext(), stateColors[state]));
    }

    public void setCallback(OnStateChangedListener callback) {
        this.callback = callback;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The state must be stored before the colour is applied, because applyStateColor reads the
        // field rather than the text.
        state = updateState(text);
        super.setText(text, type);
        applyStateColor();
    }

    public StockWindGrowthTextView(Context context) {
        this(context, null);
    }

    public StockWindGrowthTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockWindGrowthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        float textSize = getTextSize();
        // Both the minimum and the maximum are in pixels, so text shrinks in 1 px steps from the
        // starting size down to 8 px.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, (int)textSize, 1, TypedValue.COMPLEX_UNIT_PX);
    }

}
