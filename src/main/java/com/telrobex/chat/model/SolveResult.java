/*
 * Holds one page of chat-room data: the message list, the pinned message, and the relation ids and
 * flags for the room. add merges a later page into this one. getChatSockets picks which relation
 * ids to listen on, and getLatestId reads the first message's chatId.
 */
package com.telrobex.chat.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/* 对话框数据结构 */
public class SolveResult implements Serializable {

    //自动回复限制
    public int autoReplyLimit;
    //消息列表
    public List<SolveChat> feeds;
    //追加前的消息数量
    public int addCount;
    //置顶信息
    public SolveChat top;
    //websocket关联id
    public String useRelationId;
    //聊天室关联id
    public String chatRoomRelationId;
    //群聊房间
    public String groupChatRelationId;
    public String roomCntRealtionId;
    //是否可回复，非0表示可回复
    public int isReply;
    //交易按钮是否展示,1展示 0不展示
    public int isTrade;
    @Deprecated
    public String warning;
    //非交易时间提醒
    public String holidayMsg;
    public String clinicUrl;
    public String clinicUrlNew;

    public String replyMsg;

    public String compliance;

    /**
     * Overwrites the room ids and flags with the incoming values even when they are null or 0;
     * top, warning and compliance are not copied. Feeds are appended only when the incoming list
     * has items, so an empty page leaves feeds and addCount as they were.
     */
    public void add(SolveResult result) {
        if (result == null) return;
        this.useRelationId = result.useRelationId;
        this.chatRoomRelationId = result.chatRoomRelationId;
        this.groupChatRelationId = result.groupChatRelationId;
        this.roomCntRealtionId = result.roomCntRealtionId;
        this.isReply = result.isReply;
        this.isTrade = result.isTrade;
        this.holidayMsg = result.holidayMsg;
        this.replyMsg = result.replyMsg;
        this.clinicUrl = result.clinicUrl;
        this.clinicUrlNew = result.clinicUrlNew;
        this.autoReplyLimit = result.autoReplyLimit;
        if (result.feeds == null || result.feeds.isEmpty()) return;
        {
            // addCount records the old size so the caller knows where the appended items begin,
            // e.g. 20 existing plus 10 new gives addCount 20. A null this.feeds starts out empty.
            if (this.feeds == null) this.feeds = new ArrayList<>();
            addCount = this.feeds.size();
            this.feeds.addAll(result.feeds);
        }
    }

    //聊天监听id
    public List<String> getChatSockets() {
        // The group pair wins over the use pair, and the second id of a pair is added only
        // together with its first. For example, group "g", an empty roomCnt id and use "u" give
        // just ["g"].
        List<String> relationIds = new ArrayList<>();
        if (!TextUtils.isEmpty(groupChatRelationId)) {
            relationIds.add(groupChatRelationId);
            if (!TextUtils.isEmpty(roomCntRealtionId)) {
                relationIds.add(roomCntRealtionId);
            }
        } else if (!TextUtils.isEmpty(useRelationId)) {
            relationIds.add(useRelationId);
            if (!TextUtils.isEmpty(chatRoomRelationId)) {
                relationIds.add(chatRoomRelationId);
            }
        }
        return relationIds;
    }

    public String getLatestId() {
        // Reads only index 0; an empty list, a null first entry or a missing show all give "".
        if (feeds == null || feeds.isEmpty()) return "";
        {
            SolveChat bean = feeds.get(0);
            return bean != null && bean.show != null ? bean.show.chatId : "";
        }
    }

    public boolean isReply() {
        return isReply != 0;
    }

    public boolean isTrade() {
        // Only the value 1 counts, so 2 reads as false, while isReply treats any non-zero value as
        // true.
        return isTrade == 1;
    }
}
