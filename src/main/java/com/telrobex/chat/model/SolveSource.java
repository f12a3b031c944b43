/*
 * Contract for a source that reports a count, supported types, a title, a subtitle, and enabled
 * and visible flags.
 */
package com.telrobex.chat.model;

public interface SolveSource {
    int getCount();

    boolean isSupported(int type);

    String getTitle();

    String getSubtitle();

    boolean isEnabled();

    boolean isVisible();
}
