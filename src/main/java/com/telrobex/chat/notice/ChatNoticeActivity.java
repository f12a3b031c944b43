/*
 * Shows the notice screen for one chat room and is reached through the router path
 * "/chatroom/notice". On first creation it places a ChatRoomNoticeFragment into the frame
 * container, building it from the numeric "id" intent extra. Tapping the back image closes the
 * screen. Most lifecycle, touch and key overrides wrap the superclass call in instrumentation
 * begin/end calls, so each measured step sits between them.
 */
package com.telrobex.chat.notice;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.ChatRoomNoticeFragment;
import com.telrobex.platform.common.base.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
@RouterUri(path = "/chatroom/notice")
public class ChatNoticeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The back image is the only view that registers this listener, so in practice every click
        // closes the screen; this check keeps other views from doing so if they are wired to it
        // later.
        if (view.getId() == AppResources.ChatViewIds.iv_back) {
            finish();
        }
        // finish() only schedules the close, so the click is still tracked and the exit call still
        // pairs with the enter call above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // The begin call comes before super.onCreate and the end call after the fragment
        // transaction, so the whole setup is timed.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.ChatLayouts.chatroom_activity_chat_notice);

        backButton = findViewById(AppResources.ChatViewIds.iv_back);
        backButton.setOnClickListener(this);

        // After a recreation the fragment manager restores the fragment on its own, so adding it
        // again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            // The "id" extra must be a numeric string: "42" gives room 42, while a missing or
            // non-numeric value makes Integer.parseInt throw and onCreate fails.
            getSupportFragmentManager().beginTransaction()
                    .add(AppResources.ChatViewIds.frameLayout, ChatRoomNoticeFragment.newInstance(Integer.parseInt(getIntent().getStringExtra("id"))))
                    .commit();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart()
    {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart()
    {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop()
    {
        // Stop has a single instrumentation call before super instead of a begin/end pair.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
