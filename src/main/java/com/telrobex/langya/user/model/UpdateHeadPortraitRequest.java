/*
 * Body of the avatar change, carrying the image address and a platform type string.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class UpdateHeadPortraitRequest implements Serializable {

    public String headImageUrl;
    public String platformType;

    public UpdateHeadPortraitRequest(String headImageUrl, String platformType) {
        this.headImageUrl = headImageUrl;
        this.platformType = platformType;
    }
}
