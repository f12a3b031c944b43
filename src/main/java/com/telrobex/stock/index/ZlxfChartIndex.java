/*
 * Draws a sub-chart indicator made of three parts: four vertical segments per item, built from
 * value pairs, two dashed polylines, and a legend row of six labelled values. update is called
 * once per canvas index and appends pixel geometry to shared Path fields. draw strokes those
 * paths, clipped to plotRect. A non-viewport drawBackground draws the frame and legend, then
 * resets every path, so geometry only accumulates between two such resets. The polylines take one
 * vertex per update call; the segments are added only for valid pairs.
 */
package com.telrobex.stock.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.R;

import java.text.NumberFormat;

public class ZlxfChartIndex extends SubIndexDrawing {

    /**
     * Dashed stroke paint for the two polylines; the vertical segments use the base fillPaint
     * instead.
     */
    private final Paint linePaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch points for one update call, whose x values are mapped to pixels; only index 0, the
     * slot centre, is read afterwards.
     */
    private final float[] pointsBuffer = new float[4];
    /**
     * Scratch (x, y) pairs with x set to 0, so one mapping call yields the pixel y of two data
     * values; reused by every series in update.
     */
    private final float[] valuesBuffer = new float[4];
    /**
     * Six legend titles, indexed by field position minus 8 in drawBackground.
     */
    private final String[] labels = new String[6];
    /**
     * Indices 0–3 colour the four value segments and 4–9 the six legend entries; draw also reuses
     * 5 and 6 for the two dashed lines.
     */
    private final int[] colors = new int[10];
    /**
     * Only the first three slots are filled: text size, spacing and line width in pixels.
     */
    private final int[] dimens = new int[9];
    /**
     * One path per value pair, from data[0..1] through data[6..7], each collecting one vertical
     * segment per item.
     */
    private final Path[] valuePaths = new Path[]{
            new Path(), new Path(),
            new Path(), new Path()};
    /**
     * Polylines through data[9] and data[10] respectively.
     */
    private final Path line1Path = new Path();
    private final Path line2Path = new Path();

    /**
     * The legend loop starts at fieldOffset - 1, so its six entries read data[8] through data[13].
     */
    private final int fieldOffset = 9;
    private final int fieldCount = 10;

    private final NumberFormat numberFormat;

