/*
 * Teacher row whose enabled state depends on its content: it is enabled when the shown chat has an
 * image, a course or thumbs, or when the response has an image or text.
 */
package com.telrobex.chat.solve.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.solve.view.OnlineActionCallback;

public class OnlineTeacherCommonViewHolder extends OnlineTeacherViewHolder {

    public OnlineTeacherCommonViewHolder(@NonNull View itemView, OnlineActionCallback listener) {
        super(itemView, listener);
    }

    public boolean hasShowImage() {
        return show != null && !TextUtils.isEmpty(show.getImage());
    }

    public boolean hasCourse() {
        return show != null && show.course != null;
    }

    public boolean hasThumbs() {
        return show != null && show.thumbArr != null;
    }

    /**
     * A null responseInfo counts as no content.
     */
    public boolean hasResponseContent() {
        if (responseInfo != null) {
            return !TextUtils.isEmpty(responseInfo.getImage()) || !TextUtils.isEmpty(responseInfo.chatContent);
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        return hasShowImage() || hasCourse() || hasResponseContent() || hasThumbs();
    }

    @Override
    public void bind(Context context, SolveChat chat, int position) {
        super.bind(context, chat, position);

        // Selected marks a non-zero noticeType; with a null show the selection is left as the
        // recycled view last had it.
        if (show != null) {
            contentLayout.setSelected(show.noticeType != 0);
        }
    }
}
