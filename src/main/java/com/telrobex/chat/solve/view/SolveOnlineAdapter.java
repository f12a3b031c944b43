/*
 * RecyclerView adapter over a list of SolveChat messages that delegates typing and holder creation
 * to OnlineViewHolderFactory and binding to each holder. It keeps the caller's list itself, so
 * upsertChat and clear act on that shared list or replace the reference. upsertChat appends a new
 * message or replaces the one with the same message id in place, sending the matching
 * notifications. The callback should be set before the list lays out, because without it every
 * sender not matching highlightIndex is typed TYPE_ERROR.
 */
package com.telrobex.chat.solve.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.common.utils.CollectionUtils;
import com.telrobex.chat.common.utils.TimeUtils;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.solve.item.OnlineBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SolveOnlineAdapter extends RecyclerView.Adapter {

    /**
     * Threshold for TimeUtils.getTimeDiff with mode 1: a diff of at least 600 between neighbours
     * starts a new time header.
     */
    private final int timeGapLimit = 10 * 60;
    private List<SolveChat> chats;
    private Context context;
    /**
     * The thirdId passed in, compared against each sender's thirdId to pick TYPE_USER.
     */
    private int highlightIndex = -1;

    private OnlineViewHolderFactory viewFactory;
    private OnlineActionCallback callback;

    public SolveOnlineAdapter(Context context, List<SolveChat> chats, int thirdId) {
        this.chats = chats;
        this.context = context;
        this.highlightIndex = thirdId;
        this.viewFactory = new OnlineViewHolderFactory();
    }

    /**
     * 是否大于时间限制
     * @param currentTime 消息的当前时间
     * @param previousTime 上条消息的时间
     */
    private boolean isGapOverLimit(long currentTime, long previousTime) {
        return TimeUtils.getTimeDiff(currentTime, previousTime, 1) >= timeGapLimit;
    }

    public synchronized void upsertChat(SolveChat solveChat) {
        // An empty list takes the fast path. A null list, as left by clear(), is replaced with a
        // new one first.
        if (CollectionUtils.isEmpty(this.chats)) {
            if (this.chats == null) {
                this.chats = new ArrayList<>();
            }
            chats.add(solveChat);
            notifyDataSetChanged();
            return;
        }

        SolveChat existingChat = null;
        // Scans from the end backward, so if ids repeat the latest match is replaced; each stored
        // message's getMessageId() must be non-null or equals throws.
        for (int position = this.chats.size() - 1; position >= 0; position--) {
            SolveChat chat = this.chats.get(position);
            if (chat != null && chat.getMessageId().equals(solveChat.getMessageId())) {
                existingChat = chat;
                break;
            }
        }

        // 找不到新增数据
        if (existingChat == null) {
            this.chats.add(solveChat);
            // A new message is always appended, then its single slot is also marked changed.
            notifyItemInserted(this.chats.size() - 1);
            notifyItemRangeChanged(this.chats.size() - 1, 1);
        } else {
            // 更新数据
            int index = this.chats.indexOf(existingChat);
            // Removing and re-adding at the same index keeps size and order, so one change
            // notification is enough.
            this.chats.remove(index);
            this.chats.add(index, solveChat);
            notifyItemChanged(index);
        }
    }

    public List<SolveChat> getChats() {
        return chats;
    }

    public void clear() {
        // Drops the reference instead of emptying the list, leaving the caller's list intact;
        // getItemCount then reports 0 and upsertChat builds a fresh list.
        chats = null;
        notifyDataSetChanged();
    }

    public void bindChat(@NonNull OnlineBaseViewHolder holder, int position) {
        final SolveChat chatItem = chats.get(position);
        holder.bind(context, chatItem, position);
    }

    @Override
    public OnlineBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewFactory.createViewHolder(parent, viewType, callback);
    }

    /**
     * Sends no notification, so the caller must refresh the view after swapping lists.
     */
    public void setChats(List<SolveChat> chats) {
        this.chats = chats;
    }

    public void setCallback(OnlineActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return chats != null ? chats.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return viewFactory.getItemType(chats, position, callback, highlightIndex);
    }

    /**
     * 判断是否显示时间
     */
    public boolean shouldShowTime(int i) {
        // Example: if getTimeDiff returns 700 the header shows, 300 hides it; a previous entry
        // that is null or has no show hides it too.
        SolveChat.Show show = chats.get(i).show;
        if (i == 0) {    //首条显示时间
            return true;
        } else if (i > 0) {
            if (chats.get(i - 1) != null && chats.get(i - 1).show != null) {
                return isGapOverLimit(show.updateTime, chats.get(i - 1).show.updateTime);
            }
        }

        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindChat((OnlineBaseViewHolder) holder, position);
    }
}
