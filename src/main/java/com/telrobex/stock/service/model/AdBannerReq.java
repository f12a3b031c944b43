/*
 * Carries the ad slot id for a custom ad request. The id is fixed at construction and only read
 * back.
 */
package com.telrobex.stock.service.model;

import java.io.Serializable;

/**
 * 自定义广告请求
 */

public class AdBannerReq implements Serializable {

    private String advPositionId;

    public AdBannerReq(String advPositionId) {
        this.advPositionId = advPositionId;
    }

    public String getAdvPositionId() {
        return advPositionId;
    }

}
