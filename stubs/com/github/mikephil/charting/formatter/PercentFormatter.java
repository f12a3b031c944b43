/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * writes a value with one decimal and a percent sign.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        // Writes no thousands separator, unlike the library's formatter, which groups digits.
        return String.format(Locale.US, "%.1f %%", value);
    }
}
