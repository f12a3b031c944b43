/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * the one data set of a pie chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }
}
