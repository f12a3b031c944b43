/*
 * Generic response envelope: a numeric code, a message and a success flag around a data payload of
 * type T.
 */
package com.telrobex.stock.repository.yourui.model;

import java.io.Serializable;

public class YRHttpResult<T> implements Serializable {

    public int code;
    public String message;
    public boolean success;
    public T data;

}
