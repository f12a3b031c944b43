/*
 * Writes String.format-formatted debug messages to Logcat under the tag "PUSH".
 */
package com.telrobex.push;

import android.util.Log;

public class PushLog {

    public static void log(String format, Object ...args) {

        Log.d("PUSH", String.format(format, args));
    }
}
