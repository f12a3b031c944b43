/*
 * Request body naming one advert position; the constructor sets the only field, the position code.
 */
package com.telrobex.langya.main.repository.model;

import java.io.Serializable;

public class AdvertReq implements Serializable {

    /**
     * The advert position code, such as "kaiping" for the splash or "shouye_banner".
     */
    public String advPositionCode;

    public AdvertReq(String advPositionCode) {
        this.advPositionCode = advPositionCode;
    }
}
