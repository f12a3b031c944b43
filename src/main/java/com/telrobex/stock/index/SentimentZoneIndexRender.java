/*
 * Draws one line across four zone paths and colors each vertex by the first zone value that is
 * valid for its slot. It also shows a legend of five values and four stacked zone labels at the
 * right of the plot. update finds the zone for one slot, adds a vertex to that zone's path, then
 * records that path in paths[0] and the vertex in lastPoint. draw strokes paths 1–4, clipped to
 * plotRect. drawBackground draws the legend and then clears paths[0], the zone paths and
 * lastPoint, so the line only joins correctly if update calls follow in slot order after each
 * reset.
 */
package com.telrobex.stock.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.R;

/**
 * 情绪区间：情绪度、压力区、持仓区、观望区、支撑区
 */
public class SentimentZoneIndexRender extends SubIndexDrawing {

    /**
     * Slot 0 has no path of its own: it points at whichever zone path took the previous vertex,
     * and null means none has since the last reset.
     */
    private final Path[] paths = new Path[]{null, new Path(), new Path(), new Path(), new Path()};
    /**
     * Canvas position of the previous vertex; both coordinates at 0 mean there is no previous
     * vertex.
     */
    private final float[] lastPoint = new float[2];

    /**
     * Holds, in order: two text sizes, the line width, the label spacing, and the zone box width,
     * height, margin, padding and corner radius.
     */
    private final int[] dimens = new int[9];
    private final int[] colors = new int[5];
    private final String[] labels = new String[5];

    public SentimentZoneIndexRender(Context context) {
        super(context);
        labels[0] = "情绪度";
        labels[1] = "压力区";
        labels[2] = "持仓区";
        labels[3] = "观望区";
        labels[4] = "支撑区";
        colors[0] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_qxqj_emotion);
        colors[1] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_qxqj_pressure);
        colors[2] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_qxqj_holding);
        colors[3] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_qxqj_watching);
        colors[4] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_qxqj_support);
        dimens[0] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_text1);
        dimens[1] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_text2);
        dimens[2] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_line);
        dimens[3] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_space);
        dimens[4] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_qxqj_indicator_width);
        dimens[5] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_qxqj_indicator_height);
        dimens[6] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_qxqj_indicator_margin);
        dimens[7] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_qxqj_indicator_padding);
        dimens[8] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_qxqj_indicator_corner);
        fillPaint.setStrokeWidth(dimens[2]);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean isHighlight) {
        if (isHighlight) {
            return;
        }
        canvas.save();
        final RectF frame = drawFrame(canvas);
        if (!isEmptyContent()) {
            final float[] values = getItemAt(getSourceSize() - getVisibleCount() + (renderer.isHighlighting() ? renderer.getEntrySet().getSelectedIndex() : getVisibleCount() - 1));// 高亮位置
            float x = frame.right + config.legendSpacing;
            float y = frame.centerY() - (fontMetrics.ascent + fontMetrics.bottom) / 2;
            for (int i = 0; i < paths.length; i++) {
                labelPaint.setColor(colors[i]);
                // The size is set back on every pass because the zone label drawn below switches
                // it to dimens[1].
                labelPaint.setTextSize(dimens[0]);
                String label;

                // A value that is missing, beyond the row, zero, negative or NaN shows --, since
                // !(v > 0) also holds for NaN.
                if (values == null || values.length <= 0 || i >= values.length || !(values[i] > 0)) {
                    label = String.format("%s:-- ", labels[i]);
                } else {
                    label = String.format("%s:%.3f ", labels[i], values[i]);
                }

                canvas.drawText(label, x, y, labelPaint);
                x += labelPaint.measureText(label);

                if (i > 0) {
                    // Boxes stack upward from the plot bottom, with zone 4 ending at
                    // plotRect.bottom and zone 1 three steps higher; with bottom 300, height 20
                    // and spacing 4, zone 1 spans 208 to 228.
                    float top = plotRect.bottom - (dimens[5] + dimens[3]) * (paths.length - i - 1);
                    labelPaint.setTextSize(dimens[1]);

                    canvas.drawRoundRect(plotRect.right - dimens[6] - dimens[4], top - dimens[5], plotRect.right - dimens[6], top, dimens[8], dimens[8], labelPaint);
                    // Text width is estimated as one text size per character plus half a
                    // character, the text is placed left of the box, and the baseline sits one
                    // text size below the box's top edge.
                    canvas.drawText(labels[i], plotRect.right - dimens[6] - dimens[4] - dimens[1] * (labels[i].length() + 0.5f), top - (dimens[5] - dimens[1]), labelPaint);
                }
            }
        }
        canvas.restore();
        super.drawBackground(canvas, false);
        // Nulled so the next update sees no current zone and treats its first vertex as a zone
        // change.
        paths[0] = null;
        for (Path path : paths) {
            if (path != null) {
                path.reset();
            }
        }

        // With lastPoint at zero, the first vertex after a reset opens its path with moveTo
        // instead of joining a stale point.
        lastPoint[0] = 0;
        lastPoint[1] = 0;
    }

    @Override
    public void draw(Canvas canvas, int minIndex, int maxIndex, float minY, float maxY) {
        if (isEmptyContent()) {
            return;
        }
        canvas.save();
        canvas.clipRect(plotRect);
        fillPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < paths.length; i++) {
            // Slot 0 is skipped because it only refers to one of the zone paths.
            if (i > 0) {
                fillPaint.setColor(colors[i]);
                canvas.drawPath(paths[i], fillPaint);
            }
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
        if (values == null || values.length <= 0) {
            return;
        }

        // 只处理第一个有效值所在的区间
        for (int i = 1; i < values.length; i++) {
            // values[0] is only used in the legend, so the search starts at 1; the first valid
            // zone value wins and the loop breaks.
            if (!isValidValue(values[i])) {
                continue;
            }

            final Path path = paths[i];
            // When the zone differs from the previous slot's, the new path first moves to the
            // previous vertex, so the connecting segment takes the new zone's color. A previous
            // vertex with x or y at 0 or below, including the reset state, is not joined.
            if (paths[0] != path) {
                if (lastPoint[0] > 0 && lastPoint[1] > 0) {
                    path.moveTo(lastPoint[0], lastPoint[1]);
                }
            }

            lastPoint[0] = currentIndex + 0.5f;
            lastPoint[1] = values[i];

            // Mapping happens in place, so lastPoint keeps canvas coordinates for the next slot's
            // comparison.
            renderer.mapPoints(lastPoint);

            // After the moveTo above, the path is no longer empty, so this lineTo draws the
            // bridging segment.
            if (path.isEmpty()) {
                path.moveTo(lastPoint[0], lastPoint[1]);
            } else {
                path.lineTo(lastPoint[0], lastPoint[1]);
            }

            paths[0] = path;
            break;
        }
    }
}
