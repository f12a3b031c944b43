/*
 * Holds one ad banner's image address, description, link and ad slot fields as a serializable
 * value. It compares banners by image, url and description, formats them for logs, and turns the
 * link into a Uri.
 */
package com.telrobex.stock.service.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * banner bean
 */

public class AdBanner implements Serializable {
    /**
     * NO.1 image -- 图片地址
     */
    public String image;

    /**
     * NO.2 description -- 描述
     */
    public String description;

    /**
     * NO.3 url -- 链接地址
     */
    public String url;

    /**
     * 广告标签
     */
    public String advPositionName;

    /**
     * 广告位id
     */
    public String advPositionId;

    /**
     * 是否相等
     *
     * @param banner 等待比较的对象
     */
    public boolean isEqual(AdBanner banner) {
        // TextUtils.equals treats two nulls as equal, so fields that are null on both sides count
        // as a match. advPositionName and advPositionId are not compared, so two banners in
        // different slots can still be equal.
        return !(
                // check null
                banner == null
                        // check image
                        || !TextUtils.equals(image, banner.image)
                        // check url
                        || !TextUtils.equals(url, banner.url)
                        // check description
                        || !TextUtils.equals(description, banner.description)
        );
    }

    @Override
    public String toString() {
        // Each field name is left-aligned and padded to 11 characters. The empty last argument,
        // padded to 8, indents the closing brace.
        return String.format("\nAdBanner:{\n%-11s :%s\n%-11s :%s\n%-11s :%s\n%8s}",
                "image", image,
                "description", description,
                "url", url,
                "");
    }


    /**
     * 数据转成URI
     */
    public Uri getLinkUri() {

        Uri uri = null;
        // If Uri.parse throws, the exception is swallowed and the method returns null.
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
        }
        return uri;
    }

    public String getLinkUrl() {
        return url;
    }
}
