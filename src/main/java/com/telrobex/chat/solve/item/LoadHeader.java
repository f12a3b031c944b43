package com.telrobex.chat.solve.item;

import android.content.Context;
import android.util.AttributeSet;

import com.telrobex.chat.AppResources;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Replaces the header's status texts with the chat history strings.
 */
public class LoadHeader extends ClassicsHeader {
    public LoadHeader(Context context) {
        this(context, null);
    }

    public LoadHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // These inherited fields are used as they stand; their mapping follows the order of the
        // four string resources.
        z = context.getString(AppResources.ChatStrings.chatroom_history_load);
        A = context.getString(AppResources.ChatStrings.chatroom_history_loading);
        C = context.getString(AppResources.ChatStrings.chatroom_history_release);
        D = context.getString(AppResources.ChatStrings.chatroom_history_finish);

    }
}
