/*
 * Body of the category list request; queryType is sent as given.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class MessageTypeReq implements Serializable {

    public int queryType;

    public MessageTypeReq(int queryType) {
        this.queryType = queryType;
    }
}
