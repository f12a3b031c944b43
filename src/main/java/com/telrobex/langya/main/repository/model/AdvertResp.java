/*
 * One advert as received: its image, its name, its jump link and the position it belongs to.
 */
package com.telrobex.langya.main.repository.model;

import java.io.Serializable;

public class AdvertResp implements Serializable {

    public String advImageUrl;
    public String advImageName;
    public String advJumpUrl;
    public String advPositionId;
    public String advPositionName;
}
