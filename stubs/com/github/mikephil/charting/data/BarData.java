/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * the data sets of a bar chart and the width of a bar, in x units.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {

    /**
     * Fixed at the library's default here; in the library setBarWidth changes it.
     */
    private final float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }
}
