/*
 * Shows one message type as a list row. The holder fills the avatar, name, time, latest content
 * and unread badge from MessageType. A tap sends negative types to the notifications screen and
 * all other types to the message list, both through MessageNavigator. The click handler is wrapped
 * in instrumentation enter and exit calls and a click-tracking call.
 */
package com.telrobex.langya.user.messages.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.langya.user.messages.MessageNavigator;
import com.telrobex.langya.user.model.MessageType;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConversationItem extends RecyclerItem<MessageType> {

    public ConversationItem(MessageType object) {
        super(object);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View itemView) {
        return new ConversationHolder(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.app_user_item_conversation;
    }

    /**
     * Looks its views up once at construction and reuses them on every bind.
     */
    private static class ConversationHolder extends RecyclerHolder<ConversationItem> {

        private ImagerView avatarView;
        private TextView   nameView;
        private TextView   numberView;
        private TextView   timeView;
        private TextView   contentView;

        public ConversationHolder(@NonNull View itemView) {
            super(itemView);
            avatarView  = itemView.findViewById(R.id.img_avatar);
            nameView    = itemView.findViewById(R.id.text_name);
            numberView  = itemView.findViewById(R.id.text_number);
            timeView    = itemView.findViewById(R.id.text_time);
            contentView = itemView.findViewById(R.id.text_content);
        }

        @Override
        public void bindData(int position, @NonNull final ConversationItem item) {
            final MessageType messageType = item.getData();


            // Type 0 gets the system icon. A null type, or any other value such as 1 or -1, gets
            // the service icon.
            int resId = messageType.getMsgType() != null && messageType.getMsgType() == 0 ? R.mipmap.icon_message_system_new : R.mipmap.icon_message_service_new;
            // The default avatar is shown as a placeholder until the icon resource loads, and the
            // image is drawn as a circle.
            avatarView.asCircle().setPlaceholder(R.mipmap.lanyi_avatar_default).loadResource(resId);
            nameView.setText(messageType.getMsgTypeName());
            timeView.setText(messageType.getMessageTime());
            contentView.setText(messageType.getLatestMsgContent());
            // The badge is hidden when the unread count is 0 or lower. Its text is set either way.
            numberView.setVisibility(messageType.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
            numberView.setText(messageType.getUnreadCountText());

            // Each bind sets a new listener, replacing the previous one, so a tap acts on the
            // messageType of the current binding.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Enter is called first and exit last, so the navigation falls between them.
                    NBSActionInstrumentation.onClickEventEnter(v);

                    // The notification types (-1 all, -2 unread) open the notifications list.
                    if (messageType.getMsgType() != null && messageType.getMsgType() < 0) {
                        // -3, -4 and lower values also land here, and openNotifications ignores
                        // them, so such a tap opens nothing.
                        MessageNavigator.openNotifications(getContext(), messageType.getMsgType());
                    } else {
                        // Reached when the type is null or 0 and above.
                        MessageNavigator.openMessageList(getContext(), messageType);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

}
