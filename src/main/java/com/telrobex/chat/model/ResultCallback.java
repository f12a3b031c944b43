/*
 * Callback that delivers a single boolean outcome through onResult.
 */
package com.telrobex.chat.model;

public interface ResultCallback {
    void onResult(boolean result);
}
