/*
 * An image view whose content is a LoadingDrawable that spins only while the view is attached to a
 * window: attaching starts the animation and detaching stops it.
 */
package com.telrobex.platform.common.widgets.states.loading;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LoadingView extends AppCompatImageView {

    private LoadingDrawable drawable = new LoadingDrawable();

    public LoadingView(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        drawable.start();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        drawable.stop();
        super.onDetachedFromWindow();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The field initializer has already run once super returns, so the drawable exists at this
        // point.
        setImageDrawable(drawable);
    }
}
