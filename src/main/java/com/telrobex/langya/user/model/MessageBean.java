/*
 * Every field is read-only except readStatus, which the list sets to 1 after a tap so the row
 * shows as read without a reload.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

/**
 * One message of a category; readStatus 1 means read.
 */
public class MessageBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String jumpUrl;
    /**
     * Kept as text; the list parses it into the next page's cursor, and a value that does not
     * parse leads to a refresh from the first page.
     */
    private String createTimeStamp;
    private Integer msgType;
    private Integer readStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getCreateTimeStamp() {
        return createTimeStamp;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }
}
