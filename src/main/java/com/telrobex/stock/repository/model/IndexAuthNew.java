/*
 * Both fields are private with getters only, so nothing outside this class sets them. authFlag is
 * a boxed Integer and may be null.
 */
package com.telrobex.stock.repository.model;

import java.io.Serializable;

/**
 * One indicator of the batch indicator query: its code, and authFlag 1 when the user may use it.
 */
public class IndexAuthNew implements Serializable {

    private String code;
    private Integer authFlag;

    public String getCode() {
        return code;
    }

    public Integer getAuthFlag() {
        return authFlag;
    }
}
