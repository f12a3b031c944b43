/*
 * Answer of the unread check; the flag is boxed, so it can be null as well as a number.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class MessageUnreadRes implements Serializable {

    private Integer hasUnReadMsg;

    public Integer getHasUnReadMsg() {
        return hasUnReadMsg;
    }
}
