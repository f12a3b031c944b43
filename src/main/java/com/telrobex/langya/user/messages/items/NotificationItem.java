/*
 * Shows one Notification as a row, using the platform recycler classes. It binds the title,
 * creation time and content. On tap it opens the notification's deep link through Router and then
 * sets isRead to 1 on the data object.
 */
package com.telrobex.langya.user.messages.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.langya.user.model.Notification;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NotificationItem extends RecyclerItem<Notification> {

    public NotificationItem(Notification object) {
        super(object);
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new NotificationHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_user_item_notification_new;
    }

    /**
     * Looks its three text views up once at construction.
     */
    private static class NotificationHolder extends RecyclerHolder<NotificationItem> {

        private TextView        nameView;
        private TextView        timeView;
        private TextView        contentView;

        public NotificationHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_name);
            timeView = itemView.findViewById(R.id.text_time);
            contentView = itemView.findViewById(R.id.text_content);
        }

        @Override
        public void bind(int position, NotificationItem item) {
            super.bind(position, item);

            final Notification notification = item.getData();

            // The selected state is reset on every bind, before the null check, so it is cleared
            // even when there is no data.
            timeView.setSelected(false);
            // With no data the method returns here, leaving the texts and the click listener as
            // they were.
            if (notification == null) {
                return;
            }

            nameView.setText(notification.title);
            timeView.setText(notification.createdAt);
            contentView.setText(notification.content);

            // A new listener replaces the earlier one on each bind, so the tap uses this binding's
            // notification.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);

                    // The link opens first. Only then is isRead set, and that change is made on
                    // this in-memory object; nothing here rebinds the row.
                    Router.open(getContext(), notification.deepLink);
                    notification.isRead = 1;

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        }

    }

}
