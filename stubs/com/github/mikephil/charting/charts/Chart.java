/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * the base of the stand-in charts. A chart keeps its data, its settings and its renderer and
 * lays out its content area, but draws no data (a renderer is not rebuilt); what a subclass
 * draws itself shows.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected ChartAnimator mAnimator = new ChartAnimator();
    protected DataRenderer mRenderer;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private boolean logEnabled;
    private boolean highlightPerTapEnabled = true;
    /** Extra space around the content, in dp. */
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        mData = data;
        if (mRenderer != null) {
            mRenderer.initBuffers();
        }
        onDataChanged();
    }

    /** Lets a chart work out what it derives from new data. */
    protected void onDataChanged() {
    }

    public T getData() {
        return mData;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
        if (mData != null) {
            renderer.initBuffers();
        }
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Only stored in this stub; the library draws this text when the chart has no data.
     */
    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** Clears the highlight when given null; the stand-in highlights nothing. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        calculateOffsets();
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
        calculateOffsets();
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
        calculateOffsets();
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
        calculateOffsets();
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
        calculateOffsets();
    }

    /** Minimum space around the content, in dp. */
    protected float getMinOffset() {
        return 0f;
    }

    /**
     * Reserves only the extra offsets plus the minimum here, unlike the library, which also leaves
     * room for the legend and the axis labels.
     */
    private void calculateOffsets() {
        float min = getMinOffset();
        mViewPortHandler.restrainViewPort(
                Utils.convertDpToPixel(extraLeft + min), Utils.convertDpToPixel(extraTop + min),
                Utils.convertDpToPixel(extraRight + min), Utils.convertDpToPixel(extraBottom + min));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        calculateOffsets();
    }
}
