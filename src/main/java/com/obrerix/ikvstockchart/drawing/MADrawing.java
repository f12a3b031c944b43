/*
 * Draws one polyline per enabled moving average, keyed by the average's group number, and builds
 * the legend text for one entry. updateValues widens the range by every enabled value. update then
 * appends each entry's mapped point to its group's path, creating a path the first time a group
 * appears. draw strokes each path in the colour MA gives for its group, clipped to the plot.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.MA;
import com.obrerix.ikvstockchart.entry.ValueRange;
import com.obrerix.ikvstockchart.render.Renderer;

import java.util.List;

/**
 * The moving averages the chart's settings enable, one line each, in their colours.
 */
public class MADrawing extends ChartDrawing {

    /**
     * Paths by group. They are reset between passes but never removed, so a group seen once keeps
     * an empty path.
     */
    private final SparseArray<Path> paths = new SparseArray<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] point = new float[2];

    @Override
    public void attach(Renderer viewport) {
        super.attach(viewport);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(config.lineStrokeWidth);
    }

    @Override
    public void updateValues(ValueRange targetRange, int index, ChartEntry next) {
        List<MA.Display> values = next.getMaValues();
        // Entries without averages add nothing to the range.
        if (values == null) return;
        for (MA.Display display : values) {
            if (display.isEnable()) targetRange.extendRange(display.value);
        }
    }

    @Override
    public void update(int start, int end, int index) {
        if (index == start) {
            // The first update of a pass empties every group's path.
            for (int i = 0; i < paths.size(); i++) paths.valueAt(i).reset();
        }
        List<MA.Display> values = renderer.getEntry(index).getMaValues();
        if (values == null) return;
        for (MA.Display display : values) {
            // Disabled or NaN values add no point, and the next valid point is joined straight to
            // the last one, so a gap is bridged rather than broken.
            if (!display.isEnable() || Float.isNaN(display.value)) continue;
            Path path = paths.get(display.group);
            if (path == null) {
                path = new Path();
                paths.put(display.group, path);
            }
            // The point sits in the middle of the entry's slot.
            point[0] = index + 0.5f;
            point[1] = display.value;
            renderer.mapPoints(point);
            // The first valid point of a group starts its path; later points extend it.
            if (path.isEmpty()) path.moveTo(point[0], point[1]);
            else path.lineTo(point[0], point[1]);
        }
    }

    @Override
    public void draw(Canvas canvas, int start, int end, float min, float max) {
        if (!isEnabled()) return;
        canvas.save();
        canvas.clipRect(plotRect);
        for (int i = 0; i < paths.size(); i++) {
            linePaint.setColor(MA.getColor(config, paths.keyAt(i)));
            canvas.drawPath(paths.valueAt(i), linePaint);
        }
        canvas.restore();
    }

    @Override
    public SpannableStringBuilder getLegend(int offset) {
        ChartEntry entry = renderer != null ? renderer.getEntry(offset) : null;
        if (entry == null || entry.getMaValues() == null) return null;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Negative decimals are taken as zero. With 2 decimals the format is "MA%d:%.2f ", giving
        // text such as "MA5:12.34 ".
        String format = "MA%d:%." + Math.max(0, config.getDecimals()) + "f ";
        for (MA.Display display : entry.getMaValues()) {
            if (!display.isEnable()) continue;
            // A NaN average shows as dashes, as in "MA10:-- ".
            String text = Float.isNaN(display.value) ? "MA" + display.cycle + ":-- " : String.format(format, display.cycle, display.value);
            builder.append(text);
            // Colours only the text just appended, so each average keeps its group's colour.
            builder.setSpan(new ForegroundColorSpan(MA.getColor(config, display.group)), builder.length() - text.length(),
                    builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
