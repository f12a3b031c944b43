/*
 * Unread counts for three kinds. total() sums them, and count() gives display text capped at
 * "99+". For example 60 + 30 + 20 = 110 shows "99+".
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class MessageCount implements Serializable {

    public int reply_me;
    public int comment_me;
    public int notice;

    public void copy(MessageCount messageCount) {

        // A null source leaves the current counts unchanged.
        if (messageCount == null) {
            return;
        }

        reply_me = messageCount.reply_me;
        comment_me = messageCount.comment_me;
        notice = messageCount.notice;

    }

    public String count() {
        int count = total();
        return count > 99 ? "99+" : String.valueOf(count);
    }

    public int total() {
        return reply_me + comment_me + notice;
    }

}
