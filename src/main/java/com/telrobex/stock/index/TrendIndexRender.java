/*
 * Draws a sub-chart with one filled bar and three polylines per slot from a five-value row, plus a
 * legend of the last three values. update maps one row, adds a rectangle to paths[0] and adds a
 * vertex to each of paths 1–3. draw fills the first path and strokes the rest, clipped to
 * plotRect. drawBackground prints the legend and resets the paths, so shapes build up between
 * resets in the order update is called.
 */
package com.telrobex.stock.index;
import com.obrerix.ikvstockchart.render.Renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.R;

/**
 * 副图指标：一组填充柱与三条折线
 */
public class TrendIndexRender extends SubIndexDrawing {

    /**
     * Row length that update and the legend require: values 0 and 1 are the bar ends and 2–4 are
     * the three line values.
     */
    private final static int itemCount = 5;

    private final String[] labels;
    /**
     * Position i colors paths[i]; the legend reuses positions 1–3 for its three labels.
     */
    private final int[] colors = new int[4];
    /**
     * Holds five (x, y) pairs, so it is converted in a single call; x is a fractional slot index
     * and y is a raw value until renderer.mapPoints maps it.
     */
    private final float[] points = new float[itemCount * 2];
    private final Path[] paths = new Path[]{new Path(), new Path(), new Path(), new Path()};

    public TrendIndexRender(Context context) {
        super(context);
        colors[0] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_qdxf_zlz);
        colors[1] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_qdxf_zlx);
        colors[2] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_qdxf_fx);
        colors[3] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_qdxf_zd);
        labels = new String[]{
                context.getResources().getString(R.string.stock_index_qdxf_zl),
                context.getResources().getString(R.string.stock_index_qdxf_fx),
                context.getResources().getString(R.string.stock_index_qdxf_zd),
        };
        fillPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_text1));
    }

    @Override
    public void attach(Renderer rectRender) {
        super.attach(rectRender);
        // The stroke width is set from config.lineStrokeWidth once super.attach has run.
        fillPaint.setStrokeWidth(config.lineStrokeWidth);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean isHighlight) {
        if (isHighlight) {
            return;
        }
        canvas.save();
        final RectF frame = drawFrame(canvas);
        if (!isEmptyContent()) {
            float x = frame.right + config.legendSpacing;
            float y = frame.centerY() - (fontMetrics.ascent + fontMetrics.bottom) / 2;
            // Takes the highlighted slot when renderer.isHighlighting() holds, and the last visible slot
            // otherwise; both are offset by the same base that updatePaths uses.
            final float[] values = getItemAt(getSourceSize() - getVisibleCount() + (renderer.isHighlighting() ? renderer.getEntrySet().getSelectedIndex() : getVisibleCount() - 1));
            for (int i = 2; i < itemCount; i++) {
                final String label;
                // A missing row or one of the wrong length shows -- for every label.
                if (values == null || values.length != itemCount) {
                    label = String.format("%s:-- ", labels[i - 2]);
                } else {
                    float value = values[i];
                    // The value is printed with two decimals exactly as stored; nothing is
                    // filtered here.
                    label = String.format("%s:%.2f ", labels[i - 2], value);
                }
                // The label for values[i] takes colors[i - 1], the color of the line drawn from
                // that value.
                labelPaint.setColor(colors[i - 1]);
                canvas.drawText(label, x, y, labelPaint);
                x += labelPaint.measureText(label);
            }
        }
        canvas.restore();
        super.drawBackground(canvas, isHighlight);
        // Resetting after the legend gives the next round of update calls empty paths.
        for (Path path : paths) {
            if (path != null) {
                path.reset();
            }
        }
    }

    @Override
    public void draw(Canvas canvas, int minIndex, int maxIndex, float minY, float maxY) {
        if (isEmptyContent()) {
            return;
        }
        canvas.save();
        canvas.clipRect(plotRect);
        for (int i = 0; i < paths.length; i++) {
            fillPaint.setColor(colors[i]);
            // Only path 0, the bar, is filled; the three lines are stroked with the width set in
            // attach.
            fillPaint.setStyle(i == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawPath(paths[i], fillPaint);
        }
        canvas.restore();
    }

    @Override
    public void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        drawBackground(canvas, false);
    }

    @Override
    public void update(int minIndex, int maxIndex, int currentIndex) {
        if (isEmptyContent()) {
            return;
        }
        final float[] values = getItemAt(getSourceSize() - getVisibleCount() + currentIndex);
        if (values == null || values.length != itemCount) {
            return;
        }
        // The bar spans 0.1 to 0.9 of the slot and line vertices sit at its center; the last two
        // pairs only need their y.
        points[0] = currentIndex + 0.1f;
        points[1] = values[0];
        points[2] = currentIndex + 1 - 0.1f;
        points[3] = values[1];
        points[4] = currentIndex + 0.5f;
        points[5] = values[2];
        points[6] = 0f;
        points[7] = values[3];
        points[8] = 0f;
        points[9] = values[4];

        renderer.mapPoints(points);// 转换为画布中的坐标

        // Both ends must be valid; the rectangle runs from the mapped y of values[1] to that of
        // values[0].
        if (isValidValue(values[0]) && isValidValue(values[1])) {
            paths[0].addRect(points[0], points[3], points[2], points[1], Path.Direction.CW);
        }

        // Line i takes values[i + 1] at points[i*2+3], so i = 1 reads points[5] (values[2]) and i
        // = 3 reads points[9] (values[4]). An invalid value adds no vertex, so the next valid one
        // joins across the gap.
        for (int i = 1; i < 4; i++) {
            if (isValidValue(values[i + 1])) {
                if (paths[i].isEmpty()) {
                    paths[i].moveTo(points[4], points[i * 2 + 3]);
                } else {
                    paths[i].lineTo(points[4], points[i * 2 + 3]);
                }
            }
        }
    }
}
