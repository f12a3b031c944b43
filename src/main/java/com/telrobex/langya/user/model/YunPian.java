/*
 * Serializable bean of public fields: a message, an integer status, client and device descriptors,
 * and an authcode.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class YunPian implements Serializable{

    public String msg;
    public int status;
    public String sdk;
    public String clienttype;
    public String cid;
    public String operator;
    public String release;
    public String model;
    public String authcode;
}
