/*
 * Classifies each chat message into a view type and turns each type into a holder with its
 * inflated layout. SolveOnlineAdapter calls getItemType from getItemViewType and createViewHolder
 * from onCreateViewHolder, so the int returned by the first is the switch key of the second.
 * Classification depends on the sender: a match with the highlighted thirdId, a teacher role
 * reported by the callback, or anyone else.
 */
package com.telrobex.chat.solve.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.model.User;
import com.telrobex.chat.solve.item.OnlineAutoReplyViewHolder;
import com.telrobex.chat.solve.item.OnlineBaseViewHolder;
import com.telrobex.chat.solve.item.OnlineEmptyViewHolder;
import com.telrobex.chat.solve.item.OnlinePeopleViewHolder;
import com.telrobex.chat.solve.item.OnlineStockViewHolder;
import com.telrobex.chat.solve.item.OnlineTeacherCommonViewHolder;
import com.telrobex.chat.solve.item.OnlineTeacherImageViewHolder;
import com.telrobex.chat.solve.item.OnlineUserViewHolder;

import java.util.List;

public class OnlineViewHolderFactory {

    /**
     * Each holder gets the same callback; any type without a case, including TYPE_ERROR and 16 to
     * 22, gets the empty layout.
     */
    public OnlineBaseViewHolder createViewHolder(ViewGroup parent,
                                                 int tpye,
                                                 OnlineActionCallback callback) {
        switch (tpye) {
            case ChatMessageConstants.TYPE_AUTO_REPLY:
                return new OnlineAutoReplyViewHolder(inflateItem(parent, AppResources.ChatLayouts.chatroom_item_solve_reply_auto), callback);
            case ChatMessageConstants.TYPE_USER:
                return new OnlineUserViewHolder(inflateItem(parent, AppResources.ChatLayouts.chatroom_item_user), callback);
            case ChatMessageConstants.TYPE_STOCK:
                return new OnlineStockViewHolder(inflateItem(parent, AppResources.ChatLayouts.chatroom_item_online_stock), callback);
            case ChatMessageConstants.TYPE_TEACHER:
                return new OnlineTeacherCommonViewHolder(inflateItem(parent, AppResources.ChatLayouts.chatroom_item_teacher), callback);
            case ChatMessageConstants.TYPE_TEACHER_IMAGE:
                // Teacher image messages reuse the people layout but bind through their own holder
                // class.
                return new OnlineTeacherImageViewHolder(inflateItem(parent, AppResources.ChatLayouts.chatroom_item_people), callback);
            case ChatMessageConstants.TYPE_PEOPLE:
                return new OnlinePeopleViewHolder(inflateItem(parent, AppResources.ChatLayouts.chatroom_item_people), callback);
            default:
                return new OnlineEmptyViewHolder(inflateItem(parent, AppResources.ChatLayouts.chatroom_item_online_empty), callback);
        }
    }

    /**
     * Returns TYPE_USER, TYPE_TEACHER, TYPE_TEACHER_IMAGE or TYPE_PEOPLE for a message with a
     * sender, otherwise TYPE_ERROR.
     */
    public int getItemType(List<SolveChat> data, int position, OnlineActionCallback chatCallback, int highlightIndex) {
        try {
            SolveChat chatItem = data.get(position);
            if (chatItem != null && chatItem.show != null) {
                User user = chatItem.show.userInfo;
                if (user != null) {
                    // The thirdId check runs first, so a sender matching highlightIndex is typed
                    // TYPE_USER even when the callback would call them a teacher.
                    if (highlightIndex == user.thirdId) {
                        return ChatMessageConstants.TYPE_USER;
                    } else if (chatCallback.isTeacher(user.userRole)) {
                        // A teacher message with an image and empty text gives 101; any non-empty
                        // chatContent gives 1, with or without an image.
                        return !TextUtils.isEmpty(chatItem.show.getImage()) && TextUtils.isEmpty(chatItem.show.chatContent) ? ChatMessageConstants.TYPE_TEACHER_IMAGE : ChatMessageConstants.TYPE_TEACHER;
                    } else {
                        return ChatMessageConstants.TYPE_PEOPLE;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null message, null show or null userInfo also lands here.
        return ChatMessageConstants.TYPE_ERROR;
    }

    /**
     * Inflates without attaching, as RecyclerView requires; the parent only supplies layout
     * params.
     */
    private View inflateItem(ViewGroup parent, @LayoutRes int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
