package com.telrobex.library.widget.date_time_picker.number_picker;

import android.content.Context;
import android.os.Build;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * <p>Scroller used by the number picker for plain scrolls and for flings
 * that decelerate along a spline curve.</p>
 */
public class PickerScroller {

    /**
     * Selects which branch computeScrollOffset runs; startScroll sets SCROLL_MODE and fling sets
     * FLING_MODE.
     */
    private static final int SCROLL_MODE = 0;
    /**
     * Milliseconds used by the four-argument startScroll.
     */
    private static final int DEFAULT_DURATION = 250;
    private static final int FLING_MODE = 1;

    private final Interpolator interpolator;
    /**
     * Screen pixels per inch (density times 160), e.g. density 2.0 gives 320.
     */
    private final float ppi;

    /*
    * Scale applied to the input of the viscous fluid scroll interpolator.
    */
    private static final float VISCOUS_FLUID_SCALE = 8.0f;

    /*
    * The base gravitational coefficient to estimate physical friction.
    */
    private static final float GRAVITATIONAL_FRICTION_COEF = 386.0878f;

    /*
     * Inflexion point used when estimating the deceleration of a fling.
     */
    private static final float SPLINE_INFLEXION = 0.35f;

    /*
     * Tension used for the position curve and the velocity sampling.
     */
    private static final float SPLINE_HALF = 0.5f;

    /*
     * ONE = 1: The end of the spline curve.
     */
    private static final float SPLINE_ONE = 1.0f;

