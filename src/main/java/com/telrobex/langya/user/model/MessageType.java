/*
 * Turns one category row's raw values into display text: the latest time as a short date and the
 * unread count capped for a badge.
 */
package com.telrobex.langya.user.model;

import android.text.format.DateFormat;

import java.io.Serializable;

/**
 * One message category of the message centre, with its latest message and unread count.
 */
public class MessageType implements Serializable {

    private Integer msgType;
    private String msgTypeName;
    private String latestMsgContent;
    private Long latestMsgTime;
    private int unReadCount;

    public Integer getMsgType() {
        return msgType;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public String getLatestMsgContent() {
        return latestMsgContent;
    }

    /**
     * The latest message's time as month, day and 24-hour time; empty when there is none.
     */
    public String getMessageTime() {
        // DateFormat.format takes latestMsgTime as epoch milliseconds in the device's time zone,
        // so a time on 5 March at 14:07 prints 03-05 14:07.
        return latestMsgTime == null ? "" : DateFormat.format("MM-dd HH:mm", latestMsgTime).toString();
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    /**
     * Counts above 99 show as "99+".
     */
    public String getUnreadCountText() {
        return unReadCount > 99 ? "99+" : String.valueOf(unReadCount);
    }
}
