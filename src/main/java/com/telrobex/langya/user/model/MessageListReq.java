/*
 * Body of a message page request. It carries the paging cursor, the page size and the category,
 * for example null, 20 and 0 for the first page of the system list.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class MessageListReq implements Serializable {

    /**
     * The time of the last message already shown; null asks for the first page.
     */
    public Long lastMsgTime;
    public int pageSize;
    public int msgType;

    public MessageListReq(Long lastMsgTime, int pageSize, int msgType) {
        this.lastMsgTime = lastMsgTime;
        this.pageSize = pageSize;
        this.msgType = msgType;
    }
}
