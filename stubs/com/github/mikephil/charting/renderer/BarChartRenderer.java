/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * the bar renderer's state that the app's own renderer uses: one buffer per data set.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected BarDataProvider mChart;
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
        BarData data = mChart.getBarData();
        int count = data == null ? 0 : data.getDataSets().size();
        mBarBuffers = new BarBuffer[count];
        for (int i = 0; i < count; i++) {
            mBarBuffers[i] = new BarBuffer(data.getDataSets().get(i).getEntryCount() * 4);
        }
    }

    /**
     * Empty in this stub, where the library fills the set's buffer and draws its bars.
     */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
    }
}
