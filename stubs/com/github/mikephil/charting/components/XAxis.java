/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * the horizontal axis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Only two of the library's five positions exist here.
     */
    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
