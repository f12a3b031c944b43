/*
 * Draws a column of triangle markers for each slot in a sub-chart, one marker per value pair,
 * filled in one of two colors. update runs once per slot and appends a triangle to upPath or
 * downPath for each valid pair. draw fills both paths, clipped to plotRect. A non-highlight
 * drawBackground clears both paths, so shapes accumulate across update calls until that reset.
 * updateValues only widens the y range and never reads the data.
 */
package com.telrobex.stock.index;
import com.obrerix.ikvstockchart.entry.ValueRange;
import com.obrerix.ikvstockchart.entry.ChartEntry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.R;

/**
 * 副图指标：每组两值相等画向上三角形，否则画向下三角形
 */
public class FundDivergenceIndexRender extends SubIndexDrawing {

    /**
     * Holds two (x, y) pairs that are mapped together; after mapping, indices 0 and 2 are the left
     * and right canvas x of the triangle base.
     */
    private final float[] points = new float[4];
    private final float[] lastPoint = new float[2];

    private final Path upPath = new Path();
    private final Path downPath = new Path();

    private final int[] colors = new int[2];
    private final int barCount = 6;

    public FundDivergenceIndexRender(Context context) {
        super(context);
        colors[0] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zjby_red);
        colors[1] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zjby_green);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void updateValues(ValueRange boundary, int currentIndex, ChartEntry entry) {
        if (isEmptyContent()) {
            return;
        }
        // Extends the y range to 0.5 through barCount + 0.5 (6.5 here) whenever content exists,
        // independent of the row values.
        boundary.extendRange(0.5f, barCount + 0.5f);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean isHighlight) {
        if (isHighlight) {
            return;
        }

        canvas.save();
        drawFrame(canvas);
        canvas.restore();

        super.drawBackground(canvas, false);

        // Clearing here starts each drawing cycle with empty paths; the highlight pass returns
        // earlier, so highlighting never erases the shapes already built.
        upPath.reset();
        downPath.reset();
    }

    @Override
    public void draw(Canvas canvas, int minIndex, int maxIndex, float minY, float maxY) {
        if (isEmptyContent()) {
            return;
        }
        canvas.save();
        canvas.clipRect(plotRect);
        fillPaint.setColor(colors[0]);
        canvas.drawPath(upPath, fillPaint);
        fillPaint.setColor(colors[1]);
        canvas.drawPath(downPath, fillPaint);
        canvas.restore();
    }

    @Override
    public void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        // drawBackground runs after super.drawContent, so the paths are cleared only once that
        // call has returned.
        drawBackground(canvas, false);
    }

    @Override
    public void update(int minIndex, int maxIndex, int currentIndex) {
        if (isEmptyContent()) {
            return;
        }
        final float[] values = getItemAt(getSourceSize() - getVisibleCount() + currentIndex);
        // Requires exactly six pairs; a row of any other length adds nothing for this slot.
        if (values == null || values.length != barCount * 2) {
            return;
        }
        // The base runs from half a slot left of currentIndex to 1.5 slots right, so each triangle
        // is two slots wide and overlaps its neighbours.
        points[0] = currentIndex - 0.5f;
        points[1] = 0;
        points[2] = currentIndex + 1.5f;
        points[3] = 0;
        renderer.mapPoints(points);

        // Half-height of a triangle is a quarter of one row's share of the plot height; with a 240
        // px plot each row gets 40 px, barW is 10 and a triangle is 20 px tall.
        float barW = plotRect.height() / barCount * 0.5f / 2;

        for (int i = 0; i < barCount; i++) {
            // Only the first value of a pair positions the triangle; if it is invalid, the whole
            // pair is skipped.
            if (!isValidValue(values[i * 2])) {
                continue;
            }
            lastPoint[0] = 0;
            lastPoint[1] = values[i * 2];
            renderer.mapPoints(lastPoint);

            // Exact float equality picks the up shape, whose apex is barW above the mapped value
            // because canvas y grows downward; any difference, including a NaN second value, gives
            // the down shape with its apex below.
            if (values[i * 2 + 1] == values[i * 2]) {
                upPath.moveTo(points[0], lastPoint[1] + barW);
                upPath.lineTo(points[2], lastPoint[1] + barW);
                upPath.lineTo((points[2] + points[0]) / 2, lastPoint[1] - barW);
                upPath.lineTo(points[0], lastPoint[1] + barW);
            } else {
                downPath.moveTo(points[0], lastPoint[1] - barW);
                downPath.lineTo(points[2], lastPoint[1] - barW);
                downPath.lineTo((points[2] + points[0]) / 2, lastPoint[1] + barW);
                downPath.lineTo(points[0], lastPoint[1] - barW);
            }
        }
    }
}
