/*
 * Linear layout that turns two-finger pinches into a clamped zoom level for a ZoomListener and
 * treats single-finger touches as taps or drags. dispatchTouchEvent sees every event first. With
 * one pointer it consumes the event, lets the parent intercept, and calls performClick on a
 * release that was not a drag. With two or more pointers it blocks parent interception and passes
 * the event on to the children and onTouchEvent, where the ScaleGestureDetector multiplies, clamps
 * and reports the running currentScale. resetScale restores the starting level.
 */
package com.telrobex.chat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrobex.platform.utils.LogUtils;

public class ScaleLinearLayout extends LinearLayout {

    /**
     * Receives each clamped scale; while it is null, pinches leave currentScale unchanged.
     */
    private ZoomListener zoomListener;

    public void setZoomListener(ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    /**
     * 按下时的起始点
     */
    private float touchDownX;

    private float touchDownY;


    /**
     * 判定为拖动的最小滑动距离
     */
    private int touchSlop;

    /**
     * Becomes true on a second finger or on movement past touchSlop, which stops the release from
     * counting as a click; cleared on each ACTION_DOWN.
     */
    private boolean isDragging = false;

    public ScaleLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        LogUtils.logDefault("ScaleLinearLayout  dispatchTouchEvent");
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {

            touchDownX = event.getX();
            touchDownY = event.getY();
            isDragging = false;
        }


        // A second pointer means a pinch, so this gesture can no longer end as a click.
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            isDragging = true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Once set, isDragging stays true until the next down, even if the finger wanders back
            // inside the slop.
            isDragging = isDragging || Math.abs(event.getX() - touchDownX) >= touchSlop || Math.abs(event.getY() - touchDownY) >= touchSlop;
        }

        // Single-pointer events are consumed here and never reach the children or onTouchEvent;
        // returning true keeps the rest of the gesture coming to this view.
        if (event.getPointerCount() <= 1) {
            getParent().requestDisallowInterceptTouchEvent(false);

            if (event.getAction() == MotionEvent.ACTION_UP && !isDragging) {
                performClick();
                isDragging = false;
            }
            return true;
        } else {
            // With two or more pointers the parent may not take over the gesture, and the event
            // continues through super to the children and onTouchEvent.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Running zoom level shared by all pinch steps; each step multiplies it, so the step factors
     * compound across a gesture and across gestures until resetScale.
     */
    private float currentScale = 1.5f;

    public void resetScale(){
        currentScale = 1.5f;
    }

    /**
     * Bounds for the clamp in onScale.
     */
    private float minScale = 0.25f;
    private float maxScale = 3f;

    ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            if(zoomListener != null) {

                LogUtils.logDefault("ScaleLinearLayout:  %f", detector.getScaleFactor() * currentScale);

                float scale;

                // With currentScale 1.5, a factor of 1.2 gives 1.8 and passes; 2.5 gives 3.75 and
                // is clamped to 3; 0.1 gives 0.15 and becomes 0.25.
                if (detector.getScaleFactor() * currentScale >= maxScale) {
                    scale = maxScale;
                } else if (detector.getScaleFactor() * currentScale <= minScale) {
                    scale = minScale;
                } else {
                    scale = detector.getScaleFactor() * currentScale;
                }


                zoomListener.onZoom(scale);
                currentScale = scale;
            }


            // Returning true tells the detector the step was used, so the next factor is measured
            // from the current span rather than from the gesture start.
            return true;
        }

    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        LogUtils.logDefault("ScaleLinearLayout  onTouchEvent");

        // Only multi-pointer events get here, because single-pointer ones are consumed in
        // dispatchTouchEvent; the detector's result becomes this view's return value.
        return scaleDetector.onTouchEvent(event);
    }


    public ScaleLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixel distance, scaled for the device, that a single finger must move before it counts
        // as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface ZoomListener {
        void onZoom(float scale);
    }
}
