/*
 * Static helpers for stock quote display: colour lookups from resources, a map from price-movement
 * state to drawable, a coloured label and value span, and number formatters. Every float or double
 * formatter returns "--" for NaN. The signed variants add '+' only to positive values and leave
 * the '-' to DecimalFormat. formatLargeAmount scales large values into resource units and
 * otherwise falls back to formatAmountValue.
 */
package com.telrobex.stock;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import com.telrobex.stock.quote.R;

public class Stocks {

    /**
     * buildChangeText treats an incoming "--" the same as an empty value.
     */
    public static final String EMPTY_VALUE = "--";

    /**
     * ",##0.00" groups thousands and always shows two decimals. In a comma-and-dot locale, 12345.6
     * prints as 12,345.60.
     */
    private static final DecimalFormat priceFormat = new DecimalFormat(",##0.00");
    private static final DecimalFormat volumeFormat = new DecimalFormat(",##0");
    /**
     * Two decimals without grouping: 12345.6 prints as 12345.60.
     */
    private static final DecimalFormat plainFormat = new DecimalFormat("0.00");

    public enum State {NONE, RISE, FALL, EXCEPTION}

    public static int getFallColor(Context context) {
        return context.getResources().getColor(R.color.stock_fall);
    }

    public static int getRiseColor(Context context) {
        return context.getResources().getColor(R.color.stock_rise);
    }

    public static int getHintColor(Context context) {
        return context.getResources().getColor(R.color.text_hint);
    }

    public static int getMainColor(Context context) {
        return context.getResources().getColor(R.color.text_main);
    }

    /**
     * Positions in drawables are fixed: index 0 is RISE, 1 is FALL and 2 is NONE. A missing
     * position maps to null. EXCEPTION is never put, so get(EXCEPTION) returns null.
     */
    public static Map<State, Drawable> buildStateDrawables(Context context, int... drawables) {
        Map<State, Drawable> stateDrawableMap = new HashMap<>();
        stateDrawableMap.put(State.RISE, drawables.length > 0 ? context.getDrawable(drawables[0]) : null);
        stateDrawableMap.put(State.FALL, drawables.length > 1 ? context.getDrawable(drawables[1]) : null);
        stateDrawableMap.put(State.NONE, drawables.length > 2 ? context.getDrawable(drawables[2]) : null);
        return stateDrawableMap;
    }


    public static SpannableStringBuilder buildChangeText(Context context, String label, String value) {

        int color = getMainColor(context);

        // A leading '+' picks the rise colour and a leading '-' the fall colour. The sign is
        // dropped, so colour alone shows direction: "+1.23%" becomes "1.23%" in the rise colour.
        // An empty value or "--" shows "--" in the main colour.
        if(!TextUtils.isEmpty(value) && !TextUtils.equals(EMPTY_VALUE, value)) {

            if (value.startsWith("+")) {
                color = getRiseColor(context);
                value = value.substring(1);
            } else if (value.startsWith("-")) {
                color = getFallColor(context);
                value = value.substring(1);
            }

        } else {

            value = EMPTY_VALUE;

        }

        final String text = String.format("%s  %s", label, value);
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The span starts at label.length(), so it colours the two spaces and the value but not
        // the label. EXCLUSIVE_INCLUSIVE also colours text appended later at the end.
        builder.setSpan(colorSpan, label.length(), text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    public static String formatSignedPercent(float value) {
        if (Float.isNaN(value)) return EMPTY_VALUE;
        // 1.5f gives "+1.50%", -1.5f gives "-1.50%", and 0 gives "0.00%" with no sign.
        return String.format(value > 0 ? "+%s%s" : "%s%s",
                priceFormat.format(value), "%");
    }

    public static String formatPercent(float value) {
        if (Float.isNaN(value)) return EMPTY_VALUE;
        return String.format("%s%s",
                priceFormat.format(value), "%");
    }

    public static String formatTwoDecimals(double value) {
        if (Double.isNaN(value)) return EMPTY_VALUE;
        return plainFormat.format(value);
    }

    public static String formatSignedPrice(float value) {
        if (Float.isNaN(value)) return EMPTY_VALUE;
        return String.format(value > 0 ? "+%s" : "%s",
                priceFormat.format(value));
    }

    public static String formatPrice(float value) {
        if (Float.isNaN(value)) return EMPTY_VALUE;
        return priceFormat.format(value);
    }

    public static String formatSignedChange(float value) {
        if (Float.isNaN(value)) return EMPTY_VALUE;
        return String.format(value > 0 ? "+%s" : "%s",
                priceFormat.format(value));
    }

    public static String formatAmountValue(float value) {
        if (Float.isNaN(value)) return EMPTY_VALUE;
        return priceFormat.format(value);
    }

    public static String formatLargeAmount(Context context, float value) {
        // Above 10^8 the value is divided by 10^8 and given stock_unit2. Above 10^4 it is divided
        // by 10^4 and given stock_unit1. So 250000000 gives "2.50" followed by stock_unit2. NaN
        // fails both tests and reaches formatAmountValue, which returns "--".
        if (value > 100000000) {
            return String.format("%.2f%s", value / 100000000,
                    context.getResources().getString(R.string.stock_unit2));
        }

        if (value > 10000) {
            return String.format("%.2f%s", value / 10000,
                    context.getResources().getString(R.string.stock_unit1));
        }

        return formatAmountValue(value);
    }

    public static String formatSignedVolume(int value) {
        return String.format(value > 0 ? "+%s" : "%s",
                volumeFormat.format(value));
    }

    public static String formatVolume(int value) {
        // ",##0" drops decimals and groups thousands, so 1234567 gives 1,234,567.
        return volumeFormat.format(value);
    }
}
