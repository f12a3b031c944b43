/*
 * Holds a pane number, an index window, and a min/max value range that extendRange widens.
 */
package com.obrerix.ikvstockchart.entry;

public class ValueRange {

    private int pane;
    private int beginIndex;
    private int endIndex;

    private float min;
    private float max;


    public int getPane() {
        return pane;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getBeginIndex() {
        return beginIndex;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    /**
     * Skips NaN, infinities and values at plus or minus Float.MAX_VALUE, the inverted starting
     * extremes EntrySet uses. min and max start at 0 unless set, so with defaults every range
     * includes 0.
     */
    public void extendRange (float...values) {
        if (values == null)
            return;
        for (float value : values) {
            if (Float.isNaN(value) || Float.isInfinite(value))
                continue;
            if (value >= Float.MAX_VALUE || value <= -Float.MAX_VALUE)
                continue;
            if (min > value) min = value;
            if (max < value) max = value;
        }
    }

    public void setPane(int pane) {
        this.pane = pane;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setBeginIndex(int beginIndex) {
        this.beginIndex = beginIndex;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }
}
