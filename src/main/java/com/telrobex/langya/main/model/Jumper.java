/*
 * Link target with an image, a description and a URL, plus an ad position id and name.
 */
package com.telrobex.langya.main.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

public class Jumper implements Serializable {

    public String image;
    public String description;
    public String url;
    public String advPositionId;
    public String advPositionName;

    public Uri getLinkUri() {
        try {
            // Any exception from parsing yields null instead of reaching the caller.
            return Uri.parse(url);
        } catch (Exception e) {
            return null;
        }
    }

    public String getLinkUrl() {
        return url;
    }

    /**
     * Compares only image, url and description, with TextUtils.equals treating two nulls as equal;
     * the ad position fields are ignored.
     */
    public boolean isEqual(Jumper jumper) {
        return jumper != null && TextUtils.equals(image, jumper.image) &&
                TextUtils.equals(url, jumper.url) &&
                TextUtils.equals(description, jumper.description);
    }

    @Override
    public String toString() {
        return String.format("\nJumper:{\nimage       :%s\ndescription :%s\nurl         :%s\n        }", image, description, url);
    }
}
