/*
 * Chat row holder that always shows an image, shows the user id only when the callback reports
 * canLoadMore, and leaves binding to the base class.
 */
package com.telrobex.chat.solve.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.solve.view.OnlineActionCallback;

public class OnlinePeopleViewHolder extends OnlineBaseViewHolder {

    public OnlinePeopleViewHolder(@NonNull View itemView, OnlineActionCallback listener) {
        super(itemView, listener);
    }

    @Override
    public void bind(Context context, SolveChat chat, int position) {
        super.bind(context, chat, position);
    }

    /**
     * Ties user id display to the callback's load-more answer, so listener must be non-null
     * whenever this is queried.
     */
    @Override
    protected boolean hasUserId() {
        return listener.canLoadMore();
    }

    @Override
    protected boolean hasImage() {
        return true;
    }
}
