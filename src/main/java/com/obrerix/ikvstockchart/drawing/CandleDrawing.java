/*
 * Draws each pane's frame: the inner grid lines, then the border over them. It then writes the
 * range's highest and lowest values inside the top-left and bottom-left corners, using the pane's
 * precision or the chart's.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.obrerix.ikvstockchart.render.Renderer;

/**
 * The frame every pane stands on: its border, a grid of three rows and four columns, and the
 * highest and lowest values of its range at the left edge.
 */
public class CandleDrawing extends ChartDrawing {

    private static final int ROWS = 3;
    private static final int COLUMNS = 4;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetrics metrics = new Paint.FontMetrics();

    @Override
    public void attach(Renderer viewport) {
        super.attach(viewport);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas, int start, int end, float min, float max) {
        // An empty content rect, as before layout, draws nothing.
        if (plotRect.isEmpty()) return;
        gridPaint.setColor(config.gridColor);
        gridPaint.setStrokeWidth(config.gridWidth);
        // Counting from 1 skips the edges the border covers. Three rows give lines at one and two
        // thirds of the height; four columns give lines at 25, 50 and 75 percent of the width.
        for (int i = 1; i < ROWS; i++) {
            float y = plotRect.top + plotRect.height() * i / ROWS;
            canvas.drawLine(plotRect.left, y, plotRect.right, y, gridPaint);
        }
        for (int i = 1; i < COLUMNS; i++) {
            float x = plotRect.left + plotRect.width() * i / COLUMNS;
            canvas.drawLine(x, plotRect.top, x, plotRect.bottom, gridPaint);
        }
        gridPaint.setColor(config.axisColor);
        gridPaint.setStrokeWidth(config.axisWidth);
        canvas.drawRect(plotRect, gridPaint);

        // The grid and border are drawn even without entries; the labels are drawn only when
        // entries exist.
        if (!isEnabled()) return;
        int decimals = renderer.getPrecision() > 0 ? renderer.getPrecision() : config.getDecimals();
        String format = "%." + Math.max(0, decimals) + "f";
        labelPaint.getFontMetrics(metrics);
        float left = plotRect.left + config.axisWidth * 2;
        // ascent is negative, so top minus ascent puts the text's top on the border; bottom minus
        // descent keeps descenders above the bottom border.
        canvas.drawText(String.format(format, max), left, plotRect.top - metrics.ascent, labelPaint);
        canvas.drawText(String.format(format, min), left, plotRect.bottom - metrics.descent, labelPaint);
    }
}
