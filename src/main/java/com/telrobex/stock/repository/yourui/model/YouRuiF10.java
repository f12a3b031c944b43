/*
 * Key and value pair with three extra text slots; the constructor sets only key and value, leaving
 * the texts null.
 */
package com.telrobex.stock.repository.yourui.model;

import java.io.Serializable;

public class YouRuiF10 implements Serializable {

    public String key;
    public String value;
    public String text1;
    public String text2;
    public String text3;

    public YouRuiF10(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
