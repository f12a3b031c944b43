/*
 * Holds every style value of a chart in public fields with defaults, plus a map of keyed colours
 * behind the ColorStore methods. Drawings read the fields through the config they are attached
 * with. Values copied at attach time, such as stroke widths, only change after a layout reattaches
 * the drawings, which setSizeColor on the container triggers.
 */
package com.obrerix.ikvstockchart.entry;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The sizes, colours and texts one chart draws with. The chart views fill it from their resources
 * and hand it to the render, which gives it to every drawing it attaches.
 */
public class SizeColor implements ColorStore {

    /**
     * Keyed colours; a key that was never set reads as gray.
     */
    private final Map<String, Integer> colors = new HashMap<>();

    /** Icon drawn in a pane's title tab, after the index name. */
    public Drawable indexActionDrawable;

    /** Height of the main pane, of each index pane, and of the gap above an index pane. */
    public float mainHeight;
    public float indexHeight;
    public float spacing;
    /** Height of the time labels under the main pane. */
    public float labelHeight;

    /** Space between the view's edges and the panes. */
    public float contentPaddingLeft;
    public float contentPaddingTop;
    public float contentPaddingRight;
    public float contentPaddingBottom;

    /**
     * Defaults used until the chart views set these from their resources.
     */
    public int gridColor = Color.LTGRAY;
    public float gridWidth = 1;
    public int axisColor = Color.GRAY;
    public float axisWidth = 1;
    public float axisTextSize = 24;
    public int axisTextColor = Color.GRAY;
    public float labelTextSize = 24;
    public int labelTextColor = Color.DKGRAY;

    /** A pane's title tab: spacings, corner, colours and text size. */
    public float legendSpacing;
    public float titleSpacing;
    public float titlePadding;
    public float titleCorner;
    public int titleBackgroundColor = Color.LTGRAY;
    public int titleTextColor = Color.GRAY;
    public int titleNameColor = Color.DKGRAY;
    public float titleTextSize = 24;

    public String loadingText;
    public float loadingTextSize = 28;
    public int loadingTextColor = Color.GRAY;
    public String errorText;
    public float errorTextSize = 28;
    public int errorTextColor = Color.GRAY;

    /**
     * riseColor and fallColor fill the MACD bars and volume bars of rising and falling entries;
     * flatColor fills unchanged volume bars.
     */
    public int riseColor = Color.RED;
    public int fallColor = Color.rgb(0, 153, 0);
    public int flatColor = Color.GRAY;
    public int overlyingColor = Color.BLUE;

    /** The crosshair: line colour and width, and its value labels. */
    public int highlightColor = Color.DKGRAY;
    public float highlightWidth = 1;
    public int highlightTextColor = Color.GRAY;
    public int markerTextColor = Color.WHITE;
    public float markerTextSize = 24;
    public int markerBackgroundColor = Color.DKGRAY;
    public float markerHeight = 36;
    public float markerPadding = 8;

    /** The time chart's lines: previous close, average, price line width and the fill under it. */
    public int previousColor = Color.GRAY;
    public int averageColor = Color.rgb(255, 153, 0);
    public float timeLineWidth = 2;
    public int shaderStartColor = Color.argb(64, 51, 102, 204);
    public int shaderEndColor = Color.argb(0, 51, 102, 204);

    /** Candles: the gap on each side of a body as a part of a slot, and the outline width. */
    public float candleGap = 0.1f;
    public float candleStrokeWidth = 2;
    /**
     * Stroke width of the moving average and overlaid lines, read when those drawings attach.
     */
    public float lineStrokeWidth = 2;

    /** Decimal places of prices and values. */
    public int precision = 2;

    @Override
    public int getColor(String key) {
        Integer color = colors.get(key);
        return color != null ? color : Color.GRAY;
    }

    @Override
    public void setColor(String key, int color) {
        colors.put(key, color);
    }

    /**
     * getDecimals and setDecimalDigits read and write the same precision field.
     */
    public int getDecimals() {
        return precision;
    }

    public void setDecimalDigits(int digits) {
        precision = digits;
    }

    public DecimalFormat getNumberFormat() {
        // Builds "0" plus a point and one zero per decimal place: precision 2 gives "0.00", while
        // 0 or a negative precision gives "0" with no fraction.
        StringBuilder pattern = new StringBuilder("0");
        if (precision > 0) {
            pattern.append('.');
            for (int i = 0; i < precision; i++) pattern.append('0');
        }
        return new DecimalFormat(pattern.toString());
    }
}
