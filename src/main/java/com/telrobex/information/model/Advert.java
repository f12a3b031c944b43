/*
 * A serializable advert holding the image address, the link it opens and the position name, each
 * returned as stored by its getter.
 */
package com.telrobex.information.model;

import java.io.Serializable;

/**
 * 发现页顶部广告：与其他广告位同一接口返回的图片、跳转链接和广告位名称。
 */
public class Advert implements Serializable {

    public String advImageUrl;
    public String advJumpUrl;
    public String advPositionName;

    public String getImage() {
        return advImageUrl;
    }

    public String getUrl() {
        return advJumpUrl;
    }

    public String getAdvPositionName() {
        return advPositionName;
    }
}
