/*
 * Request body carrying a column set code; the field is public, so it can also change after
 * construction.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

/**
 * desc: 请求获取栏目
 */
public class ColumnsRequest implements Serializable {
    public String columnSetCode;

    public ColumnsRequest(String columnSetCode) {
        this.columnSetCode = columnSetCode;
    }

    public String getColumnSetCode() {
        return columnSetCode;
    }
}
