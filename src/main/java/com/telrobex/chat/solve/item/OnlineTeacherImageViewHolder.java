/*
 * Row that shows only the image part: content is turned off, image is turned on, and binding is
 * left to the base class.
 */
package com.telrobex.chat.solve.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.solve.view.OnlineActionCallback;

public class OnlineTeacherImageViewHolder extends OnlineBaseViewHolder {

    public OnlineTeacherImageViewHolder(@NonNull View itemView, OnlineActionCallback listener) {
        super(itemView, listener);
    }

    @Override
    public void bind(Context context, SolveChat chat, int position) {
        super.bind(context, chat, position);
    }

    /**
     * Returning false drops the text content, so the row carries the image alone.
     */
    @Override
    protected boolean hasContent() {
        return false;
    }

    @Override
    protected boolean hasImage() {
        return true;
    }
}
