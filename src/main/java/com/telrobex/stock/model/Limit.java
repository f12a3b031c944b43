/*
 * Serializable pair of rising and falling limit values with no behavior.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * 涨跌类型
 */
public class Limit implements Serializable {
    public float rasingLimit;
    public float limitDown;

}
