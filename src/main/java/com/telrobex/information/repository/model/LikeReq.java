/*
 * Like request built by toInfo, which fills a fixed entity type code and maps like true to YES (1)
 * and false to NO (2).
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

public class LikeReq implements Serializable {

    public static final int YES = 1;
    public static final int NO = 2;

    public String entityTypeCode;
    public String sourceId;
    public int status;

    public static final LikeReq toInfo(String sourceId, boolean like) {
        LikeReq request = new LikeReq();
        request.entityTypeCode = "INFORMATION_INFO"; //固定值
        request.sourceId = sourceId;
        request.status = like ? YES : NO;
        return request;
    }

}
