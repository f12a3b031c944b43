/*
 * A cursor-paged batch of messages, with its system user. An empty cursor means everything is
 * loaded, and isEmpty covers a null list.
 */
package com.telrobex.langya.user.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Messages<T> implements Serializable {

    public String nextCursor;

    public User systemUser;

    public List<Message<T>> messages;

    public String getAvatar() {

        return systemUser == null ? null : systemUser.avatar;
    }

    public String getName() {

        return systemUser == null ? null : systemUser.nickname;
    }

    public int getType() {

        return systemUser == null ? 0 : systemUser.id;
    }

    public void add(List<Message<T>> messages) {

        // Null or empty batches are ignored, so the list is never set to an empty one here.
        if (messages == null || messages.isEmpty()) {
            return;
        }

        if (this.messages == null) {
            // The first non-empty batch is kept as the list object itself. Later adds append to
            // it, changing the caller's list too.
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
