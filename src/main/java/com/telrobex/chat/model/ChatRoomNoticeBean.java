/*
 * Serializable notice entry: a content string paired with its ptime string.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class ChatRoomNoticeBean implements Serializable {

    public String content;
    public String ptime;
}
