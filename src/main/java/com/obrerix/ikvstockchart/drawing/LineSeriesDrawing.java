/*
 * Subclasses give one value per entry and line through getValue. This base widens the pane's range
 * with the drawn lines and turns the visible entries into one pixel path per line. It draws those
 * paths clipped to the content and writes a legend that includes every label.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.MA;
import com.obrerix.ikvstockchart.entry.ValueRange;
import com.obrerix.ikvstockchart.render.Renderer;

/**
 * An index pane of a few lines, one value of each entry per line, coloured like the averages
 * (line i takes the colour of average i), with its title tab and legend at the top.
 */
abstract class LineSeriesDrawing extends ChartDrawing {

    private final String[] labels;
    /** The first lines are drawn; any further values only show in the legend. */
    private final Path[] paths;
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] point = new float[2];

    LineSeriesDrawing(int lines, String... labels) {
        this.labels = labels;
        this.paths = new Path[lines];
        for (int i = 0; i < paths.length; i++) paths[i] = new Path();
    }

    protected abstract float getValue(ChartEntry entry, int line);

    @Override
    public void attach(Renderer viewport) {
        super.attach(viewport);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(config.lineStrokeWidth);
    }

    @Override
    public void updateValues(ValueRange targetRange, int index, ChartEntry next) {
        // Only the drawn lines widen the range, so legend-only values never stretch the axis.
        for (int i = 0; i < paths.length; i++) {
            targetRange.extendRange(getValue(next, i));
        }
    }

    @Override
    public void update(int start, int end, int index) {
        ChartEntry entry = renderer.getEntry(index);
        for (int i = 0; i < paths.length; i++) {
            // Each pass rebuilds the paths from scratch at the first visible index, which relies
            // on update running from start upward.
            if (index == start) paths[i].reset();
            float value = getValue(entry, i);
            // A NaN value is skipped. Leading NaNs make the line start later, and NaNs in the
            // middle are bridged by a straight segment from the last point to the next.
            if (Float.isNaN(value)) continue;
            // Adding 0.5 to the index puts the point in the middle of its entry's slot (7.5 for
            // entry 7) before mapPoints turns it into pixels.
            point[0] = index + 0.5f;
            point[1] = value;
            renderer.mapPoints(point);
            if (paths[i].isEmpty()) paths[i].moveTo(point[0], point[1]);
            else paths[i].lineTo(point[0], point[1]);
        }
    }

    @Override
    public void draw(Canvas canvas, int start, int end, float min, float max) {
        if (!isEnabled()) return;
        canvas.save();
        // The clip keeps lines that leave the range inside this pane's content.
        canvas.clipRect(plotRect);
        for (int i = 0; i < paths.length; i++) {
            linePaint.setColor(MA.getColor(config, i));
            canvas.drawPath(paths[i], linePaint);
        }
        canvas.restore();
    }

    @Override
    public void drawBackground(Canvas canvas, boolean highlight) {
        if (isEnabled()) drawTitleAndLegend(canvas);
    }

    @Override
    public SpannableStringBuilder getLegend(int offset) {
        ChartEntry entry = renderer != null ? renderer.getEntry(offset) : null;
        if (entry == null) return null;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // With 2 decimals the format is "%s:%.2f ", so K at 81.254 reads "K:81.25 ", and a NaN
        // value reads "K:-- ".
        String format = "%s:%." + Math.max(0, config.getDecimals()) + "f ";
        for (int i = 0; i < labels.length; i++) {
            float value = getValue(entry, i);
            String text = Float.isNaN(value) ? labels[i] + ":-- " : String.format(format, labels[i], value);
            builder.append(text);
            // The span covers only the text just appended, which gives each label its line's
            // colour.
            builder.setSpan(new ForegroundColorSpan(MA.getColor(config, i)), builder.length() - text.length(),
                    builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
