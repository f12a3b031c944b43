/*
 * Body of a read-all request, naming the category by its number.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class MessageReadAllReq implements Serializable {

    public int msgType;

    public MessageReadAllReq(int msgType) {
        this.msgType = msgType;
    }
}
