/*
 * Callbacks a chart uses to report the shown and drawn ranges, the current drawing, text at a
 * point, and clearing.
 */
package com.obrerix.ikvstockchart;

import android.graphics.RectF;

import com.obrerix.ikvstockchart.drawing.ChartDrawing;

public interface ChartViewChangedListener {

    void showRange(RectF rect);

    void drawRange(RectF rect);

    void setDrawing(ChartDrawing drawing);

    void clear();

    void showText(float x, float y, String value, String time);
}
