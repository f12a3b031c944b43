/*
 * A ClassicsHeader pull-to-refresh header whose prompt texts are replaced with the chat room's
 * history-loading strings. The two shorter constructors chain into the three-argument one, so
 * every construction path sets these texts after the superclass has set its own.
 */
package com.telrobex.chat.solve.item;

import android.content.Context;
import android.util.AttributeSet;

import com.telrobex.chat.AppResources;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class LoadHeader extends ClassicsHeader {
    public LoadHeader(Context context) {
        // A null AttributeSet and a zero defStyleAttr pass on no XML attributes and no default
        // style attribute.
        this(context, null);
    }

    public LoadHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The pulling, refreshing, release and finished texts become the chat history strings.
        mTextPulling = context.getString(AppResources.ChatStrings.chatroom_history_load);
        mTextRefreshing = context.getString(AppResources.ChatStrings.chatroom_history_loading);
        mTextRelease = context.getString(AppResources.ChatStrings.chatroom_history_release);
        mTextFinish = context.getString(AppResources.ChatStrings.chatroom_history_finish);

    }
}
