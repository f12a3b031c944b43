/*
 * Callback contract with one no-argument method, fired to report an event.
 */
package com.telrobex.langya.search.keyboard;

public interface KeyboardCallback {
    void onEvent();
}
