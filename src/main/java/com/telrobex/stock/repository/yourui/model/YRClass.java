/*
 * Serializable record of one security's code, name, classification code, market type, last and
 * previous close prices and change rate.
 */
package com.telrobex.stock.repository.yourui.model;

import java.io.Serializable;

public class YRClass implements Serializable {

    public String seq;
    public String secuCode;
    public String chiName;
    public String conceptualClassiCode;
    public short mktype;
    public float lastPx;
    public float preClose;
    public float pxChangeRate;
    public String companycode;

}
