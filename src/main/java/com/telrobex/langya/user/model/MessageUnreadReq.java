/*
 * Body of the unread check, with the same single queryType field as the category request.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class MessageUnreadReq implements Serializable {

    public int queryType;

    public MessageUnreadReq(int queryType) {
        this.queryType = queryType;
    }
}
