/*
 * Pairs a key with an optional ChartDrawing. The index counts as enabled exactly when a drawing is
 * attached, so setDrawing(null) turns it off.
 */
package com.obrerix.ikvstockchart.entry;

import com.obrerix.ikvstockchart.drawing.ChartDrawing;

import java.io.Serializable;

public class Index implements Serializable {

    private ChartDrawing drawing;
    private final String key;

    public Index(String key, ChartDrawing drawing) {
        this.key = key;
        this.drawing = drawing;
    }

    /**
     * Starts disabled until setDrawing supplies a drawing.
     */
    public Index(String key) {
        this.key = key;
    }

    public ChartDrawing getDrawing() {
        return drawing;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return drawing != null;
    }

    public void setDrawing(ChartDrawing drawing) {
        this.drawing = drawing;
    }
}
