/*
 * Maps a numeric state from StockTextView to a background drawable and installs it on the target
 * view as each state change arrives, with no animation. Up to three resource ids fill states 1, 2,
 * and then 0 and 3 together.
 */
package com.telrobex.stock.quote.widgets;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import com.telrobex.stock.widget.StockTextView;

public class StateBackground implements StockTextView.StateChangeListener {

    private View targetView;

    private final SparseArray<Drawable> stateDrawables = new SparseArray<>();

    public StateBackground(View target, int... drawables) {
        this.targetView = target;
        // For example, ids (a, b, c) give state 1 a, state 2 b, and states 0 and 3 each a drawable
        // loaded from c.
        this.stateDrawables.put(1, drawables.length > 0 ? target.getContext().getDrawable(drawables[0]) : null);
        this.stateDrawables.put(2, drawables.length > 1 ? this.targetView.getContext().getDrawable(drawables[1]) : null);
        this.stateDrawables.put(0, drawables.length > 2 ? targetView.getContext().getDrawable(drawables[2]) : null);
        // State 3 checks the same length and loads the same third id as state 0.
        this.stateDrawables.put(3, drawables.length > 2 ? targetView.getContext().getDrawable(drawables[2]) : null);
    }

    @Override
    public void onStateChanged(int state) {
        // A state outside 0 to 3 finds no entry and clears the background.
        targetView.setBackground(stateDrawables.get(state));
    }
}
