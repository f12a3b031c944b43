package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;

/**
 * Stand-in for the Tingyun APM agent's NBSGestureInstrument (the agent is served by no
 * registry): a touch hook that records nothing.
 */
public class NBSGestureInstrument {

    public static void dispatchTouchEvent(MotionEvent event) {
    }
}