    public ZlxfChartIndex(Context context) {
        super(context);

        numberFormat = NumberFormat.getInstance();

        {
            labels[0] = context.getResources().getString(R.string.stock_quote_chart_index_zlxf_hl);
            labels[1] = context.getResources().getString(R.string.stock_quote_chart_index_zlxf_hp);
            labels[2] = context.getResources().getString(R.string.stock_quote_chart_index_zlxf_lp);
            labels[3] = context.getResources().getString(R.string.stock_quote_chart_index_zlxf_ll);
            labels[4] = context.getResources().getString(R.string.stock_quote_chart_index_zlxf_mp);
            labels[5] = context.getResources().getString(R.string.stock_quote_chart_index_zlxf_sp);
        }

        {
            colors[0] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlxf0);
            colors[1] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlxf1);
            colors[2] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlxf2);
            colors[3] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlxf3);
            colors[4] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlxf_hl);
            colors[5] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlxf_hp);
            colors[6] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlxf_lp);
            colors[7] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlxf_ll);
            colors[8] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlxf_mp);
            colors[9] = ColorUtils.getColor(context, R.color.stock_quote_chart_index_zlxf_sp);
        }

        {
            dimens[0] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_text1);
            dimens[1] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_space1);
            dimens[2] = context.getResources().getDimensionPixelSize(R.dimen.stock_quote_chart_index_zlxf_line);
        }

        linePaint.setStrokeWidth(dimens[2]);
        linePaint.setStyle(Paint.Style.STROKE);
        // Dash length equals the stroke width and the gap is twice that, e.g. a 3 px line gives 3
        // px dashes with 6 px gaps.
        linePaint.setPathEffect(new DashPathEffect(new float[]{ dimens[2], 2 * dimens[2] }, 0));

        fillPaint.setStrokeWidth(dimens[2]);
        fillPaint.setTextSize(dimens[0]);

        // Up to three decimals, none forced, in the default locale's format, so 2.5 prints as 2.5
        // rather than 2.500.
        numberFormat.setMaximumFractionDigits(3);
        numberFormat.setMinimumFractionDigits(0);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean viewport) {
        // Viewport passes skip both the legend and the path reset.
        if(viewport) {
            return;
        }

        canvas.save();
        RectF bounds = drawFrame(canvas);

        if(!isEmptyContent()) {
            float x = bounds.right + config.legendSpacing;
            // Baseline that centres the text on the frame: ascent is negative, so with ascent -20
            // and bottom 5 the baseline sits 7.5 px below centerY.
            float y = bounds.centerY() - (fontMetrics.ascent + fontMetrics.bottom) / 2f;

            // Picks the highlighted item when renderer.isHighlighting() holds, otherwise the last visible
            // one; adding getSourceSize() - getVisibleCount() turns a visible position into a
            // source index.
            float[] data = getItemAt((renderer.isHighlighting()
                    ? renderer.getEntrySet().getSelectedIndex()
                    : getVisibleCount() - 1) + (getSourceSize() - getVisibleCount()));

            for (int i = fieldOffset - 1; i < fieldOffset - 1 + labels.length; i++) {
                String buildText;

                // An item that is missing, not exactly 14 values long, or NaN in this field shows
                // "--" instead of a number.
                if (data == null ||
                        data.length != 14 ||
                        Float.isNaN(data[i])) {

                    buildText = String.format("%s:-- ", labels[i - fieldOffset + 1]);

                } else {
                    buildText = String.format("%s:%s ", labels[i - fieldOffset + 1], numberFormat.format(data[i]));
                }

                // i - 4 maps fields 8..13 onto legend colours 4..9.
                labelPaint.setColor(colors[i - fieldOffset + 5]);
                canvas.drawText(buildText, x, y, labelPaint);
                // Entries run left to right, each starting where the previous text ended.
                x += labelPaint.measureText(buildText);
            }
        }

        canvas.restore();
        super.drawBackground(canvas, viewport);

        {
            // Clearing here makes the next update calls build fresh geometry; an empty line1Path
            // is also what makes update start both polylines with moveTo.
            line1Path.reset();
            line2Path.reset();

            for (Path p : valuePaths) {
                if (p != null) p.reset();
            }
        }
    }

    /**
     * Strokes whatever update accumulated; the index and range arguments are not read, since the
     * paths already hold pixel coordinates.
     */
    @Override
    public void draw(Canvas canvas, int firstVisibleIndex, int lastVisibleIndex, float minRange, float maxRange) {
        if (isEmptyContent()) {
            return;
        }

        canvas.save();
        // Clipping keeps segments of partly scrolled items inside the plot area.
        canvas.clipRect(plotRect);

        {
            linePaint.setColor(colors[5]);
            canvas.drawPath(line1Path, linePaint);

            linePaint.setColor(colors[6]);
            canvas.drawPath(line2Path, linePaint);
        }

        {
            // STROKE makes each value path render as a line of width dimens[2] rather than as a
            // filled shape.
            fillPaint.setStyle(Paint.Style.STROKE);

            for (int i = 0; i < valuePaths.length; i++) {
                fillPaint.setColor(colors[i]);
                canvas.drawPath(valuePaths[i], fillPaint);
            }
        }

        canvas.restore();
    }

    @Override
    public void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        // Running the non-viewport background after the base content draws the legend on top and
        // clears the paths for the next pass.
        drawBackground(canvas, false);
    }

    @Override
    public void update(int startIndex, int endIndex, int canvasIndex) {
        if (isEmptyContent()) {
            return;
        }

        // canvasIndex is a visible position; adding the hidden leading count gives the source
        // index, e.g. 100 items with 60 visible and canvasIndex 5 reads item 45.
        float[] data = getItemAt(getSourceSize() - getVisibleCount() + canvasIndex);

        // Items shorter than 11 values are skipped, since the reads below go up to data[10].
        if (data == null || data.length < 11) {
            return;
        }

        int seriesSize = valuePaths.length;

        // X
        pointsBuffer[0] = canvasIndex + 0.5f;
        pointsBuffer[1] = 0;
        pointsBuffer[2] = canvasIndex + 0.25f;
        pointsBuffer[3] = 0;
        // Maps the slot x to pixels; pointsBuffer[0] starts at canvasIndex + 0.5, the slot centre,
        // e.g. 3.5 for slot 3.
        renderer.mapPoints(pointsBuffer);

        // Y
        for (int i = 0; i < seriesSize; i++) {
            // Pair i is data[2i] and data[2i+1]; a segment is added only when both are valid, so
            // an invalid pair leaves a gap in that series.
            if (isValidValue(data[i * 2]) && isValidValue(data[i * 2 + 1])) {
                valuesBuffer[0] = 0;
                valuesBuffer[1] = data[i * 2];
                valuesBuffer[2] = 0;
                valuesBuffer[3] = data[i * 2 + 1];
                renderer.mapPoints(valuesBuffer);

                // Vertical segment at the slot centre between the two mapped values.
                valuePaths[i].moveTo(pointsBuffer[0], valuesBuffer[1]);
                valuePaths[i].lineTo(pointsBuffer[0], valuesBuffer[3]);
            }
        }

        {
            // data[9] and data[10] are mapped together, so both polylines gain a vertex on every
            // call that passes the length check.
            valuesBuffer[0] = 0;
            valuesBuffer[1] = data[9];
            valuesBuffer[2] = 0;
            valuesBuffer[3] = data[10];
            renderer.mapPoints(valuesBuffer);

            // The first vertex after a reset must be moveTo and later ones connect with lineTo;
            // both lines are reset and extended together, so checking line1Path covers line2Path.
            if (line1Path.isEmpty()) {
                line1Path.moveTo(pointsBuffer[0], valuesBuffer[1]);
                line2Path.moveTo(pointsBuffer[0], valuesBuffer[3]);

            } else {
                line1Path.lineTo(pointsBuffer[0], valuesBuffer[1]);
                line2Path.lineTo(pointsBuffer[0], valuesBuffer[3]);
            }
        }
    }
}
