/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * the animation phases, which stay at their end (1) since the stand-in doesn't animate.
 */
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    private final float phaseX = 1f;
    private final float phaseY = 1f;

    /**
     * Always 1 here, unlike the library, whose animations move the phases from 0 to 1.
     */
    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }
}
