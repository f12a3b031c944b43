/*
 * One conversation summary mapped by Gson, whose getters read the system user and the last message
 * and return null or 0 when either is missing.
 */
package com.telrobex.langya.user.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Conversation implements Serializable {

    public static class LastMessage implements Serializable {

        @SerializedName("createdAt")
        public String time;

        @SerializedName("memo")
        public String content;

    }

    @SerializedName("classid")
    public int type;

    public User systemUser;

    public int unreadNum;

    public LastMessage lastMsg;


    /**
     * Only classid 1 counts as a notification conversation.
     */
    public boolean isNotification() {

        return type == 1;
    }

    public String getAvatar() {

        return systemUser == null ? null : systemUser.avatar;
    }

    public String getName() {

        return systemUser == null ? null : systemUser.nickname;
    }

    public int getUser() {

        return systemUser == null ? 0 : systemUser.id;
    }

    public String getContent() {

        return lastMsg == null ? null : lastMsg.content;
    }

    public String getTime() {

        return lastMsg == null ? null : lastMsg.time;
    }

    public String getNum() {

        // Badge text: null for 0 or less, the number itself up to 99, and "99+" above that. For
        // example 5 gives "5" and 120 gives "99+".
        return unreadNum <= 0 ? null :
                unreadNum <= 99 ? String.valueOf(unreadNum) : "99+";
    }

}
