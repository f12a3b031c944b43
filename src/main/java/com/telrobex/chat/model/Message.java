/*
 * Serializable conversation row: teacher id, nickname, avatar and role, unread count in notRead,
 * last message and its time, and a nested Icon with day and night icon strings.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class Message implements Serializable {

    public int userRole;
    public String teacherId;
    public String nickname;
    public int notRead;
    public Icon icons;
    public String avatar;
    public String lastAt;
    public String lastMsg;

    public static class Icon  implements Serializable {

        public String dayIcon;
        public String nightIcon;
    }

}
