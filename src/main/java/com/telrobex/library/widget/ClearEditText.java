/*
 * An editable text field that shows a clear icon in the end compound-drawable slot only while it
 * has focus and holds text. A touch inside that icon's area empties the field. The class installs
 * itself as the focus listener and the text watcher, and it wraps touch handling. The public
 * listener setters store the caller's listener, which is then chained after the built-in handling
 * instead of replacing it. A static helper also builds a horizontal shake animation.
 */
package com.telrobex.library.widget;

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

public class ClearEditText
        extends TextInputEditText
        implements View.OnFocusChangeListener, TextWatcher {

    private Drawable clearDrawable;
    /**
     * Mirrors the focus state so that text edits made while the field is unfocused do not show the
     * icon.
     */
    private boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {

        // Index 2 is the right compound drawable, so an icon set in layout XML is reused as the
        // clear icon.
        clearDrawable = getCompoundDrawables()[2];

        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_delete);
        }

        // Explicit bounds are required because setCompoundDrawables uses each drawable's existing
        // bounds rather than its intrinsic size.
        clearDrawable.setBounds(
                0, 0,
                clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());

        setClearIconVisible(false);

        // Goes through super because this class's own setter only stores a user listener. Calling
        // it here would never register the field itself.
        super.setOnFocusChangeListener(this);

        addTextChangedListener(this);

        // Installs the wrapping touch handler with no user listener yet.
        setOnTouchListener(null);

    }

    /**
     * Moves 10 px right and back, repeating counts times within one second. For example, counts =
     * 5 gives one cycle every 200 ms.
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Called after the built-in focus handling, with the same view and focus flag.
     */
    private OnFocusChangeListener userFocusListener;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        this.focused = hasFocus;

        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (userFocusListener != null) {
            userFocusListener.onFocusChange(v, hasFocus);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            // Only the length is checked, so whitespace-only text still shows the icon.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    protected void setClearIconVisible(boolean visible) {
        // Keeps the other three compound drawables and swaps only the end slot between the icon
        // and nothing.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        // Stores the listener instead of registering it, so onFocusChange keeps running and
        // forwards to it.
        this.userFocusListener = focusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {

        // Each call replaces the previous wrapper, so only the most recent user listener is
        // chained.
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The hit area is the strip between the total right padding and the plain right
                // padding. For example, width 300, paddingRight 10 and totalPaddingRight 60 give
                // 240 < x < 290.
                final boolean drawableTouched =
                        (event.getX() > getWidth() - getTotalPaddingRight() &&
                                event.getX() < (getWidth() - getPaddingRight()));

                if (drawableTouched) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Text is cleared on release only while the icon is showing. The resulting
                        // text change then hides the icon again through onTextChanged.
                        if (getCompoundDrawables()[2] != null) {
                            setText("");
                        }
                    }

                    // All events in the icon strip are consumed, even when the icon is hidden, so
                    // the user listener never sees them.
                    return true;

                } else if (touchListener != null) {

                    if (touchListener.onTouch(v, event)) {
                        return true;
                    }

                }

                return false;
            }
        });

    }

    /**
     * Attaches a five-cycle shake to the view.
     */
    public void setShakeAnimation() {
        this.setAnimation(createShakeAnimation(5));
    }

}
