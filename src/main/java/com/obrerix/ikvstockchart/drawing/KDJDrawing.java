/*
 * Plots each entry's K, D and J as three lines in the first three average colours; any line number
 * past 1 reads J.
 */
package com.obrerix.ikvstockchart.drawing;

import com.obrerix.ikvstockchart.entry.ChartEntry;

/**
 * KDJ: the K, D and J lines.
 */
public class KDJDrawing extends LineSeriesDrawing {

    public KDJDrawing() {
        super(3, "K", "D", "J");
    }

    @Override
    protected float getValue(ChartEntry entry, int line) {
        return line == 0 ? entry.getK() : line == 1 ? entry.getD() : entry.getJ();
    }
}
