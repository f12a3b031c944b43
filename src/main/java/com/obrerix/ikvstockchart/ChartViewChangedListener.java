package com.obrerix.ikvstockchart;

import android.graphics.RectF;

import com.obrerix.ikvstockchart.drawing.ChartDrawing;

/**
 * Listener for range, drawing and text changes of a chart view.
 */
public interface ChartViewChangedListener {

    void showRange(RectF srcMatrix);

    void drawRange(RectF srcMatrix);

    void setDrawing(ChartDrawing drawing);

    void clear();

    void showText(float x, float y, String text, String value);
}
