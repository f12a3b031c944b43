/*
 * Formats arguments with String.format and logs them under WidgetDebug.
 */
package com.telrobex.widget.viewpager;

import android.util.Log;

public class DebugLog {
    public static void d(String formatter, Object... args) {
        Log.d("WidgetDebug", String.format(formatter, args));
    }
}
