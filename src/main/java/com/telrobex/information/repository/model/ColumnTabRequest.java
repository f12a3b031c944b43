/*
 * Request body pairing a location code with a type; both are set once in the constructor and have
 * no getters.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

/**
 * 按位置查询栏目集。
 */
public class ColumnTabRequest implements Serializable {
    private String locationCode;
    private String type;

    public ColumnTabRequest(String locationCode, String type) {
        this.locationCode = locationCode;
        this.type = type;
    }
}
