/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * a highlighted value; the stand-in chart highlights none.
 */
package com.github.mikephil.charting.highlight;

public final class Highlight {

    private Highlight() {
    }
}
