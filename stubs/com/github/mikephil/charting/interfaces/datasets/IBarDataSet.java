/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
