/*
 * Receives Android gesture-detector callbacks and turns them into MotionGesture objects for
 * GestureCollection. Each down starts a new current gesture that is dispatched at once. Later
 * callbacks for the same touch either retype it, append motion samples to it, or mark it consumed
 * so it takes no more samples. A scroll reaching 300 ms is split off and dispatched as its own
 * SCROLL gesture.
 */
package com.networkbench.agent.impl.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.networkbench.agent.impl.harvest.ScreenNameManager;
import com.networkbench.agent.impl.util.Logger;

public class GestureTracker implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    private static final String TAG = "NBSAgent.NBSGestureDetector";
    private GestureCollection collection;
    private long lastEventTime;
    /**
     * The gesture that later callbacks modify; it is null until the first down, so every callback
     * except onDown checks for null.
     */
    MotionGesture currentGesture;

    public GestureTracker(GestureCollection nbsGestureCollection) {
        this.collection = nbsGestureCollection;
    }

    private void dispatchGesture(MotionGesture motionGesture) {
        this.collection.processGesture(motionGesture);
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        Logger.debug(TAG, "onDoubleTap");
        if (currentGesture == null) {
            return false;
        }
        // This retypes the already dispatched object, which GestureCollection may still hold, but
        // its rage check has already run while it was typed DOWN.
        currentGesture.setType(GestureType.DOUBLE_TAP);
        return false;
    }


    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        Logger.debug(TAG, "onDoubleTapEvent");
        if (currentGesture == null) {
            return false;
        }
        currentGesture.setType(GestureType.DOUBLE_TAP_EVENT);

        if (currentGesture.getMotionEvents().size() < 1) {
            currentGesture.addMotionEvent(motionEvent);
        }
        return false;
    }


    @Override
    public boolean onDown(MotionEvent motionEvent) {
        Logger.debug(TAG, "onDown");

        // The previous gesture is sealed before it is replaced, so it takes no further motion
        // samples.
        if (currentGesture != null && !currentGesture.consumed) {
            currentGesture.consumed = true;
        }

        currentGesture = new MotionGesture(GestureType.DOWN, motionEvent, ScreenNameManager.getCurrentScreenName(),
                System.currentTimeMillis());

        dispatchGesture(currentGesture);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
        Logger.debug(TAG, "onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        Logger.debug(TAG, "onSingleTapUp");
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {

        Logger.debug(TAG, "Don't deal with onSingleTapConfirmed");
        if (currentGesture == null) {
            return false;
        }
        currentGesture.consumed = true;
        return false;
    }


    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        Logger.debug(TAG, "onFling");

        if (currentGesture == null) {
            return false;
        }
        // Only the end event of the fling is kept, and sealing the gesture right after makes it
        // the last sample.
        currentGesture.addMotionEvent(motionEvent1);
        currentGesture.consumed = true;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        Logger.debug(TAG, "onLongPress");

        if (currentGesture == null) {
            return;
        }
        currentGesture.consumed = true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        Logger.debug(TAG, "onScroll");

        if (currentGesture == null) {
            return false;
        }
        // Within 300 ms of the current gesture's creation, the scroll only adds a sample. At 300
        // ms or later, for example 450 ms into a drag, the old gesture is sealed and a new SCROLL
        // gesture is dispatched, and its own creation time restarts the count.
        if (System.currentTimeMillis() - currentGesture.getTime() >= 300) {
            currentGesture.consumed = true;
            currentGesture = new MotionGesture(GestureType.SCROLL, motionEvent1,
                    ScreenNameManager.getCurrentScreenName(), System.currentTimeMillis());
            dispatchGesture(currentGesture);
        } else {
            currentGesture.addMotionEvent(motionEvent1);
        }

        return false;
    }
}
