/*
 * Wraps WeChatCallbackActivity with NBS instrumentation calls around touch dispatch, key presses
 * and the create, start, restart, resume and stop lifecycle steps, and leaves the handling itself
 * to the superclass. Each begin call runs before the super call and each end call runs after it,
 * so the measured span covers the superclass work. onStop only reports the stop before delegating.
 * Touch and key events are reported first, then passed on with their result returned unchanged.
 */
package com.dalrerio.xggj.wxapi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telrobex.langya.wxapi.WeChatCallbackActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class WXEntryActivity extends WeChatCallbackActivity
{

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart()
    {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode,event);
    }
}
