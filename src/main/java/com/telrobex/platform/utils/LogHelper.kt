/*
 * Wraps android.util.Log behind static helpers that choose a priority and tag and all pass through
 * printLog, which drops everything unless isLoggable is true. Long messages are printed as
 * fixed-size slices so each slice fits in one logcat entry. A throwable's stack trace always
 * follows the message as a separate entry.
 */
package com.telrobex.platform.utils

import android.util.Log

class LogHelper {

    companion object {

        /**
         * These mirror the platform priority constants so callers can pass them to printLog
         * without importing Log.
         */
        const val VERBOSE = Log.VERBOSE
        const val DEBUG = Log.DEBUG
        const val INFO = Log.INFO
        const val WARN = Log.WARN
        const val ERROR = Log.ERROR

        private const val DEFAULT_TAG = "AppLog"

        // 定义日志长度限制
        private const val MAX_LOG_LENGTH = 4000

        /**
         * Global switch checked on every call. It is false by default, so nothing is logged until
         * a caller sets it to true.
         */
        var isLoggable: Boolean = false

        @JvmStatic
        fun debug(msg: String) {
            printLog(Log.DEBUG, DEFAULT_TAG, msg, null)
        }

        @JvmStatic
        fun debugWithTag(
            tag: String? = DEFAULT_TAG,
            msg: String?,
        ) {
            // An explicit null tag becomes an empty tag, not DEFAULT_TAG. The default applies only
            // when the argument is omitted.
            printLog(Log.DEBUG, tag.orEmpty(), msg.orEmpty(), null)
        }

        @JvmStatic
        fun error(msg: String) {
            printLog(Log.ERROR, DEFAULT_TAG, msg, null)
        }

        @JvmStatic
        fun errorWithTrace(
            tag: String,
            msg: String,
            tr: Throwable,
        ) {
            printLog(Log.ERROR, tag, msg, tr)
        }

        @JvmStatic
        fun info(msg: String) {
            printLog(Log.INFO, DEFAULT_TAG, msg, null)
        }

        // 核心打印逻辑
        fun printLog(
            priority: Int,
            tag: String,
            message: String,
            e: Throwable? = null,
        ) {
            if (!isLoggable) {
                return
            }

            // 如果日志长度小于等于 MAX_LOG_LENGTH，直接打印
            if (message.length <= MAX_LOG_LENGTH) {
                Log.println(priority, tag, message)
                if (e != null) {
                    Log.println(priority, tag, Log.getStackTraceString(e))
                }
            } else {
                // 如果日志过长，分段打印
                var start = 0
                // Slices by character index: a 9,500-character message prints as 0–4000, 4000–8000
                // and 8000–9500, giving three entries with the same tag and priority.
                while (start < message.length) {
                    val end = (start + MAX_LOG_LENGTH).coerceAtMost(message.length)
                    Log.println(priority, tag, message.substring(start, end))
                    start = end
                }
                if (e != null) {
                    Log.println(priority, tag, Log.getStackTraceString(e))
                }
            }
        }

        @JvmStatic
        fun verbose(msg: String) {
            printLog(Log.VERBOSE, DEFAULT_TAG, msg, null)
        }

        @JvmStatic
        fun warn(msg: String) {
            printLog(Log.WARN, DEFAULT_TAG, msg, null)
        }

        @JvmStatic
        fun warnWithTrace(
            tag: String,
            msg: String,
            tr: Throwable,
        ) {
            printLog(Log.WARN, tag, msg, tr)
        }
    }
}
