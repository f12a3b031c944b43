/*
 * Builds the K-line chart's main pane with three drawings and a value updater that replaces their
 * own range updates. Each entry widens the range by its low and high, then by whatever the candles
 * field and the drawing group add. The CandleDrawing adds nothing to the range itself, because the
 * renderer uses the updater in place of every drawing's updateValues.
 */
package com.obrerix.ikvstockchart.render;

import com.obrerix.ikvstockchart.ChartBase;
import com.obrerix.ikvstockchart.drawing.CandleDrawing;
import com.obrerix.ikvstockchart.drawing.VolumeDrawing;
import com.obrerix.ikvstockchart.entry.ChartEntry;
import com.obrerix.ikvstockchart.entry.ValueRange;

/**
 * The K-line render: its main pane holds the candles with the highest and lowest prices marked,
 * and the main index (averages, bands, ...) over them; index panes follow.
 */
public class KLineRender extends ChartBase {

    private final VolumeDrawing candles = new VolumeDrawing();

    public KLineRender() {
        addRenderer(renderer);
        renderer.addDrawing(new CandleDrawing());
        renderer.addDrawing(candles);
        renderer.addDrawing(drawingGroup);
        renderer.setValueUpdater(new Renderer.ValueUpdater() {
            @Override
            public void updateValues(ValueRange range, int start, ChartEntry data) {
                range.extendRange(data.getLow(), data.getHigh());
                candles.updateValues(range, start, data);
                drawingGroup.updateValues(range, start, data);
            }
        });
    }
}
