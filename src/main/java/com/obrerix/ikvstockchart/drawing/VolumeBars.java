/*
 * Draws filled volume bars for the visible entries, split into three paths by colour and drawn in
 * rise, fall, flat order. updateValues keeps zero and each volume in the range. update adds one
 * rectangle per entry to the path picked by that entry's direction, and draw fills the three paths
 * clipped to the plot.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.ValueRange;

/**
 * Volume bars from zero, coloured by whether the entry closed above its open (or, when equal,
 * above the close before it).
 */
abstract class VolumeBars extends ChartDrawing {

    private final Path risePath = new Path();
    private final Path fallPath = new Path();
    private final Path flatPath = new Path();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] bar = new float[4];

    @Override
    public void updateValues(ValueRange targetRange, int index, ChartEntry next) {
        targetRange.extendRange(0, next.getVolume());
    }

    @Override
    public void update(int start, int end, int index) {
        // The first update of a pass empties all three paths.
        if (index == start) {
            risePath.reset();
            fallPath.reset();
            flatPath.reset();
        }
        ChartEntry entry = renderer.getEntry(index);
        ChartEntry before = renderer.getEntry(index - 1);
        // Example: open 10 and close 10.5 compares with 10 and rises. Open and close both 10, with
        // a close of 10.2 before, compares with 10.2 and falls. Without an entry before, the set's
        // start offset is the reference.
        float reference = entry.getClose() != entry.getOpen() ? entry.getOpen()
                : before != null ? before.getClose() : renderer.getEntrySet().getStartOffset();
        bar[0] = index + config.candleGap;
        bar[1] = entry.getVolume();
        bar[2] = index + 1 - config.candleGap;
        // Bar runs from the volume down to zero; after mapping, bar[1] is the top for a
        // non-negative volume.
        bar[3] = 0;
        renderer.mapPoints(bar);
        Path path = entry.getClose() > reference ? risePath : entry.getClose() < reference ? fallPath : flatPath;
        path.addRect(bar[0], bar[1], bar[2], bar[3], Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas, int start, int end, float min, float max) {
        if (!isEnabled()) return;
        canvas.save();
        canvas.clipRect(plotRect);
        barPaint.setColor(config.riseColor);
        canvas.drawPath(risePath, barPaint);
        barPaint.setColor(config.fallColor);
        canvas.drawPath(fallPath, barPaint);
        barPaint.setColor(config.flatColor);
        canvas.drawPath(flatPath, barPaint);
        canvas.restore();
    }

    /**
     * A volume in 万 or 亿 once it reaches them.
     */
    static String formatVolume(float volume) {
        // Example: 123456789 gives "1.23亿" and 56789 gives "5.68万"; smaller volumes drop their
        // fraction.
        if (Math.abs(volume) >= 1e8f) return String.format("%.2f亿", volume / 1e8f);
        if (Math.abs(volume) >= 1e4f) return String.format("%.2f万", volume / 1e4f);
        return String.valueOf((long) volume);
    }
}
