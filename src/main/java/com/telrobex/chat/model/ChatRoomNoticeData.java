/*
 * Serializable list of chat-room notices together with a long sinceTime value.
 */
package com.telrobex.chat.model;

import java.io.Serializable;
import java.util.List;

public class ChatRoomNoticeData implements Serializable {

    public long sinceTime;

    public List<ChatRoomNoticeBean> list;
}
