/*
 * Serializable holder for one ad response entry: the image name and address, the jump address, an
 * action type and the slot id and name.
 */
package com.telrobex.stock.service.model;

import java.io.Serializable;

public class AdBannerResp implements Serializable {

    public String string;
    public String advImageName;
    public String advJumpUrl;
    public int actionType;
    public String advImageUrl;
    public String advPositionId;
    public String advPositionName;
}
