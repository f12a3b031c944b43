/*
 * Detects rage clicks, meaning three DOWN taps in a row with each gap at most 300 ms and each hop
 * at most 100 units, and records each burst once as a harvest event carrying its touch trail.
 * processGesture first throttles a gesture for screenshotting, then handleGesture filters it by
 * type and passes DOWN taps to recordGesture. recordGesture tests the new tap against
 * latestGesture and previousGesture and keeps gestureStack holding up to the last two taps, which
 * reportRageClick pops to build the trail.
 */
package com.networkbench.agent.impl.gesture;

import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.VisibleForTesting;

import com.networkbench.agent.impl.harvest.HarvestData;
import com.networkbench.agent.impl.session.Event;
import com.networkbench.agent.impl.session.screen.NBSScreenShotController;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Stack;

public class GestureCollection {
    private static final String TAG = "NBSAgent.NBSGestureCollection";
    private static final int MIN_GESTURE_INTERVAL = 300;
    private static final int MAX_RAGE_WINDOW = 10000;
    private long lastMotionTime = 0;
    @VisibleForTesting
    protected Gesture latestGesture;
    @VisibleForTesting
    protected Gesture previousGesture;
    /**
     * The last gesture that passed the throttle; gestures dropped after it are appended to its
     * queue.
     */
    protected Gesture pendingGesture;
    @VisibleForTesting
    protected Stack<Gesture> gestureStack = new Stack<>();


    /**
     * Stops one burst from producing several reports. It is set after a report and cleared only
     * when a tap fails the rage test, so a fourth and fifth fast tap add no second event.
     */
    boolean rageReported = false;


    private void reportRageClick(Gesture gesture) {
        String actionType = "rage click";

        Event event = new Event(actionType, 3, null);

        // This pops both stored downs, which are always present when a report happens, and the
        // clear below leaves the stack empty for the push that follows in recordGesture.
        ArrayList touchMap = gesture.collectTouchTrail(gestureStack, getOrientationCode());

        // A serialising failure is swallowed, so the event is still added, only without a
        // touchMap.
        try {
            event.getAttributes().add("touchMap",
                    new Gson().toJsonTree(touchMap, new TypeToken<ArrayList>() {
                    }.getType()));
        } catch (Throwable ignored) {
        }

        HarvestData.getSpanDatas().addEvent(event);
        gestureStack.clear();
    }

    public void processGesture(MotionGesture motionGesture) {
        Logger.debug(TAG, "processGesture:" + motionGesture.toString());
        // Throttling only affects the screenshot path; the gesture reaches handleGesture whether
        // or not it was dropped.
        this.queueGesture(motionGesture);
        this.handleGesture(motionGesture);
    }

    @VisibleForTesting
    protected void queueGesture(MotionGesture motionGesture) {

        // pendingGesture is set before any drop can happen, because lastMotionTime starts at 0 and
        // the first gesture always passes.
        if (shouldDropGesture(motionGesture)) {
            Logger.debug(TAG, "drop gesture type is:" + motionGesture.getType().name());
            pendingGesture.queue.add(motionGesture);
            return;
        }
        Logger.debug(TAG, "add gesture to queue gesture type is:" + motionGesture.getType());
        pendingGesture = motionGesture;
        takeScreenShot(System.currentTimeMillis(), motionGesture);

    }

    @VisibleForTesting
    protected void recordGesture(Gesture filteredGesture) {
        // only the main process reports rage clicks
        if (AgentContext.processType != 0) {
            Logger.debug(TAG, "angry happened  isMainProcess :  not  .. ");
            return;
        }

        // Three taps are needed, so the first two after start or after a fling only fill
        // latestGesture and previousGesture.
        if (latestGesture != null && previousGesture != null) {

            if (isRageClick(filteredGesture)) {

                if (!rageReported) {

                    reportRageClick(filteredGesture);

                    rageReported = true;
                }
            } else {
                rageReported = false;
            }
        }

        // Only the last down is kept before the push, so the stack holds just the two downs a
        // report reads instead of growing with every tap.
        while (gestureStack.size() > 1) {
            gestureStack.remove(0);
        }
        gestureStack.add(filteredGesture);
        previousGesture = latestGesture;
        latestGesture = filteredGesture;
    }

    @VisibleForTesting
    protected boolean isRageClick(Gesture filteredGesture) {
        // For taps at 0, 250 and 500 ms, each within 50 units of the one before, this is true even
        // though the whole run spans 500 ms.
        return !filteredGesture.isLaterThan(latestGesture)
                && !latestGesture.isLaterThan(previousGesture)
                && !previousGesture.isMovedFar(latestGesture)
                && !latestGesture.isMovedFar(filteredGesture);
    }

    protected void handleGesture(Gesture rawGesture) {
        if (!AgentContext.getInstance().isGestureEnabled()) {
            return;
        }

        // A fling forgets both stored taps, so a rage run must start again with three fresh downs;
        // the stack itself is left as it is.
        if (rawGesture.getType() == GestureType.FLING) {
            Logger.debug(TAG, "dropFlingWithDown invoke");
            this.resetTracking();
            return;
        }
        if (!isDownGesture(rawGesture.getType())) {
            Logger.debug(TAG, "gestureType is not suit for angry hit:" + rawGesture.getType());
            return;
        }
        this.recordGesture(rawGesture);

    }

    private void resetTracking() {
        previousGesture = null;
        latestGesture = null;
    }

    @VisibleForTesting
    protected boolean shouldDropGesture(Gesture motionGesture) {

        Logger.debug(TAG, "shouldDropGesture  gesture :" + motionGesture.getTime());
        // The comparison is against the last accepted gesture, not the last seen one. For taps at
        // 0, 200 and 350 ms, only the second is dropped, since 350 is 350 ms past 0.
        if ((motionGesture.getTime() - lastMotionTime < getMinInterval())) {
            Logger.debug(TAG, "shouldDropGesture  lastMotionEventTime :" + lastMotionTime);
            return true;
        }
        this.lastMotionTime = motionGesture.getTime();
        Logger.debug(TAG, "shouldDropGesture  new :" + lastMotionTime);
        return false;
    }

    @VisibleForTesting
    protected void takeScreenShot(long currentTimeMillis, MotionGesture motionGesture) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.debug(TAG, "os version is small 8.0, skip screen shot");
            return;
        }
        NBSScreenShotController.getShotController(NBSScreenShotController.ShotControllerType.SCREEN_SHOT_TYPE)
                .doShot(currentTimeMillis, motionGesture, null);
    }

    @VisibleForTesting
    protected int getOrientationCode() {
        // Returns 0 for portrait and 1 for any other orientation, including undefined.
        return (Configuration.ORIENTATION_PORTRAIT == AgentContext.getInstance().getContext().getResources().getConfiguration().orientation ? 0 : 1) != 1 ? 0 : 1;
    }

    private boolean isDownGesture(GestureType type) {

        return type == GestureType.DOWN;

    }

    protected int getMinInterval() {
        return MIN_GESTURE_INTERVAL;
    }

    @VisibleForTesting
    protected int getMaxRageInterval() {
        return MAX_RAGE_WINDOW;
    }
}
