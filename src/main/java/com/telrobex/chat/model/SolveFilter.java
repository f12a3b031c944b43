/*
 * Static filter over SolveSource; its message argument is never read.
 */
package com.telrobex.chat.model;

public final class SolveFilter {

    /**
     * 当前总是不接收该消息
     */
    public static boolean accepts(SolveSource message) {
        return false;
    }
}