    /**
     * <p>Exponent used to derive the fling distance and duration from the velocity.</p>
     */
    private static float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));

    /*
    * First control point of the spline curve.
     */
    private static final float SPLINE_START_TENSION = 0.175f;

    /*
    * Second control point of the spline curve.
     */
    private static final float SPLINE_END_TENSION = 0.35000002f;

    /**
     * <p>Number of samples in the spline tables.</p>
     */
    private static final int SPLINE_SIZE = 100;

    /**
     * <p>Sampled distance coefficients over the elapsed fraction of the duration.</p>
     */
    private static final float SPLINE_POSITION[] = new float[SPLINE_SIZE + 1];
    /**
     * Both tables hold SPLINE_SIZE + 1 entries so the lookup of index + 1 at index 99 stays in
     * bounds.
     */
    private static final float SPLINE_VELOCITY[] = new float[SPLINE_SIZE + 1];

    static {
        float x;    // curve parameter found for the position table

        // curve parameter found for the velocity table
        float y;

        // Kept across samples on purpose: alpha only grows, so the previous solution remains a
        // valid lower bound and shortens each search.
        float x_min = 0.0f;
        float y_min = 0.0f;
        for (int i = 0; i < SPLINE_SIZE; i++) {
            float alpha = (float) i / SPLINE_SIZE;

            // The upper bound restarts at 1 for every sample, unlike the lower bound.
            float x_max = 1.0f;
            float tx, coef, weight;
            while (true) {
                // Bisect until the curve value matches alpha.
                x = x_min + (x_max - x_min) / 2.0f;      // Mid-point, new x min or new x max.
                coef = SPLINE_ONE - x;
                weight = x * 3.0f * coef;
                tx = (coef * SPLINE_START_TENSION + x * SPLINE_END_TENSION) * weight +
                        x * x * x;                              //Polynomial spline-curve equation.
                if (Math.abs(tx - alpha) < 1E-5) // Accuracy-threshold
                    break;                       // Matching point found, abort the while loop.
                // The curve rises over [0, 1], so a value above alpha means the answer lies below
                // x.
                if (tx > alpha)
                    x_max = x;
                else
                    x_min = x;
            }
            // Stores the half-tension curve at the parameter where the tension curve equals alpha,
            // pairing the two curves through x.
            SPLINE_POSITION[i] = weight * (coef * SPLINE_HALF + x) + x * x * x;

            float y_max = 1.0f;
            float dx;
            while (true) {
                // Bisect until the curve value matches alpha.
                y = y_min + (y_max - y_min) / 2.0f;        // Mid-point, new y min or new y max.
                coef = SPLINE_ONE - y;
                weight = y * 3.0f * coef;
                dx = (coef * SPLINE_HALF + y) * weight + y * y * y;   // The spline-curve equation.
                if (Math.abs(dx - alpha) < 1E-5)
                    break;
                if (dx > alpha)
                    y_max = y;
                else
                    y_min = y;
            }
            // Inverse pairing of the position table: the tension curve evaluated where the
            // half-tension curve equals alpha.
            SPLINE_VELOCITY[i] = weight * (coef * SPLINE_START_TENSION + y * SPLINE_END_TENSION) + y * y * y;
        }

        // The loop fills only entries 0..99; the end is pinned to exactly 1 so a finished fling
        // covers its whole distance.
        SPLINE_VELOCITY[SPLINE_SIZE] = SPLINE_POSITION[SPLINE_SIZE] = 1.0f;
    }

    private int mode;

    private int currX;
    private int currY;
    private int startX;
    private int startY;
    private int finalX;
    private int finalY;

    private int minX;
    private int maxX;
    private int minY;
    private int maxY;

    private float friction;
    private float deceleration;
    private float velocity;
    private float currVelocity;
    private float durationReciprocal;
    private float physicalFriction;

    private int duration;
    private long startTime;
    private float deltaX;
    private float deltaY;

    private boolean finished;
    private boolean flywheel;
    private int splineDistance;

    /**
     * Creates a Scroller with a viscous fluid scroll interpolator and flywheel.
     * @param context
     */
    public PickerScroller(Context context) {
        this(context, null);
    }

    /**
     * Create a Scroller with the specified interpolator. If the interpolator is
     * null, the default (viscous) interpolator will be used. "Flywheel" behavior will
     * be in effect for apps targeting Honeycomb or newer.
     *
     * @param context The context of this application.
     * @param interpolator The scroll interpolator. If null, a default (viscous)
     * interpolator will be used.
     */
    public PickerScroller(Context context, Interpolator interpolator) {
        this(context, interpolator,
                context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB);
    }

    /**
     * Create a Scroller with the specified interpolator. If the interpolator is
     * null, the default (viscous) interpolator will be used. Specify whether or
     * not to support progressive "flywheel" behavior in flinging.
     *
     * @param context The context of this application.
     * @param interpolator The scroll interpolator. If null, a default (viscous)
     * interpolator will be used.
     * @param flywheel If true, scroller enables flywheel so that if a fling is
     * invoked while another is ongoing, increase the energy to boost the final
     * result.
     */
    public PickerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.friction = ViewConfiguration.getScrollFriction();
        this.finished = true;
        if (interpolator == null) {
            this.interpolator = new SmoothDecayInterpolator();
        } else {
            this.interpolator = interpolator;
        }
        ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalFriction = computeFriction(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
        // Fixed 0.84 coefficient; at density 1 this is 160 * 386.0878 * 0.84, about 51890.
        deceleration = computeFriction(0.84f);
    }

    private float computeFriction(float coef) {
        // Scales a friction coefficient by pixels per inch so it works in screen pixels.
        return ppi * GRAVITATIONAL_FRICTION_COEF * coef;
    }

    /**
     * Viscous fluid interpolator used for plain scrolls.
     */
    static class SmoothDecayInterpolator implements Interpolator {

        /**
         * Input is scaled by 8: the first branch covers inputs below 0.125, the second the rest of
         * the range.
         */
        private static float viscousCurve(float alpha) {
            float interpolated;
            alpha = alpha * VISCOUS_FLUID_SCALE;
            if (alpha < 1.0f) {
                interpolated = alpha - (1.0f - (float)Math.exp(-alpha));
            } else {
                // The second piece starts at e^-1, the first piece's value at scaled alpha 1, so
                // the curve is continuous there.
                float start = 0.36787944117f;   // Math.exp(-1);
                interpolated = 1.0f - (float)Math.exp((1.0f - alpha));
                interpolated = start + (1.0f - start) * interpolated;
            }
            return interpolated;
        }

        /**
         * Normalizes the curve so that it reaches 1 at the end.
         */
        private static final float INV_NORMALIZE = 1.0f / viscousCurve(1.0f);

        /*
         * Offset added to positive values after normalization.
         */
        private static final float OFFSET = 1.0f - INV_NORMALIZE * viscousCurve(1.0f);

        @Override
        public float getInterpolation(float alpha) {
            final float interpolated = INV_NORMALIZE * viscousCurve(alpha);
            // Only positive values get the offset, so an input of 0 still maps to 0.
            return interpolated > 0 ? interpolated + OFFSET : interpolated;
        }
    }

    /**
     * Stops the animation. Contrary to {@link #setFinished(boolean)},
     * aborting the animation causes the scroller to move to the final x and y
     * position
     */
    public void abortAnimation() {
        // Unlike setFinished, this jumps to the end position as well as stopping.
        currX = finalX;
        currY = finalY;
        finished = true;
    }

    /**
     * Call this when you want to know the new location. Returns false if the
     * scroller had already finished, true otherwise.
     */
    public boolean computeScrollOffset() {
        if (finished) {
            // Callers stop requesting frames on false; the frame that reaches the end still
            // returns true.
            return false;
        }

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);

        // At or past the duration, both modes snap to the final position and finish.
        if (timePassed < duration) {
            if (mode == SCROLL_MODE) {
                float progress = timePassed * durationReciprocal;

                progress = interpolator.getInterpolation(progress);

                currX = startX + Math.round(progress * deltaX);
                currY = startY + Math.round(progress * deltaY);
            }
            else if (mode == FLING_MODE) {
                float t = (float) timePassed / duration;
                // index is floor(100 * t); for t = 0.255 it is 25, interpolating between entries
                // 25 and 26.
                int index = (int) (SPLINE_SIZE * t);
                float distanceCoef = 1.f;
                float velocityCoef = 0.f;;
                // If index reaches SPLINE_SIZE, distance stays 1 and velocity 0 instead of reading
                // past the table.
                if (index < SPLINE_SIZE) {
                    float t_inf = (float) index / SPLINE_SIZE;
                    float t_sup = (float) (index + 1) / SPLINE_SIZE;
                    float d_inf = SPLINE_POSITION[index];
                    float d_sup = SPLINE_POSITION[index + 1];
                    // Slope of the distance curve per unit of elapsed fraction; the position is
                    // then linearly interpolated inside the segment.
                    velocityCoef = (d_sup - d_inf) / (t_sup - t_inf);
                    distanceCoef = d_inf + (t - t_inf) * velocityCoef;
                }

                // Converts the slope to pixels per second, e.g. slope 2, distance 600, duration
                // 1200 ms gives 2 * 600 / 1200 * 1000 = 1000.
                currVelocity = velocityCoef * splineDistance / duration * 1000.0f;

                currX = startX +  Math.round(distanceCoef * (finalX - startX));

                // Keeps the position inside the bounds passed to fling.
                currX = Math.min(currX, maxX);
                currX = Math.max(currX, minX);

                currY = startY +  Math.round(distanceCoef * (finalY - startY));
                // Pin to mMinY <= mCurrentY <= mMaxY
                currY = Math.min(currY, maxY);
                currY = Math.max(currY, minY);

                // Ends early once both axes sit on their final values.
                if (currX == finalX && currY == finalY) {
                    finished = true;
                }

            }
        } else {
            currX = finalX;
            currY = finalY;
            finished = true;
        }
        return true;
    }

    /**
     * Extend the scroll animation. This allows a running animation to scroll
     * further and longer, when used with {@link #setFinalX(int)} or {@link #setFinalY(int)}.
     *
     * @param extend Additional time to scroll in milliseconds.
     * @see #setFinalX(int)
     * @see #setFinalY(int)
     */
    public void extendDuration(int extend) {
        // The duration counts from startTime, so the new total is the time elapsed so far plus the
        // extension.
        duration = timePassed() + extend;
        durationReciprocal = 1.0f / duration;
        finished = false;
    }

    /**
     * Start scrolling based on a fling gesture. The distance travelled will
     * depend on the initial velocity of the fling.
     *
     * @param startX Starting point of the scroll (X)
     * @param startY Starting point of the scroll (Y)
     * @param velocityX Initial velocity of the fling (X) measured in pixels per
     * second.
     * @param velocityY Initial velocity of the fling (Y) measured in pixels per
     * second
     * @param minX Minimum X value. The scroller will not scroll past this
     * point.
     * @param maxX Maximum X value. The scroller will not scroll past this
     * point.
     * @param minY Minimum Y value. The scroller will not scroll past this
     * point.
     * @param maxY Maximum Y value. The scroller will not scroll past this
     * point.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
                      int minY, int maxY) {

        // Flywheel: a fling during a running fling inherits the current speed, split along the old
        // direction.
        if (flywheel && !isFinished()) {
            float oldVelocity = getCurrentVelocity();
            float dx = finalX - this.startX;
            float dy = finalY - this.startY;
            float hyp = (float) Math.hypot(dx, dy);
            float oldvelocityX = dx / hyp * oldVelocity;
            float oldvelocityY = dy / hyp * oldVelocity;
            // The old speed is added only when both axis signs agree; a zero axis velocity matches
            // only a zero old component.
            if (Math.signum(velocityX) == Math.signum(oldvelocityX) &&
                    Math.signum(velocityY) == Math.signum(oldvelocityY)) {
                velocityX += oldvelocityX;
                velocityY += oldvelocityY;
            }
        }

        mode = FLING_MODE;
        finished = false;
        // Magnitude only, so velocity is never negative here.
        velocity = (float) Math.hypot(velocityX, velocityY);
        // Zero velocity gives ln 0 = -infinity in the spline math, so duration and distance both
        // come out 0.
        duration = splineFlingDuration(velocity);
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;

        // Guards the 0/0 direction split when the fling has no speed.
        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        double totalDistance = splineFlingDistance(velocity);
        // velocity is never negative, so the sign factor is 1, or 0 for no speed; the distance is
        // truncated to int.
        splineDistance = (int) (totalDistance * Math.signum(velocity));

        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        // The distance is split by direction cosines, then clamped to the bounds.
        finalX = startX + (int) Math.round(totalDistance * coeffX);
        // Pin to mMinX <= mFinalX <= mMaxX
        finalX = Math.min(finalX, this.maxX);
        finalX = Math.max(finalX, this.minX);

        finalY = startY + (int) Math.round(totalDistance * coeffY);
        // Pin to mMinY <= mFinalY <= mMaxY
        finalY = Math.min(finalY, this.maxY);
        finalY = Math.max(finalY, this.minY);
    }

    /**
     * Sets whether the scroller has finished scrolling.
     *
     * @param mFinished True to mark the scroller as finished.
     */
    public final void setFinished(boolean mFinished) {
        this.finished = mFinished;
    }

    /**
     * Returns the current velocity.
     *
     * @return The current velocity. Result may be negative.
     */
    public float getCurrentVelocity() {
        if (mode == FLING_MODE) {
            return currVelocity;
        } else {
            // Outside fling mode the stored velocity decays linearly: physicalFriction times
            // elapsed seconds, halved. The result can go negative.
            return velocity - physicalFriction * timePassed() / 2000.0f;
        }
    }

    /**
     * Returns the current X offset in the scroll.
     *
     * @return The new X offset as an absolute distance from the origin.
     */
    public final int getCurrX() {
        return currX;
    }

    /**
     * Returns the current Y offset in the scroll.
     *
     * @return The new Y offset as an absolute distance from the origin.
     */
    public final int getCurrY() {
        return currY;
    }

    /**
     * How long the scroll took, or will take, in ms.
     *
     * @return The duration of the scroll in milliseconds.
     */
    public final int getDuration() {
        return duration;
    }

    /**
     * Returns the final X offset in the scroll.
     *
     * @return The final X offset as an absolute distance from the origin.
     */
    public final int getFinalX() {
        return finalX;
    }

    /**
     * Returns the final Y offset in the scroll.
     *
     * @return The final Y offset as an absolute distance from the origin.
     */
    public final int getFinalY() {
        return finalY;
    }

    /**
     * Returns the start X offset in the scroll.
     *
     * @return The start X offset as an absolute distance from the origin.
     */
    public final int getStartX() {
        return startX;
    }

    /**
     * Returns the start Y offset in the scroll.
     *
     * @return The start Y offset as an absolute distance from the origin.
     */
    public final int getStartY() {
        return startY;
    }

    /**
     * Returns whether the scroller has finished scrolling.
     *
     * @return True if the scroller has finished scrolling, false otherwise.
     */
    public final boolean isFinished() {
        return finished;
    }

    /**
     * Returns the time elapsed since the beginning of the scrolling.
     *
     * @return The elapsed time in milliseconds.
     */
    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
    }

    /**
     * True only while running and each velocity sign matches the sign of its axis travel; zero
     * velocity matches only zero travel.
     */
    public boolean isScrollingInDirection(float xVelocity, float yVelocity) {
        return !finished && Math.signum(xVelocity) == Math.signum(finalX - startX) &&
                Math.signum(yVelocity) == Math.signum(finalY - startY);
    }

    /**
     * Updates deltaX, which scroll mode reads; fling mode reads finalX directly. Restarts an
     * animation marked finished.
     */
    public void setFinalX(int newX) {
        finalX = newX;
        deltaX = finalX - startX;
        finished = false;
    }

    public void setFinalY(int newY) {
        finalY = newY;
        deltaY = finalY - startY;
        finished = false;
    }

    /**
     * ln(|v| * 0.35 / (friction * deceleration)); both fling distance and duration are powers of
     * this ratio.
     */
    private double computeSplineDecelLog(float velocity) {
        return Math.log(Math.abs(velocity) * SPLINE_INFLEXION / (friction * deceleration));
    }

    private double splineFlingDistance(float v0) {
        double decelLog = computeSplineDecelLog(v0);
        // DECELERATION_RATE is about 2.358, so this exponent is about 1.736.
        double decay_factor = DECELERATION_RATE / (DECELERATION_RATE - 1.0);
        return friction * deceleration * Math.exp(decay_factor * decelLog);
    }

    private int splineFlingDuration(float velocity) {
        double logDecel = computeSplineDecelLog(velocity);
        // Exponent 1 / (2.358 - 1), about 0.736, gives seconds; line below converts to
        // milliseconds.
        double duration = Math.exp(logDecel / (DECELERATION_RATE - 1.0));
        return (int) (1000.0f * duration);
    }

    /**
     * Changes both fling friction and the friction used by getCurrentVelocity; deceleration is
     * left as is.
     */
    public final void setFriction(float friction) {
        physicalFriction = computeFriction(friction);
        this.friction = friction;
    }

    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, DEFAULT_DURATION);
    }

    /**
     * With duration 0 the reciprocal is infinite, but the first computeScrollOffset with a
     * non-negative elapsed time takes the snap branch.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mode = SCROLL_MODE;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        finalX = startX + dx;
        finalY = startY + dy;
        deltaX = dx;
        deltaY = dy;
        // Stored so each frame's progress is a multiplication rather than a division.
        durationReciprocal = 1.0f / this.duration;
    }
}
