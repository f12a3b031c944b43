/*
 * Binds one chat-room notice to a recycler row: its time and content text, plus two dashed lines
 * that draw a timeline beside the entries. The holder looks up its views once. Each bind sets the
 * text and hides the upper dash on the first row. It then posts a task to the content view that
 * sizes the lower dash to the content once the content has been measured.
 */
package com.telrobex.chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.chat.AppResources;
import com.telrobex.langya.util.StringUtils;
import com.telrobex.chat.model.ChatRoomNoticeBean;
import com.telrobex.library.widget.line.DashView;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class ChatRoomNoticeItem extends RecyclerItem<ChatRoomNoticeBean> {

    public ChatRoomNoticeItem(ChatRoomNoticeBean data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return AppResources.ChatLayouts.item_chat_room_notice;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new NoticeViewHolder(view);
    }


    class NoticeViewHolder extends RecyclerHolder<ChatRoomNoticeItem> {

        TextView timeView;

        TextView contentView;

        DashView dashLineView;

        DashView dashTopLineView;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(AppResources.ChatViewIds.tv_notice_time);
            contentView = itemView.findViewById(AppResources.ChatViewIds.tv_notice_content);
            dashLineView = itemView.findViewById(AppResources.ChatViewIds.dash_line);
            dashTopLineView = itemView.findViewById(AppResources.ChatViewIds.dash_top_line);
        }

        @Override
        public void bind(final int position, ChatRoomNoticeItem item) {
            super.bind(position, item);

            // Position 0 has no row above it, so the upper dash is hidden there and the line
            // starts at the first notice; every other position shows it, which also resets a
            // recycled view that was once at position 0.
            dashTopLineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            timeView.setText(StringUtils.nullToEmpty(item.getData().ptime));
            contentView.setText(StringUtils.nullToEmpty(item.getData().content));

            // 内容测量完成后，让虚线高度与内容一致
            contentView.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    // Fresh parameters are built on each run, so these rules replace whatever the
                    // dash had before: it sits under the oval marker, matches the oval's left and
                    // right edges, and is aligned to the content view's bottom.
                    RelativeLayout.LayoutParams layoutParams =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                            );
                    // getMeasuredHeight is only meaningful after a measure pass, which is why this
                    // runs in a posted task rather than straight after setText; for example,
                    // content measured at 180 px gives a dash 180 px tall.
                    layoutParams.height = contentView.getMeasuredHeight();
                    layoutParams.addRule(RelativeLayout.ALIGN_LEFT, AppResources.ChatViewIds.view_notice_oval);
                    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, AppResources.ChatViewIds.view_notice_oval);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, AppResources.ChatViewIds.tv_notice_content);
                    layoutParams.addRule(RelativeLayout.BELOW, AppResources.ChatViewIds.view_notice_oval);
                    dashLineView.setLayoutParams(layoutParams);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });

        }
    }
}
