/*
 * A Gesture that also keeps a list of motion samples, starting with the event it was built from,
 * stamped with the gesture's own creation time.
 */
package com.networkbench.agent.impl.gesture;

import android.view.MotionEvent;

import com.networkbench.agent.impl.session.screen.NBSMotionEvent;

import java.util.LinkedList;

public class MotionGesture extends Gesture {

    private long startTime;
    private LinkedList<NBSMotionEvent> motionEvents = new LinkedList<>();
    private static final String TAG = "NBSAgent.NBSGestureDetector";

    public MotionGesture(GestureType type, MotionEvent event, String page, long startTime) {
        super(type, event, page);
        motionEvents.add(new NBSMotionEvent().conversionMotionEvent(event, getTime()));
        this.startTime = startTime;
    }

    /**
     * Samples are ignored once the gesture is consumed, and null events are skipped; each added
     * sample is stamped with the current wall-clock time.
     */
    public void addMotionEvent(MotionEvent event) {
        if (consumed) {
            return;
        }
        if (event != null) {
            NBSMotionEvent mevent = new NBSMotionEvent().conversionMotionEvent(event, System.currentTimeMillis());
            motionEvents.add(mevent);
        }
    }

    public LinkedList<NBSMotionEvent> getMotionEvents() {
        return motionEvents;
    }

    public long getStartTime() {
        return startTime;
    }
}
