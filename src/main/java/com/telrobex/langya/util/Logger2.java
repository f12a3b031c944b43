/*
 * Static logging helpers. logWithClass and logFormat build the message with String.format and pass
 * it to logMessage; the other entry points take their text as given.
 */
package com.telrobex.langya.util;

/**
 * 日志封装类
 */
public class Logger2 {
    private static final String TAG = "Kay";

    public static void logWithClass(Class cls, String msg, Object... args) {
        // The class prefix is joined before formatting. For example, logWithClass(Foo.class,
        // "n=%d", 3) builds "#[Foo]#--n=3". Mismatched arguments make String.format throw.
        logMessage(String.format("#[" + cls.getSimpleName() + "]#--" + msg, args));
    }

    public static void logWithTag(String tag, String msg) {
    }

    public static void logFormatWithTag(String tag, String msg, Object... args) {
    }

    public static void logFormat(String msg, Object... args) {
        logMessage(String.format(msg, args));
    }

    public static void logMessage(String msg) {
    }

    public static void logPlain(String msg) {
    }
}
