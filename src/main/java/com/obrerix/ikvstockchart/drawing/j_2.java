package com.obrerix.ikvstockchart.drawing;

import com.obrerix.ikvstockchart.entry.ChartEntry;

/**
 * KDJ: the K, D and J lines.
 */
public class j_2 extends LineSeriesDrawing {

    public j_2() {
        super(3, "K", "D", "J");
    }

    @Override
    protected float getValue(ChartEntry entry, int line) {
        return line == 0 ? entry.getK() : line == 1 ? entry.getD() : entry.getJ();
    }
}
