/*
 * Lists the user's message categories in a RecyclerView and shows a banner that opens the system
 * notification settings whenever notifications are off for the app. MessageCondition's
 * messageTypes plot is the only data source: onStart, onLoadMore and a delayed call from onResume
 * all run loadMessageTypes, and conversationObserver turns each delivered list into
 * ConversationItem rows. onCreate must run initData before initViews, because initViews binds
 * layoutStates and the observer to condition.messageTypes. The remaining lifecycle and input
 * overrides only report to the NBS agent and then defer to the superclass.
 */
package com.telrobex.langya.user.messages;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrobex.chat.common.utils.CommonUtils;
import com.telrobex.langya.base.LDXActivity;
import com.telrobex.langya.user.messages.items.ConversationItem;
import com.telrobex.langya.user.model.MessageType;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.extensions.RecycleViewItemLine;
import com.telrobex.recycler.RecyclerAdapter;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

@NBSInstrumented
@RouterUri(path = "/msg")
public class MessageActivity extends LDXActivity implements ContainerLayout.LoadMore {

    /**
     * Assigned in initData during onCreate; any earlier use would hit null.
     */
    private MessageCondition condition;

    private final RecyclerAdapter adapter = new RecyclerAdapter();

    /**
     * Each delivered list replaces every adapter item rather than appending, so a reload always
     * shows the full current set. For example, three MessageType values become three
     * ConversationItem rows, and load-more stays enabled because the list is not empty.
     */
    private Character<List<MessageType>> conversationObserver = new Character<List<MessageType>>() {
        @Override
        public void onErrorReceived(Throwable e) {
            super.onErrorReceived(e);
            // The load-more footer is stopped on failure too, so it does not keep spinning after a
            // failed request.
            layoutStates.finishLoadMore();
        }

        @Override
        public void onValueReceived(@NonNull List<MessageType> conversations) {
            List items = new ArrayList<>();
            for (int i = 0; i < conversations.size(); i++) {
                items.add(new ConversationItem(conversations.get(i)));
            }
            adapter.setItems(items);
            layoutStates.finishLoadMore();
            // An empty list marks that there is no more data; any non-empty result enables
            // load-more again.
            layoutStates.setNoMoreData(conversations.isEmpty());
        }
    };

    @BindView(R.id.view_tool)
    Toolbar viewTool;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.layout_states)
    ContainerLayout layoutStates;
    @BindView(R.id.layoutNotificationReminder)
    View layoutNotificationReminder;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more requests the whole type list again, and the observer swaps in the new rows
        // instead of adding a page.
        condition.loadMessageTypes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        initLayout(R.layout.user_message_activity_messages);
        // initData comes first because initViews reads condition.messageTypes.
        initData();
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    private void initData() {
        condition = ArchitectureUtil.getActivityViewModel(this, MessageCondition.class);
    }

    private void initViews() {

        setupActionBarWithTool(viewTool);

        viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewRecycler.setAdapter(adapter);

        // The divider uses the shared divider color and is inset 15 dp on both sides, with dp
        // converted to pixels for this display.
        RecycleViewItemLine itemLine = new RecycleViewItemLine(this, 0, 1, getResources().getColor(R.color.divider));
        itemLine.setPaddingLeft(CommonUtils.dipToPx(this, 15));
        itemLine.setPaddingRight(CommonUtils.dipToPx(this, 15));
        viewRecycler.addItemDecoration(itemLine);

        layoutStates.setLoadMore(this);
        // Pull-to-refresh is turned off, so reloads come only from load-more and the lifecycle
        // calls.
        layoutStates.setRefreshEnabled(false);
        // Links the container's loading, empty and error states to the same plot that the observer
        // below receives.
        layoutStates.bindWithConfig(this, condition.messageTypes, ContainerLayout.newCollectionConfig());

        // Passing the activity as owner ties delivery to this screen's lifecycle.
        condition.messageTypes.observeCharacter(this, conversationObserver);

        layoutNotificationReminder.setOnClickListener(view -> onReminderClick(view));
    }

    @SensorsDataInstrumented
    private void onReminderClick(View view) {
        // The NBS enter and exit calls bracket the handler, and the Sensors call records the click
        // in between.
        NBSActionInstrumentation.onClickEventEnter(view);
        openNotificationSettings(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void reloadMessageTypes() {
        condition.loadMessageTypes();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        // A second reload runs 1.5 seconds after each resume, on top of the one started in
        // onStart, so a first display triggers two requests.
        viewRecycler.postDelayed(() -> reloadMessageTypes(), 1500);

        // Checked on every resume, so the banner hides as soon as the user comes back from
        // settings with notifications turned on.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            layoutNotificationReminder.setVisibility(View.GONE);
        } else {
            layoutNotificationReminder.setVisibility(View.VISIBLE);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        // Starts the first load each time the screen becomes visible.
        condition.loadMessageTypes();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Both branches use the same settings action and differ only in extras: from Android O the
     * package goes under the platform's app-package key, while older systems get the package and
     * the app uid under plain keys. Any exception, for example when no activity handles the
     * intent, is caught and dropped, so the click then does nothing.
     */
    private void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            }
            else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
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
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
