/*
 * Landscape live mask adding a lock button and an orientation button. Locking hides the container
 * and background views and unlocking shows them again. Both the orientation button and a released
 * back key call switchOrientation. attachTo registers an unhandled-key listener on the ControlView
 * and posts a relayout 700 ms later; detachFrom removes both, so the two calls must stay paired.
 */
package com.telrobex.media.control;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.view.ViewCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LiveLandscapeMask extends LiveAbstractMask implements ViewCompat.OnUnhandledKeyEventListenerCompat {

    protected ImageButton lockButton;
    protected ImageButton transformerButton;

    /**
     * Re-requests layout of the mask root once attached, skipping if not ready or no root exists.
     */
    private Runnable layoutRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            if (!isReady() || (getRootView() == null)) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            getRootView().requestLayout();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }

    };

    @Override
    public void attachTo(ControlView controlView) {
        super.attachTo(controlView);
        ViewCompat.addOnUnhandledKeyEventListener(controlView, this);
        // Posted on the ControlView so that detachFrom can cancel it through the same view.
        controlView.postDelayed(layoutRunnable, 700);
    }

    @Override
    public View createMaskView(Context context) {
        View view = super.createMaskView(context);

        // Fills container and background, which the lock button hides and shows.
        container = view.findViewById(R.id.viewTop);
        background = view.findViewById(R.id.viewBottom);

        lockButton = (ImageButton) view.findViewById(R.id.btnLock);
        lockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                lockButton.setSelected(!lockButton.isSelected());
                // A selected (locked) button hides both views, and a second tap restores them.
                int visibility = lockButton.isSelected() ? View.GONE : View.VISIBLE;
                container.setVisibility(visibility);
                background.setVisibility(visibility);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        transformerButton = (ImageButton) view.findViewById(R.id.btnTransformer);
        transformerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                switchOrientation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return view;
    }

    @Override
    public void detachFrom(ControlView controlView) {
        super.detachFrom(controlView);
        ViewCompat.removeOnUnhandledKeyEventListener(controlView, this);
        controlView.removeCallbacks(layoutRunnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.media_control_live_landscape;
    }

    @Override
    public boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        // Only the back key on ACTION_UP is considered, so the down event always passes on.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        // Returns switchOrientation's result, which is false here, so the back key stays unhandled
        // unless a subclass reports true.
        return switchOrientation();
    }

    public boolean switchOrientation() {
        // Default does nothing and claims nothing; both the button and the back key rely on an
        // override.
        return false;
    }

    public boolean isLocked() {
        // False before createMaskView has set up the button.
        return (lockButton != null) && lockButton.isSelected();
    }

}
