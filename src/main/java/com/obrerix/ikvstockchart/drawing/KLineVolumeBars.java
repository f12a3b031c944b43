/*
 * Adds a title tab to the volume bars, along with a legend built from the entry's formatted
 * volume.
 */
package com.obrerix.ikvstockchart.drawing;

import android.graphics.Canvas;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.obrerix.ikvstockchart.entry.ChartEntry;

/**
 * The K line's volume pane; its legend is the format filled with the entry's volume, in the
 * given colour.
 */
public class KLineVolumeBars extends VolumeBars {

    private final String format;
    private final int color;

    public KLineVolumeBars(String format, int color) {
        this.format = format;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, boolean highlight) {
        // The tab and legend appear only once entries exist.
        if (isEnabled()) drawTitleAndLegend(canvas);
    }

    @Override
    public SpannableStringBuilder getLegend(int offset) {
        ChartEntry entry = renderer != null ? renderer.getEntry(offset) : null;
        if (entry == null) return null;
        // The format takes one argument, the formatted volume. One span covers the whole legend,
        // so drawColoredText draws it as a single run in the given colour.
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format(format, formatVolume(entry.getVolume())));
        builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
