/*
 * Swaps a view's background according to a numeric state from StockTextView and then flashes it.
 * Each state change sets the mapped drawable and restarts a 300 ms animation that takes the new
 * background's alpha from 0 up to 255 and back to 0.
 */
package com.telrobex.stock.quote.widgets;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import com.telrobex.stock.widget.StockTextView;

public class AnimatedStateBackground implements StockTextView.StateChangeListener {

    private View targetView;

    private final SparseArray<Drawable> stateDrawables = new SparseArray<>();
    /**
     * Alpha path 0 to 255 to 0, so each flash fades the background in and back out.
     */
    private final ValueAnimator flashAnimator = ValueAnimator.ofInt(0, 255, 0);

    public AnimatedStateBackground(View target, int... drawables) {
        this.targetView = target;
        // Resource ids map by position: the first id becomes state 1 and the second becomes state
        // 2, with null stored when an id is absent.
        this.stateDrawables.put(1, drawables.length > 0 ? target.getContext().getDrawable(drawables[0]) : null);
        this.stateDrawables.put(2, drawables.length > 1 ? this.targetView.getContext().getDrawable(drawables[1]) : null);
        this.flashAnimator.setDuration(300);
        this.flashAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reads the background at each frame, so the alpha goes to whatever drawable the
                // last state change installed; a null background is skipped.
                Drawable drawable = targetView.getBackground();
                if (drawable != null) {
                    drawable.setAlpha((int) animation.getAnimatedValue());
                }
            }
        });
    }

    @Override
    public void onStateChanged(int state) {
        // A state with no mapped drawable, such as 0 or 3, clears the background.
        targetView.setBackground(stateDrawables.get(state));
        // Cancelling first makes a rapid second change restart the flash from alpha 0.
        flashAnimator.cancel();
        flashAnimator.start();
    }
}
