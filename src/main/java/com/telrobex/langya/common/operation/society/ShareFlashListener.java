/*
 * Share callback that also receives a bitmap prepared for sharing.
 */
package com.telrobex.langya.common.operation.society;

import android.graphics.Bitmap;

public interface ShareFlashListener extends ShareCallback {
    void onBitmapReady(Bitmap bitmap, int platform);
}
