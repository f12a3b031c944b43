/*
 * Per-tag logging front end that forwards each call, with its tag, to one sink shared by all
 * loggers. create gives the instance its tag and falls back to "GLog" when the tag is null or
 * empty. setSink installs the shared destination. While no sink is set, every log call is dropped
 * without output.
 */
package com.telrobex.platform.common;

import android.text.TextUtils;

/**
 * 日志。
 */
public class Logger2 {

    /**
     * Sink。
     */
    public interface Sink {
        void debug(String tag, String format, Object... values);

        void info(String tag, String format, Object... values);

        void error(String tag, String format, Object... values);

        void verbose(String tag, String format, Object... values);
    }

    private String tag = "GLog";
    /**
     * Static and read on every call, so calling setSink later also redirects loggers that were
     * created earlier.
     */
    private static Sink sink;

    public static Logger2 create(String tag) {
        Logger2 logger = new Logger2();
        logger.tag = TextUtils.isEmpty(tag) ? "GLog" : tag;
        return logger;
    }

    public static void setSink(Sink sink) {
        Logger2.sink = sink;
    }

    private Logger2() {

    }

    public void debug(String format, Object... values) {
        if (sink != null) {
            sink.debug(tag, format, values);
        }
    }

    /**
     * The short name the Kotlin repositories call for debug.
     */
    public void d(String format, Object... values) {
        debug(format, values);
    }

    public void info(String format, Object... values) {
        if (sink != null) {
            sink.info(tag, format, values);
        }
    }

    public void error(String format, Object... values) {
        if (sink != null) {
            sink.error(tag, format, values);
        }
    }

    public void verbose(String format, Object... values) {
        if (sink != null) {
            sink.verbose(tag, format, values);
        }
    }

}
