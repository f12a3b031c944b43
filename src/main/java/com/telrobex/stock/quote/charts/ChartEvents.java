/*
 * Static hooks for chart highlight and orientation events, each taking a
 * ChartFragment.ChartCallback. Every hook here has an empty body and ignores its arguments, and
 * isHighlightEnabled returns true for any callback, null included.
 */
package com.telrobex.stock.quote.charts;

public final class ChartEvents {

    public static boolean isHighlightEnabled(ChartFragment.ChartCallback cb) {
        return true;
    }

    public static void onHighlightBegin(ChartFragment.ChartCallback cb) {
    }

    public static void onHighlightEnd(ChartFragment.ChartCallback cb) {
    }

    /**
     * Receives the highlighted price, volume and value plus the candle's high, low, open and
     * close, and does nothing with them.
     */
    public static void onCandleHighlight(ChartFragment.ChartCallback cb, float price, float volume, float value, float high, float low, float open, float close) {
    }

    public static void onTimeHighlight(ChartFragment.ChartCallback cb, float price, float volume, float value) {
    }

    public static void onTimeHighlightWithClose(ChartFragment.ChartCallback cb, float priceClose, float price, float volume, float value) {
    }

    public static void onOrientationChanged(ChartFragment.ChartCallback cb, boolean isPortrait) {
    }

}
