/*
 * Share callback that is also told which platform the user picked.
 */
package com.telrobex.langya.common.operation.society;

public interface SharePlatformListener extends ShareCallback {

    void onPlatformSelected(int platform);

}
