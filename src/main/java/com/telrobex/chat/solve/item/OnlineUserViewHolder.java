/*
 * Row that shows an image and displays a fixed string resource in place of any nickname.
 */
package com.telrobex.chat.solve.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.solve.view.OnlineActionCallback;

public class OnlineUserViewHolder extends OnlineBaseViewHolder {

    protected String rightName = null;

    public OnlineUserViewHolder(@NonNull View itemView, OnlineActionCallback listener) {
        super(itemView, listener);

        // Read once per holder; formatNickname ignores its argument and returns this text.
        rightName = itemView.getResources().getString(AppResources.ChatStrings.chatroom_message_right_name);
    }

    @Override
    protected boolean hasImage() {
        return true;
    }

    @Override
    protected String formatNickname(String nickname) {
        return rightName;
    }
}
