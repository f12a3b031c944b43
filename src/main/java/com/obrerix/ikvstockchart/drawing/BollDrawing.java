/*
 * Draws the BOLL mid, upper and lower lines from each entry's BOLL.Display. update() is called per
 * index and appends that entry's three points, mapped to pixels, to three paths, clearing them
 * when the index equals start. draw() then strokes the paths inside plotRect. updateValues widens
 * the value range with the upper and lower values, and getLegend builds colored text for the entry
 * at an offset.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.obrerix.ikvstockchart.entry.BOLL;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.EntrySet;
import com.obrerix.ikvstockchart.entry.ValueRange;
import com.obrerix.ikvstockchart.render.Renderer;

/**
 * 管道线
 */
public class BollDrawing extends ChartDrawing {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Three x,y pairs in data units, mid, upper and lower, mapped to pixels in place.
     */
    protected final float[] coords = new float[6];

    /**
     * Kept across update calls so one pass builds a whole line.
     */
    protected final Path midPath = new Path();
    protected final Path upPath = new Path();
    protected final Path dnPath = new Path();

    /**
     * The first point starts the path and later points join it with a line, so a skipped NaN point
     * is bridged by the segment to the next valid point.
     */
    protected void appendPoint(Path path, float x, float y) {
        if (path.isEmpty()) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
    }

    @Override
    public void updateValues(ValueRange targetRange, int index, ChartEntry next) {
        BOLL.Display point = next.getBoll();
        if (point != null) {
            // Only the up and dn values are passed; entries without a display leave the range
            // unchanged.
            targetRange.extendRange(point.upValue, point.dnValue);
        }
    }

    @Override
    public void drawBackground(Canvas canvas, boolean highlight) {

    }

    @Override
    public void draw(Canvas canvas, int start, int end, float min, float max) {
        if (!isEnabled()) return;

        // The clip keeps the lines inside plotRect. The save/restore pair undoes it.
        canvas.save();
        canvas.clipRect(plotRect);

        if (!midPath.isEmpty()) {
            // One paint is shared, so the color is set before each path.
            paint.setColor(BOLL.getMbColor(config));
            canvas.drawPath(midPath, paint);
        }
        if (!upPath.isEmpty()) {
            paint.setColor(BOLL.getUpColor(config));
            canvas.drawPath(upPath, paint);
        }
        if (!dnPath.isEmpty()) {
            paint.setColor(BOLL.getDnColor(config));
            canvas.drawPath(dnPath, paint);
        }

        canvas.restore();
    }

    @Override
    public void attach(Renderer viewport) {
        super.attach(viewport);
        // Paint settings come from config, so they are applied here, after super.attach.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(config.lineStrokeWidth);
    }

    @Override
    public void update(int start, int end, int index) {
        if (!isEnabled()) return;

        // A pass starting at start clears the previous pass's lines.
        if (start == index) {
            midPath.reset();
            upPath.reset();
            dnPath.reset();
        }

        EntrySet collection = renderer.getEntrySet();
        ChartEntry entry = collection.getEntry(index);
        if (entry != null) {
            BOLL.Display display = entry.getBoll();
            if (display != null) {

                // x is index + 0.5, the center of the entry's slot; for example, index 3 gives
                // 3.5.
                coords[0] = index + 0.5f;
                coords[1] = display.mbValue;
                coords[2] = index + 0.5f;
                coords[3] = display.upValue;
                coords[4] = index + 0.5f;
                coords[5] = display.dnValue;
                renderer.mapPoints(coords);

                // Disabled or NaN lines skip this point; the chosen color is also stored on the
                // display object.
                if (display.isMbEnable() && !Float.isNaN(display.mbValue)) {
                    display.mbColor = BOLL.getMbColor(config);
                    appendPoint(midPath, coords[0], coords[1]);
                }

                if (display.isUpEnable() && !Float.isNaN(display.upValue)) {
                    display.upColor = BOLL.getUpColor(config);
                    appendPoint(upPath, coords[2], coords[3]);
                }

                if (display.isDnEnable() && !Float.isNaN(display.dnValue)) {
                    display.dnColor = BOLL.getDnColor(config);
                    appendPoint(dnPath, coords[4], coords[5]);
                }
            }
        }
    }

    @Override
    public SpannableStringBuilder getLegend(int offset) {
        if (isEnabled()) {
            EntrySet collection = renderer.getEntrySet();
            ChartEntry entry = collection.getEntry(offset);
            if (entry != null) {
                BOLL.Display display = entry.getBoll();

                SpannableStringBuilder builder = new SpannableStringBuilder();
                if (display != null) {

                    // config.getDecimals() of 2 gives "%.2f ", so an upper value of 12.5 becomes
                    // "UP:12.50 "; a negative count falls back to 0 decimals.
                    String format = "%." + Math.max(0, config.getDecimals()) + "f ";

                    String suffix;
                    if (display.isUpEnable()) {

                        if (!Float.isNaN(display.upValue)) {
                            suffix = String.format("UP:" + format, display.upValue);
                        } else {
                            suffix = "UP:-- ";
                        }

                        builder.append(suffix);
                        // The span starts at length minus suffix length, so it covers only the
                        // text just appended.
                        builder.setSpan(new ForegroundColorSpan(BOLL.getUpColor(config)), builder.length() - suffix.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    }
                    if (display.isMbEnable()) {
                        if (!Float.isNaN(display.mbValue)) {
                            suffix = String.format("MID:" + format, display.mbValue);
                        } else {
                            suffix = "MB:-- ";
                        }

                        builder.append(suffix);
                        builder.setSpan(new ForegroundColorSpan(BOLL.getMbColor(config)), builder.length() - suffix.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if (display.isDnEnable()) {
                        if (!Float.isNaN(display.dnValue)) {
                            suffix = String.format("LOW:" + format, display.dnValue);
                        } else {
                            suffix = "DN:-- ";
                        }

                        builder.append(suffix);
                        builder.setSpan(new ForegroundColorSpan(BOLL.getDnColor(config)), builder.length() - suffix.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                } else {
                    // An entry without a display shows a placeholder instead of values.
                    builder.append("  --");
                }

                return builder;
            }
        }

        // null when the drawing is disabled or no entry exists at offset.
        return null;
    }
}
