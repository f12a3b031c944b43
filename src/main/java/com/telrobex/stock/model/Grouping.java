/*
 * Serializable name, number and type triple with a field-by-field comparison.
 */
package com.telrobex.stock.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Grouping implements Serializable {

    public String name;//名称: 沪
    public String number;//代码: 000001
    public int type;//主要为板块时使用1,自选组使用组的id

    public Grouping(String name, String number, int type) {
        this.name = name;
        this.number = number;
        this.type = type;
    }

    public boolean isEqual(Grouping that) {
        // True only when that is non-null and all three fields match; TextUtils.equals counts two
        // null names or numbers as equal.
        return !(null == that
                || !TextUtils.equals(that.name, name)
                || !TextUtils.equals(that.number, number)
                || that.type != type);
    }
}
