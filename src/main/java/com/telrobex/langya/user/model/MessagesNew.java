/*
 * Holds a cursor-paged batch of plain items T, unlike Messages, which wraps each item in Message.
 * The first non-empty batch becomes the list, and later batches append to it.
 */
package com.telrobex.langya.user.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MessagesNew<T> implements Serializable {

    public String nextCursor;

    public User systemUser;

    public List<T> messages;

    public String getAvatar() {

        return systemUser == null ? null : systemUser.avatar;
    }

    public String getName() {

        return systemUser == null ? null : systemUser.nickname;
    }

    public int getType() {

        return systemUser == null ? 0 : systemUser.id;
    }

    public void add(List<T> messages) {

        // Null or empty batches are ignored.
        if (messages == null || messages.isEmpty()) {
            return;
        }

        if (this.messages == null) {
            // The batch is kept by reference, so later adds also change the list the caller
            // passed.
            this.messages = messages;
        } else {
            this.messages.addAll(messages);
        }
    }

    public boolean isAll() {
        return TextUtils.isEmpty(nextCursor);
    }

    public boolean isEmpty() {

        return messages == null || messages.isEmpty();
    }


}
