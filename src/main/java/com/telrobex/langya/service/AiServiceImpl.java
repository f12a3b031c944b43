/*
 * attachFloat registers this object for every activity's lifecycle. On each resume it checks
 * whether the activity's simple class name is in the float list and, if so, adds one
 * AIFixedDoorView to the activity's content frame at the saved position. The view's DragListener
 * tells taps from drags, moves the view with the finger and saves where it ends up, and the next
 * resumed activity reads that position back. Only onActivityResumed does any work; the other
 * callbacks are empty.
 */
package com.telrobex.langya.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrobex.ai.AIFixedDoorView;
import com.telrobex.ai.AIFloatUtils;
import com.telrobex.platform.Runtime;

import java.util.List;

/**
 * The app's "AI_service": the floating AI entry, the fixed entry's button laid over the page at
 * the position saved last; a tap opens the AI robot, a drag moves it and saves where it is left.
 */
public class AiServiceImpl implements com.telrobex.ai.AiService, Application.ActivityLifecycleCallbacks {

    /**
     * Marks the added view, so a later resume of the same activity finds it and does not add a
     * second one.
     */
    private static final String FLOAT_TAG = "AIFloat";

    @Override
    public void attachFloat(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The list is read on every resume, so a change to it applies the next time a page
        // resumes; a null list adds nothing.
        List<String> pages = AIFloatUtils.getFloatList(Runtime.getInstance());
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (pages == null || !pages.contains(activity.getClass().getSimpleName()) || content.findViewWithTag(FLOAT_TAG) != null) {
            return;
        }
        AIFixedDoorView view = new AIFixedDoorView(activity);
        view.setTag(FLOAT_TAG);
        // position holds x, then y, in pixels, in the order DragListener saves them.
        int[] position = AIFloatUtils.loadPosition();
        view.setX(position[0]);
        view.setY(position[1]);
        view.setOnTouchListener(new DragListener());
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A touch that does not move beyond the touch slop is a tap.
     */
    static class DragListener implements View.OnTouchListener {

        /**
         * dx and dy hold the offset from the finger's raw screen point to the view's position, so
         * the view keeps the same spot under the finger while it is dragged.
         */
        private float dx, dy;
        private boolean moved;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Example: for a view at x 100 touched at rawX 150, dx is -50, and a later
                    // rawX of 170 places the view at 120.
                    dx = v.getX() - event.getRawX();
                    dy = v.getY() - event.getRawY();
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Until the first real move, a finger that stays within the slop of its start
                    // leaves the view in place; once moved is set, every move follows the finger.
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (!moved && Math.abs(event.getRawX() + dx - v.getX()) <= slop
                            && Math.abs(event.getRawY() + dy - v.getY()) <= slop) {
                        break;
                    }
                    v.setX(event.getRawX() + dx);
                    v.setY(event.getRawY() + dy);
                    moved = true;
                    break;
                // A drag saves the coordinates, rounded down to int, for later pages; a touch that
                // never left the slop counts as a tap and is passed on as a click.
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        AIFloatUtils.savePosition(new int[]{(int) v.getX(), (int) v.getY()});
                    } else {
                        v.performClick();
                    }
                    break;
            }
            // Returning true for every event keeps the whole gesture with this listener, so the
            // view gets clicks only through performClick.
            return true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
