/*
 * Holds one touch sample: its gesture type, screen coordinates, creation time in wall-clock
 * milliseconds and page. It also supplies the timing test, the distance test and the JSON touch
 * trail that GestureCollection uses to spot and report rage clicks.
 */
package com.networkbench.agent.impl.gesture;

import android.view.MotionEvent;

import androidx.annotation.VisibleForTesting;

import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 所有的触摸事件类
 */

public class Gesture {
    private GestureType type;
    public float x;
    public float y;
    private long time;
    private String page;

    private static final int TIME_WINDOW = 300;

    public Gesture(GestureType type, MotionEvent event, String page) {
        this.type = type;
        this.x = event.getX();
        this.y = event.getY();
        this.time = System.currentTimeMillis();
        this.page = page;
    }

    public void setType(GestureType type) {
        this.type = type;
    }

    /**
     * Set once later input has superseded or ended this gesture, after which MotionGesture ignores
     * further motion samples.
     */
    public boolean consumed = false;
    /**
     * GestureCollection fills this with gestures it throttles away while this one is its pending
     * gesture.
     */
    public Queue<MotionGesture> queue = new ConcurrentLinkedQueue<>();

    public String getPage() {
        return page;
    }

    public GestureType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "NBSGesture{" +
                "gestureType=" + type +
                ", gestureHappenedTime=" + time +
                ", motion=" + "[" + x + "," + y + "]" +
                '}';
    }


    /**
     * True only when the gap is strictly more than 300 ms, so a gap of exactly 300 ms still counts
     * as inside the window.
     */
    protected boolean isLaterThan(Gesture nbsGesture) {
        return this.time - nbsGesture.time > getTimeWindow();
    }

    /**
     * A move of 60 by 80 gives exactly 100, which is not far; only distances above 100 count.
     */
    protected boolean isMovedFar(Gesture gesture) {
        final float x1 = gesture.x;
        final float y1 = gesture.y;
        float x2 = Math.abs(this.x - x1);
        float y2 = Math.abs(this.y - y1);
        double mod = Math.sqrt(x2 * x2 + y2 * y2);
        return mod > 100;
    }

    /**
     * The stack must hold at least two gestures, and both are removed. It pops the latest and then
     * the earlier one, and lists them as earlier, latest, this, so the trail runs oldest first.
     */
    public ArrayList collectTouchTrail(Stack<Gesture> stack, int or) {

        ArrayList touchMap = new ArrayList();

        Gesture firstGesture = stack.pop();
        Gesture secondGesture = stack.pop();
        Gesture thirdGesture = this;

        addTouchPoint(touchMap, secondGesture, or);
        addTouchPoint(touchMap, firstGesture, or);
        addTouchPoint(touchMap, thirdGesture, or);

        return touchMap;

    }

    /**
     * Each point gets the agent's current timestamp, not the gesture's own time; or carries the
     * orientation code unchanged.
     */
    private void addTouchPoint(ArrayList touchMap, Gesture gesture, int or) {
        JsonObject item = new JsonObject();
        item.add("timestamp", new JsonPrimitive(AgentContext.getInstance().getTimestamp()));
        item.add("x", new JsonPrimitive(gesture.x));
        item.add("y", new JsonPrimitive(gesture.y));
        item.add("or", new JsonPrimitive(or));
        item.add("page", new JsonPrimitive(gesture.getPage()));
        touchMap.add(item);
    }

    /**
     * Overridable so tests can change the 300 ms tap window.
     */
    @VisibleForTesting
    protected int getTimeWindow() {
        return TIME_WINDOW;
    }

    public long getTime() {
        return time;
    }
}
