package com.telrobex.platform.common.widgets;

/**
 * Declares no members, so any class can implement it without adding code.
 */
public interface Marker {
}
