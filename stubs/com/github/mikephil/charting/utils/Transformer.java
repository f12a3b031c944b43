/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * maps values to pixels through a matrix, which the plain stand-in chart leaves as identity.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {

    private final Matrix valueToPixel = new Matrix();

    public void pointValuesToPixel(float[] points) {
        valueToPixel.mapPoints(points);
    }
}
