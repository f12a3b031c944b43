/*
 * Body of a read request, naming one message by its id.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class MessageReadReq implements Serializable {

    public String messageId;

    public MessageReadReq(String messageId) {
        this.messageId = messageId;
    }
}
