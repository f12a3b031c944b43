/*
 * Shows the notifications for one type id taken from the intent, with pull-to-refresh and
 * load-more backed by NotificationCondition. Opening the screen clears the unread state of that
 * type and loads the first page. Refresh reloads the first page, and load-more asks the condition
 * for the next page, which it appends to the list it already holds. Each delivery rebuilds every
 * row from that accumulated list and updates the title, the no-more-data flag and both spinners.
 * The other overrides only report to the NBS agent before deferring to the superclass.
 */
package com.telrobex.langya.user.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrobex.langya.base.LDXActivity;
import com.telrobex.langya.user.messages.items.NotificationItem;
import com.telrobex.langya.user.model.MessagesNew;
import com.telrobex.langya.user.model.Notification;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

@NBSInstrumented
public class NotificationsActivity extends LDXActivity implements ContainerLayout.LoadMore, ContainerLayout.RefreshHeader {

    private NotificationCondition condition;

    private RecyclerAdapter adapter = new RecyclerAdapter();

    @BindView(R.id.view_tool)
    Toolbar viewTool;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.layout_states)
    ContainerLayout layoutStates;

    /**
     * The condition sends the whole accumulated list every time, so rows are rebuilt from scratch
     * rather than appended.
     */
    Character<MessagesNew<Notification>> notificationObserver = new Character<MessagesNew<Notification>>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            // Both indicators are stopped because an error can end either a refresh or a page
            // load.
            layoutStates.finishRefresh();
            layoutStates.finishLoadMore();
            super.onErrorReceived(throwable);
        }

        @Override
        public void onValueReceived(MessagesNew<Notification> notifications) {
            List notificationItems = new ArrayList<>();
            for (int i = 0; i < notifications.messages.size(); i++) {
                notificationItems.add(new NotificationItem(notifications.messages.get(i)));
            }

            adapter.replaceItems(notificationItems);
            // The toolbar title comes from the loaded data, not from the intent.
            textTitle.setText(notifications.getName());
            adapter.notifyDataSetChanged();
            // isAll on the list decides when load-more stops offering more pages.
            layoutStates.setNoMoreData(notifications.isAll());
            layoutStates.finishRefresh();
            layoutStates.finishLoadMore();
        }
    };

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        condition.loadMoreNotifications();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always starts again from the first page, dropping any pages loaded before.
        condition.loadNotifications();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        initLayout(R.layout.app_user_activity_notifications);
        // initView attaches the adapter and the refresh callbacks before initData binds the state
        // container and starts the first request.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {

        condition = ArchitectureUtil.getActivityViewModel(this, NotificationCondition.class);

        condition.notifications.observeCharacter(this, notificationObserver);

        // Uses the container's default binding, unlike the collection config used on the
        // message-type screen.
        layoutStates.bind(this, condition.notifications);

        Intent intent = getIntent();

        // Without an "id" extra the type is -1, and that value is then sent to both the clear call
        // and the loads.
        int intId = intent.getIntExtra("id", -1);

        condition.setTypeId(intId);

        // The returned plot is not observed, so the outcome of the clear request is not shown on
        // this screen.
        condition.clearMessagesOfType(intId);

        condition.loadNotifications();
    }

    private void initView() {
        setupActionBarWithTool(viewTool);
        viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewRecycler.setAdapter(adapter);
        layoutStates.setLoadMore(this);
        layoutStates.setRefresh(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
