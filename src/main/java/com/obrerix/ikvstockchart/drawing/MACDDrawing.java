/*
 * Draws the MACD pane: the line series base class draws the value lines, and this class adds one
 * bar per visible entry from zero to its MACD value. The renderer calls updateValues per entry to
 * build the pane's range, then update per entry to grow the bar paths, then draw. The paths are
 * rebuilt from empty at the first update of each pass. The bars are filled before super.draw runs,
 * so the lines sit on top of them.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.ValueRange;

/**
 * MACD: the DIF and DEA lines over the MACD bars, rising bars above zero, falling ones below.
 */
public class MACDDrawing extends LineSeriesDrawing {

    private final Path risePath = new Path();
    private final Path fallPath = new Path();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] bar = new float[4];

    public MACDDrawing() {
        super(2, "DIF", "DEA", "MACD");
    }

    @Override
    protected float getValue(ChartEntry entry, int line) {
        return line == 0 ? entry.getDif() : line == 1 ? entry.getDea() : entry.getMacd();
    }

    @Override
    public void updateValues(ValueRange targetRange, int index, ChartEntry next) {
        super.updateValues(targetRange, index, next);
        // Keeps zero in the range so every bar has its base inside the pane, even when all MACD
        // values share a sign.
        targetRange.extendRange(next.getMacd(), 0);
    }

    @Override
    public void update(int start, int end, int index) {
        super.update(start, end, index);
        // The first update of a render pass clears the bars of the previous pass.
        if (index == start) {
            risePath.reset();
            fallPath.reset();
        }
        float macd = renderer.getEntry(index).getMacd();
        // With candleGap 0.1, the bar for entry 5 spans slots 5.1 to 5.9, from value zero to the
        // MACD value.
        bar[0] = index + config.candleGap;
        bar[1] = 0;
        bar[2] = index + 1 - config.candleGap;
        bar[3] = macd;
        // After mapping, y grows downward, so the min and max on the next line give the top and
        // bottom whichever side of zero the value is; a value of exactly zero counts as rising.
        renderer.mapPoints(bar);
        (macd >= 0 ? risePath : fallPath).addRect(bar[0], Math.min(bar[1], bar[3]), bar[2],
                Math.max(bar[1], bar[3]), Path.Direction.CW);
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
        canvas.restore();
        super.draw(canvas, start, end, min, max);
    }
}
