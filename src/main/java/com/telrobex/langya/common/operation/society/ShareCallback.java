/*
 * Callback for when a share starts and whether it succeeded.
 */
package com.telrobex.langya.common.operation.society;

public interface ShareCallback {
    void onShareStart(int platform);
    void onShareResult(int platform, boolean result);
}
