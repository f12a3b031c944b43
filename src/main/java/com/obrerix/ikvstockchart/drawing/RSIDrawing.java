/*
 * Draws three RSI lines through the line series base class, with getValue choosing which RSI field
 * feeds each line.
 */
package com.obrerix.ikvstockchart.drawing;

import com.obrerix.ikvstockchart.entry.ChartEntry;

/**
 * RSI over 6, 12 and 24 entries.
 */
public class RSIDrawing extends LineSeriesDrawing {

    public RSIDrawing() {
        super(3, "RSI6", "RSI12", "RSI24");
    }

    @Override
    protected float getValue(ChartEntry entry, int line) {
        return line == 0 ? entry.getRsi6() : line == 1 ? entry.getRsi12() : entry.getRsi24();
    }
}
