/*
 * Serializable original image that carries its URL and pixel size; isEmpty tells a caller whether
 * the data is enough to show the image at its aspect ratio.
 */
package com.telrobex.chat.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 消息里的原图：地址和像素尺寸。
 */
public class ImageOrigin implements Serializable {
    public String url;
    public int width;
    public int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * 没有地址或没有尺寸时无法按比例显示。
     */
    public boolean isEmpty() {
        // A zero or negative side counts as empty, so a width-to-height ratio computed after this
        // check has a positive denominator.
        return TextUtils.isEmpty(url) || width <= 0 || height <= 0;
    }
}
