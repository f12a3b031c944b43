/*
 * Adapts the input-listener interface to an Android GestureDetector: motion events are forwarded
 * to it, and key events are ignored.
 */
package com.networkbench.agent.impl.gesture;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class GestureDetectorHandler implements GestureInputListener {

    private GestureDetector detector;

    public GestureDetectorHandler(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public void handleMotionEvent(MotionEvent motionEvent) {
        detector.onTouchEvent(motionEvent);
    }

    @Override
    public void handleKeyEvent(KeyEvent keyEvent) {

    }
}
