/*
 * Fills a new SizeColor with lengths converted from dp and text sizes from sp, so text also
 * follows the user's font scale. Fields not set here keep whatever SizeColor starts with.
 */
package com.obrerix.ikvstockchart.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.obrerix.ikvstockchart.entry.SizeColor;

/**
 * Makes a chart style with sizes for the screen's density; the views then set what their
 * resources give.
 */
public class SizeColorFactory {

    public static SizeColor create(Context context, AttributeSet attrs, int defStyleAttr) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        SizeColor style = new SizeColor();
        // dp scales by density: at density 2 the 200 dp main pane is 400 px tall.
        style.mainHeight = dp(metrics, 200);
        style.indexHeight = dp(metrics, 80);
        style.spacing = dp(metrics, 20);
        style.labelHeight = dp(metrics, 16);
        style.contentPaddingLeft = style.contentPaddingTop = dp(metrics, 1);
        style.contentPaddingRight = style.contentPaddingBottom = dp(metrics, 1);
        // sp scales by density times font scale: 10 sp at density 2 with font scale 1.3 gives 26
        // px.
        style.axisTextSize = style.labelTextSize = style.titleTextSize = sp(metrics, 10);
        style.loadingTextSize = style.errorTextSize = sp(metrics, 12);
        style.markerTextSize = sp(metrics, 10);
        style.markerHeight = dp(metrics, 16);
        style.markerPadding = dp(metrics, 4);
        style.legendSpacing = style.titleSpacing = dp(metrics, 4);
        style.titlePadding = dp(metrics, 2);
        style.titleCorner = dp(metrics, 2);
        // Candle outlines, index lines and the time line all share one 1 dp stroke.
        style.candleStrokeWidth = style.lineStrokeWidth = style.timeLineWidth = dp(metrics, 1);
        return style;
    }

    private static float dp(DisplayMetrics metrics, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }

    private static float sp(DisplayMetrics metrics, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics);
    }
}
