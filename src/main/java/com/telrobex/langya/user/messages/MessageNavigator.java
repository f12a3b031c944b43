/*
 * Opens screens of the messages module from a Context. Notification types start
 * NotificationsActivity directly, while system and service messages go through the router path
 * "/msg/list" with the message type as the extra "message_type".
 */
package com.telrobex.langya.user.messages;

import android.content.Context;
import android.content.Intent;

import com.telrobex.langya.user.model.MessageType;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * <p>消息模块跳转</p>
 */

public class MessageNavigator {

    /** 系统消息 */
    public static final int TYPE_SYSTEM = 0;
    /** 客服消息 */
    public static final int TYPE_SERVICE = 1;
    /** 查看所有通知 */
    public static final int TYPE_NOTIFICATION_ALL = -1;
    /** 查看未读通知 */
    public static final int TYPE_NOTIFICATION_UNREAD = -2;
    /** 预留位置 */
    public static final int TYPE_NOTIFICATION_RESERVED_THREE = -3;
    /** 预留位置 */
    public static final int TYPE_NOTIFICATION_RESERVED_FOUR = -4;
    /**
     * <p>跳转至通知列表</p>
     * @param type
     *      -1 ～ -2
     */
    public static void openNotifications(Context context, int type) {
        // Only -1 (all) and -2 (unread) start the activity. Types 0, 1, -3, -4 and any other value
        // return without doing anything and raise no error. The type travels as the extra "id".
        if (type == TYPE_NOTIFICATION_ALL || type == TYPE_NOTIFICATION_UNREAD) {
            Intent intent = new Intent(context, NotificationsActivity.class);
            intent.putExtra("id", type);
            context.startActivity(intent);
        }
    }


    /**
     * <p>跳转至系统消息列表</p>
     * @param messageType
     *      系统消息/在线客服
     */
    public static void openMessageList(Context context, MessageType messageType) {

        DefaultUriRequest builder = new DefaultUriRequest(context, "/msg/list");
        // messageType must not be null, since its type code is read for the extra.
        builder.putExtra("message_type", messageType.getMsgType());
        builder.start();
    }

}
