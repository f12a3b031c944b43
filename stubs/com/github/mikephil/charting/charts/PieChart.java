/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * a pie chart, which keeps its data and works out each slice's angle from it but draws nothing
 * (see Chart).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends Chart<PieData> {

    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    /** Percent of the radius. */
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawEntryLabels = true;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDataChanged() {
        int count = mData == null ? 0 : mData.getEntryCount();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        if (count == 0) {
            return;
        }
        float sum = mData.getYValueSum();
        int index = 0;
        for (IPieDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                drawAngles[index] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
                absoluteAngles[index] = (index == 0 ? 0f : absoluteAngles[index - 1]) + drawAngles[index];
                index++;
            }
        }
    }

    public float[] getDrawAngles() {
        return drawAngles;
    }

    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    public float getDiameter() {
        RectF content = mViewPortHandler.getContentRect();
        return Math.min(content.width(), content.height());
    }

    public float getRadius() {
        return getDiameter() / 2f;
    }

    public MPPointF getCenterCircleBox() {
        RectF content = mViewPortHandler.getContentRect();
        return MPPointF.getInstance(content.centerX(), content.centerY());
    }

    /**
     * Fixed at 270 here, the library's default, where it changes with setRotationAngle and with
     * touch rotation.
     */
    public float getRotationAngle() {
        return 270f;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /**
     * Follows the hole radius here, unlike the library, which keeps a separate flag set by
     * setDrawHoleEnabled.
     */
    public boolean isDrawHoleEnabled() {
        return holeRadius > 0f;
    }

    /**
     * This setter and the two transparent-circle setters below ignore their argument, where the
     * library stores it for drawing.
     */
    public void setHoleColor(int color) {
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    /**
     * Always false here, unlike the library, where setUsePercentValues sets it.
     */
    public boolean isUsePercentValuesEnabled() {
        return false;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }
}
