/*
 * Shows a single message list by hosting one fragment chosen from an int extra in the launching
 * intent. The service type gets ServiceMessageFragment and the service title; the system type and
 * any other value get SystemMessageFragment. The fragment is placed into the container
 * synchronously in onCreate, and the other overrides only report lifecycle and input events to the
 * NBS agent before deferring to the superclass.
 */
package com.telrobex.langya.user.messages;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telrobex.langya.base.LDXActivity;
import com.telrobex.langya.base.LDXFragment;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;

/**
 * 消息列表界面
 */

@NBSInstrumented
@RouterUri(path = "/msg/list")
public class MessageListActivity extends LDXActivity {

    /**
     * Intent key read in onCreate; callers put TYPE_SYSTEM or TYPE_SERVICE under it.
     */
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_SERVICE = 1;
    private Toolbar toolbar;
    private TextView titleView;
    /**
     * Defaults to the system list when the intent carries no extra.
     */
    private int messageType = TYPE_SYSTEM;

    @Override
    @SuppressLint("CommitTransaction")
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_message_list);
        // These views are looked up directly after the layout is set, not through a binding class.
        toolbar = findViewById(R.id.view_tool);
        titleView = findViewById(R.id.tv_title);

        setupActionBarWithTool(toolbar);
        messageType = getIntent().getIntExtra(EXTRA_MESSAGE_TYPE, TYPE_SYSTEM);
        LDXFragment fragment;
        switch (messageType) {
            case TYPE_SERVICE:
                fragment = ServiceMessageFragment.Companion.newInstance();
                titleView.setText(getString(R.string.user_message_service));
                break;
            case TYPE_SYSTEM:
                fragment = SystemMessageFragment.Companion.newInstance();
                titleView.setText(getString(R.string.user_message_system));
                break;
            // An unknown value such as 5 still shows the system list but leaves the title view
            // unchanged.
            default:
                fragment = SystemMessageFragment.Companion.newInstance();
                break;
        }

        // replace removes any fragment already in the container, and commitNow applies the change
        // before onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitNow();
        NBSAppInstrumentation.activityCreateEndIns();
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
