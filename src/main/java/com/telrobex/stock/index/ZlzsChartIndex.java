/*
 * Draws a main-chart indicator from items of exactly five values: two filled bars per slot from
 * the pairs data[0..1] and data[2..3], and a stroked polyline through data[4]. update appends
 * geometry for one canvas index to three shared paths, draw paints them clipped to plotRect, and
 * drawBackground clears them after the base background. A value counts as valid only when it is
 * also positive. When the base legend is empty and the index is locked, getLegend shows the label
 * with data[4].
 */
package com.telrobex.stock.index;
import com.obrerix.ikvstockchart.render.Renderer;
import com.obrerix.ikvstockchart.entry.ValueRange;
import com.obrerix.ikvstockchart.entry.ChartEntry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ZlzsChartIndex extends MainIndexDrawing {

    /**
     * Every item must hold exactly this many values; getLegend reads the last one.
     */
    private static final int VALUE_COUNT = 5;

    /**
     * Five (x, y) points mapped in one call: left edge with data[0], right edge with data[1], slot
     * centre with data[2], then data[3] and data[4] with x 0.
     */
    private final float[] barPoints = new float[VALUE_COUNT * 2];
    /**
     * Colours for the two bars and the line; the last also colours the whole legend text.
     */
    private final int[] barColors = new int[VALUE_COUNT - 2];
    /**
     * Paths 0 and 1 are filled bars and path 2 is a stroked polyline.
     */
    private final Path[] barPaths = new Path[]{new Path(), new Path(), new Path()};
    private String label = null;

    public ZlzsChartIndex(Context context) {
        super(context);

        barColors[0] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlzs_p);
        barColors[1] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlzs_y);
        barColors[2] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlzs_c);

        label = String.format("%s:", context.getResources().getString(R.string.stock_index_zlzs_c));
    }

    @Override
    protected boolean isValidValue(float value) {
        // Adds a positive-value rule to the base check, so zero or negative values draw nothing
        // and show "--" in the legend.
        return super.isValidValue(value) && value > 0;
    }

    @Override
    protected void loadResources(Context context) {
        super.loadResources(context);

        noTitleBitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(),
                R.drawable.stock_quote_chart_index_no_zlzs);

        topText = context.getResources().getString(R.string.stock_quote_chart_index_zlzs_desc);
    }

    @Override
    public void updateValues(ValueRange rect, int requestId, ChartEntry entry) {
        super.updateValues(rect, requestId, entry);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean viewport) {
        super.drawBackground(canvas, viewport);

        // Cleared on every call, viewport or not, so each update pass builds its geometry from
        // scratch.
        for (Path p : barPaths) {
            if (p != null) p.reset();
        }
    }

    @Override
    public void draw(Canvas canvas, int firstVisibleIndex, int lastVisibleIndex, float minRange, float maxRange) {
        if (isEmptyContent()) {
            return;
        }

        canvas.save();
        canvas.clipRect(plotRect);

        {
            for (int i = 0; i < barPaths.length; i++) {
                fillPaint.setColor(barColors[i]);
                // Only the last path is stroked, which draws it as a line instead of a filled
                // shape.
                fillPaint.setStyle((i == barPaths.length - 1) ? Paint.Style.STROKE : Paint.Style.FILL);
                canvas.drawPath(barPaths[i], fillPaint);
            }
        }

        canvas.restore();
    }

    @Override
    public void attach(Renderer render) {
        super.attach(render);
        // Set after the base attach has run; the width only matters for the stroked last path,
        // since the bars are filled.
        fillPaint.setStrokeWidth(config.lineStrokeWidth);
    }

    @Override
    public void update(int startIndex, int endIndex, int canvasIndex) {
        if (isEmptyContent()) {
            return;
        }

        float[] data = getItemAt(getSourceSize() - getVisibleCount() + canvasIndex);

        // Items of any other length are skipped entirely.
        if (data == null || data.length != VALUE_COUNT) {
            return;
        }

        int seriesCount = 2;

        {
            // The bars span canvasIndex + 0.1 to canvasIndex + 0.9, leaving a 0.1 gap on each
            // side, e.g. 2.1 to 2.9 for slot 2.
            barPoints[0] = canvasIndex + 0.1f;
            barPoints[1] = data[0];
            barPoints[2] = canvasIndex + 1 - 0.1f;
            barPoints[3] = data[1];
            barPoints[4] = canvasIndex + 0.5f;
            barPoints[5] = data[2];
            // An x of zero is a placeholder; only the mapped y of these last two points is read.
            barPoints[6] = 0;
            barPoints[7] = data[3];
            barPoints[8] = 0;
            barPoints[9] = data[4];
        }

        renderer.mapPoints(barPoints);

        // rectangles for the first two value pairs
        for (int i = 0; i < seriesCount; i++) {
            // Pair i's mapped values sit at barPoints[1 + 4i] and barPoints[3 + 4i]: i = 0 reads
            // indexes 1 and 3 (data[0], data[1]), and i = 1 reads 5 and 7 (data[2], data[3]).
            if (isValidValue(data[i * 2]) && isValidValue(data[i * 2 + 1])) {
                // addRect needs top above bottom, so the smaller mapped y is passed as top, e.g. y
                // values 120 and 80 become top 80 and bottom 120.
                if (barPoints[3 + i * 4] < barPoints[1 + i * 4]) {
                    barPaths[i].addRect(
                            barPoints[0], barPoints[3 + i * 4],
                            barPoints[2], barPoints[1 + i * 4],
                            Path.Direction.CW);
                } else {
                    barPaths[i].addRect(
                            barPoints[0], barPoints[1 + i * 4],
                            barPoints[2], barPoints[3 + i * 4],
                            Path.Direction.CW);
                }
            }
        }

        // line through the last value
        {
            // An invalid last value adds no point, so the next valid one joins the previous valid
            // one with lineTo instead of leaving a gap.
            if (isValidValue(data[4])) {
                if (barPaths[barPaths.length - 1].isEmpty()) {
                    barPaths[barPaths.length - 1].moveTo(
                            barPoints[4],
                            barPoints[9]);
                } else {
                    barPaths[barPaths.length - 1].lineTo(
                            barPoints[4],
                            barPoints[9]);
                }
            }
        }
    }

    @Override
    public SpannableStringBuilder getLegend(int position) {
        SpannableStringBuilder spannable = super.getLegend(position);

        // A non-empty base legend takes precedence over this one.
        if (!TextUtils.isEmpty(spannable)) {
            return spannable;

        } else if (isIndexLocked()
                && !isEmptyContent()
                && !TextUtils.isEmpty(label)) {
            spannable = new SpannableStringBuilder(label);

            int index = VALUE_COUNT - 1;
            // position is a visible position, turned into a source index as in update.
            float[] data = getItemAt(position + (getSourceSize() - getVisibleCount()));
            // Formats with two decimals in the default locale, e.g. 3.14159 becomes 3.14; a
            // missing, wrong-length or invalid item gives "--".
            String value = (data == null || data.length != VALUE_COUNT || !isValidValue(data[index]))
                    ? "--"
                    : String.format("%." + 2 + "f", data[index]);

            spannable.append(value);
            spannable.setSpan(new ForegroundColorSpan(barColors[2]),
                    0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannable;
        }

        // Returns null when there is no base legend and the locked-index case does not apply.
        return null;
    }
}
