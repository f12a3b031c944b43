/*
 * Landscape playback controls that add a lock button and an orientation button. Locking hides the
 * top and bottom bars. A back-key release that no other handler takes is routed to
 * toggleOrientation, which here returns false, so the key stays unhandled. attachTo registers the
 * key listener and schedules a layout pass half a second later, and detachFrom undoes both.
 */
package com.telrobex.media.control;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.view.ViewCompat;

/**
 * 点播视图
 */
public class VodLandscapeMask extends VodAbstractMask implements ViewCompat.OnUnhandledKeyEventListenerCompat {

    protected ImageButton lockButton;
    protected ImageButton transformerButton;

    /**
     * Requests layout once, after attachment. It is skipped if the mask is not ready or has no
     * root view.
     */
    private Runnable layoutUpdater = new Runnable() {
        @Override
        public void run() {
            if (isReady() && getRootView() != null) {
                getRootView().requestLayout();
            }
        }
    };

    /**
     * Returns false before createMaskView has created the button.
     */
    public boolean isLocked() {
        return lockButton != null && lockButton.isSelected();
    }

    @Override
    public void attachTo(ControlView view) {
        super.attachTo(view);
        ViewCompat.addOnUnhandledKeyEventListener(view, this);
        view.postDelayed(layoutUpdater, 500);
    }

    @Override
    public View createMaskView(Context context) {
        // The result is used without a null check, so the parent must have inflated the landscape
        // layout containing these ids.
        View view = super.createMaskView(context);

        container = view.findViewById(R.id.viewTop);
        background = view.findViewById(R.id.viewBottom);

        lockButton = view.findViewById(R.id.btnLock);
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state is the lock flag itself. Locking sets both bars to
                // GONE, and unlocking shows them again.
                lockButton.setSelected(!lockButton.isSelected());
                int visibility = lockButton.isSelected() ? View.GONE : View.VISIBLE;
                container.setVisibility(visibility);
                background.setVisibility(visibility);
            }
        });

        transformerButton = view.findViewById(R.id.btnTransformer);
        transformerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientation();
            }
        });

        return view;
    }

    @Override
    public void detachFrom(ControlView view) {
        super.detachFrom(view);
        ViewCompat.removeOnUnhandledKeyEventListener(view, this);
        // Drops the pending layout pass if the mask is detached within half a second.
        view.removeCallbacks(layoutUpdater);
    }

    @Override
    public int getLayoutId() {
        return R.layout.media_control_vod_landscape;
    }

    @Override
    public boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        // Only the release of back is matched. The return value decides whether the event counts
        // as consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            return toggleOrientation();
        }
        return false;
    }

    public boolean toggleOrientation() {
        return false;
    }
}
