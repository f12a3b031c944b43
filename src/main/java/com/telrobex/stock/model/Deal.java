/*
 * Serializable record of one deal, with string price and volume and a content comparison.
 */
package com.telrobex.stock.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Deal implements Serializable {

    public int id;
    public String price;
    public String volume;
    public float maiMaiFangXiang;
    public String name;

    public Deal(int id, String name, String price, String volume, float maiMaiFangXiang) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.volume = volume;
        this.maiMaiFangXiang = maiMaiFangXiang;
    }

    /**
     * Compares name, price, volume and maiMaiFangXiang but not id; TextUtils.equals treats two
     * null strings as equal.
     */
    public boolean isEqual(Deal that) {
        return  null != that
                && TextUtils.equals(name, that.name)
                && TextUtils.equals(price, that.price)
                && TextUtils.equals(volume, that.volume)
                && maiMaiFangXiang == that.maiMaiFangXiang;
    }
}
