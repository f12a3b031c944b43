/*
 * Draws the same stepping twelve-spoke spinner as a standalone Drawable, sized from its bounds and
 * coloured grey by default. start attaches this object as the animator's update listener. Each
 * update snaps the angle to 30 degrees and calls invalidateSelf so the host redraws. draw rebuilds
 * the spoke path when the bounds size changes, then stamps it twelve times around the centre.
 */
package com.telrobex.platform.common.widgets.states.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class LoadingDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected Paint paint = new Paint();
    /**
     * The size the path was last built for; draw compares against it before rebuilding.
     */
    protected int lastWidth = 0, lastHeight = 0;
    protected int sweepAngle = 0;

    protected Path circlePath = new Path();

    protected ValueAnimator animator;

    public LoadingDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);

        animator = ValueAnimator.ofInt(30, 30 * 120);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();

        // Integer radius, at least 1, so very small bounds still get a visible spoke.
        int circleR = Math.max(1, w / 20);

        //measure width or height has changed
        if (lastWidth != w || lastHeight != h) {
            lastWidth = w;
            lastHeight = h;

            circlePath.reset();
            // The spoke reaches the right edge: 100x100 bounds give r = 5 and circle centres at x
            // 95 and 75 on y 50, so the spoke spans x 70 to 100.
            circlePath.addCircle(w - circleR, h / 2, circleR, Path.Direction.CW);
            circlePath.addRect(w - circleR * 5, h / 2 - circleR, w - circleR, h / 2 + circleR, Path.Direction.CW);
            circlePath.addCircle(w - circleR * 5, h / 2, circleR, Path.Direction.CW);
        }

        canvas.save();
        // Coordinates use only width and height, and the pivot sits at their integer halves.
        canvas.rotate(sweepAngle, w / 2, h / 2);
        int minCount = 5;
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((minCount + i) * 17);
            canvas.rotate(30, w / 2, h / 2);
            canvas.drawPath(circlePath, paint);
        }
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int next = (Integer) animation.getAnimatedValue();
        // Snaps the value to a whole 30-degree step, so the ring jumps one spoke at a time.
        sweepAngle = next / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when the animator is not running, and stop removes every
            // listener, so repeated start and stop pairs do not stack listeners.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
