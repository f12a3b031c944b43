/*
 * A text input that shows a clear icon at its right end only while it has focus and holds text,
 * and empties the field when that icon is tapped. Focus changes and text edits both go through
 * setClearIconVisible, which swaps only the right compound drawable. Focus and touch listeners set
 * by callers are chained behind the internal handling instead of replacing it. A static helper
 * builds a sideways shake animation.
 */
package com.telrobex.platform.common.widgets.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.google.android.material.textfield.TextInputEditText;

public class ClearEditText extends TextInputEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Last focus state passed to onFocusChange; onTextChanged reads it so text set while unfocused
     * never reveals the icon.
     */
    private boolean hasFocus;
    /**
     * Kept while hidden, so showing and hiding just moves it in and out of the right drawable
     * slot.
     */
    private Drawable clearIcon;

    /**
     * Caller's focus listener, called after the icon update; null means none.
     */
    private View.OnFocusChangeListener externalFocusListener;


    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);

        // A right drawable given in the layout becomes the clear icon; otherwise the platform
        // delete icon is used.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(android.R.drawable.ic_input_delete);
        }
        // setCompoundDrawables draws with the bounds already on the drawable, so they are fixed
        // here once at the icon's natural size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Starts hidden because the view has no focus yet.
        setClearIconVisible(false);

        // Goes to super because the overridden setter only stores a caller's listener, which keeps
        // this internal handler installed.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // Passing null still installs the wrapping touch listener, so clear taps work even if no
        // caller sets one.
        setOnTouchListener(null);
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // Gaining focus shows the icon only if text is already present.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (externalFocusListener != null) {
            externalFocusListener.onFocusChange(view, hasFocus);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
    }


    /**
     * Rebuilds all four compound drawables, keeping left, top and bottom and putting the clear
     * icon or null on the right.
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Stores the listener instead of installing it, so the internal handler stays in place and
        // forwards to this one.
        externalFocusListener = listener;
    }


    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The hit area is the strip between the text area's right edge and the right
                // padding, where the right drawable sits. Example: width 300, right padding 10 and
                // total right padding 60 match x between 240 and 290, both exclusive.
                boolean isClearAction = event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight();
                if (isClearAction) {
                    // Clears on release only, and only while the icon shows; every event in the
                    // strip is still consumed, so the caller's listener never sees it.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (getCompoundDrawables()[2] != null) {
                            setText("");
                        }
                    }
                    return true;
                } else if (listener != null) {
                    return listener.onTouch(v, event);
                } else {
                    return false;
                }
            }
        });
    }


    /**
     * 设置输入框抖动动画
     */
    public void setShakeAnimation() {
        // Attaches a five-cycle shake to this view.
        this.setAnimation(createShakeAnimation(5));
    }


    /**
     * 输入框抖动效果
     *
     * @param counts 抖动次数
     * @return 抖动动画
     */
    public static Animation createShakeAnimation(int counts) {
        // Moves only along X; with the cycle interpolator the offset swings between -10 and +10
        // pixels.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator runs the sine wave counts times over the duration; 5 over 1000 ms
        // gives one full swing every 200 ms.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


}
