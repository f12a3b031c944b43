/*
 * Serializable request holding one advertising position id, set once at construction.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

public class AdvertReq implements Serializable {

    private String advPositionId;

    public AdvertReq(String advPositionId) {
        this.advPositionId = advPositionId;
    }

    public String getAdvPositionId() {
        return advPositionId;
    }
}
