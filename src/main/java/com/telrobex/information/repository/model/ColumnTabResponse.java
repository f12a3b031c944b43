/*
 * A column set as read from the server: its code and display name, read-only and null until
 * filled.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

/**
 * 一个栏目集。
 */
public class ColumnTabResponse implements Serializable {
    private String columnSetCode;
    private String name;

    public String getColumnSetCode() {
        return columnSetCode;
    }

    public String getName() {
        return name;
    }
}
