/*
 * Draws a sub-chart with four filled bars and one polyline per slot from a 13-value row, plus a
 * colored legend of five readings. update maps one row to canvas space, adds a rectangle to each
 * of paths 0–3 and adds a vertex to path 4. draw fills the four bar paths and strokes the line,
 * clipped to plotRect. drawBackground prints the legend and then resets every path, so shapes
 * accumulate between resets; the legend reads the highlighted slot while highlighting and the last
 * visible slot otherwise.
 */
package com.telrobex.stock.index;
import com.obrerix.ikvstockchart.render.Renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.R;

/**
 * 副图指标：四组填充柱与一条折线
 */
public class MainForceMonitorIndexRender extends SubIndexDrawing {

    /**
     * Row length that both update and the legend require: values 0–7 are four pairs of bar ends,
     * 8–11 are legend percentages and 12 is the line value, which the legend also shows.
     */
    private final static int valueCount = 13;

    /**
     * Kept so the legend can pass it to QuoteUtils.formatValueAbs.
     */
    private Context context2;

    private final int[] colors = new int[5];
    private final String[] labels;
    /**
     * Indexes 0–3 are the filled bars and 4 is the stroked line; each path takes the color at the
     * same position in colors.
     */
    private final Path[] paths = new Path[]{new Path(), new Path(), new Path(), new Path(), new Path()};
    /**
     * Nine (x, y) pairs that are mapped in a single call; update describes their layout.
     */
    private final float[] points = new float[valueCount + 5];

    public MainForceMonitorIndexRender(Context context) {
        super(context);
        context2 = context;
        colors[0] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zljc_z);
        colors[1] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zljc_y);
        colors[2] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zljc_d);
        colors[3] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zljc_s);
        colors[4] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zljc_j);
        labels = new String[]{
                context.getResources().getString(R.string.stock_quote_chart_index_zljc_z),
                context.getResources().getString(R.string.stock_quote_chart_index_zljc_y),
                context.getResources().getString(R.string.stock_quote_chart_index_zljc_d),
                context.getResources().getString(R.string.stock_quote_chart_index_zljc_s),
                context.getResources().getString(R.string.stock_quote_chart_index_zljc_j),
        };
        fillPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_text1));
    }

    @Override
    public void attach(Renderer rectRender) {
        super.attach(rectRender);
        // The stroke width comes from config.lineStrokeWidth and is set only after super.attach
        // has run.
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
            // Shifting the baseline by half of ascent plus bottom centers the text vertically on
            // the frame; with ascent -30 and bottom 8, the baseline lands 11 px below center.
            float y = frame.centerY() - (fontMetrics.ascent + fontMetrics.bottom) / 2;
            // Source index is the visible slot plus the number of items before the window; with
            // 100 items and 40 visible, slot 39 reads item 99.
            final float[] values = getItemAt(getSourceSize() - getVisibleCount() + (renderer.isHighlighting() ? renderer.getEntrySet().getSelectedIndex() : getVisibleCount() - 1));
            for (int i = 8; i < valueCount; i++) {
                final String label;
                // A missing row or one of the wrong length shows -- for all five labels.
                if (values == null || values.length != valueCount) {
                    label = String.format("%s:-- ", labels[i - 8]);
                } else {
                    float value = values[i];
                    // Value 12 goes through QuoteUtils.formatValueAbs without the NaN check that
                    // the percentage values get.
                    if (i == 12) {
                        label = String.format("%s:%s ", labels[i - 8], QuoteUtils.formatValueAbs(context2, value));
                    } else if (!Float.isNaN(value)) {
                        label = String.format("%s:%.0f%s ", labels[i - 8], value, "%");
                    } else {
                        label = String.format("%s:%s ", labels[i - 8], "--");
                    }
                }
                labelPaint.setColor(colors[i - 8]);
                canvas.drawText(label, x, y, labelPaint);
                // Labels are laid out left to right, each advanced by its measured width.
                x += labelPaint.measureText(label);
            }
        }
        canvas.restore();
        super.drawBackground(canvas, isHighlight);
        // Resetting after the legend means the next round of update calls starts from empty paths.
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
            fillPaint.setStyle(i == paths.length - 1 ? Paint.Style.STROKE : Paint.Style.FILL);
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
        if (values == null || values.length != valueCount) {
            return;
        }
        // Bars span 0.1 to 0.9 of the slot, which leaves a 0.2-slot gap between neighbours; the
        // line vertex sits at the slot center.
        points[0] = currentIndex + 0.1f;
        points[1] = values[0];
        points[2] = currentIndex + 1 - 0.1f;
        points[3] = values[1];
        points[4] = currentIndex + 0.5f;
        points[5] = values[2];
        // These pairs only need their y, so x is 0; after mapping, only points 0, 2 and 4 serve as
        // x.
        points[6] = 0f;
        points[7] = values[3];
        points[8] = 0f;
        points[9] = values[4];
        points[10] = 0f;
        points[11] = values[5];
        points[12] = 0f;
        points[13] = values[6];
        points[14] = 0f;
        points[15] = values[7];
        points[16] = 0f;
        points[17] = values[12];

        // 转换为画布中的坐标
        renderer.mapPoints(points);

        // Bar i runs from the mapped y of values[2i] to that of values[2i+1]; for i = 1 that is
        // points[5] and points[7], i.e. values 2 and 3. If either end is invalid, the bar is
        // skipped.
        for (int i = 0; i < 4; i++) {
            if (isValidValue(values[i * 2]) && isValidValue(values[i * 2 + 1])) {
                paths[i].addRect(points[0], points[i * 4 + 3], points[2], points[i * 4 + 1], Path.Direction.CW);
            }
        }
        // An invalid value adds no vertex, and the next valid one is joined with lineTo, so gaps
        // are bridged by a straight segment.
        if (isValidValue(values[12])) {
            if (paths[4].isEmpty()) {
                paths[4].moveTo(points[4], points[17]);
            } else {
                paths[4].lineTo(points[4], points[17]);
            }
        }
    }
}
