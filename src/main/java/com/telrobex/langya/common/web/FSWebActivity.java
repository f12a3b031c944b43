/*
 * Shows the base web activity full screen, reached through the router path "/h5/fullscreen". After
 * the base onCreate runs, it hides the toolbar and makes the status bar transparent. applyColors
 * keeps the status bar transparent whenever colors are re-applied. Each other override wraps the
 * base lifecycle or input callback with performance instrumentation calls, begin before and end
 * after the super call.
 */
package com.telrobex.langya.common.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.telrobex.platform.utils.StatusBarUtils;
import com.telrobex.web.WebActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;

@NBSInstrumented
@RouterUri(path = "/h5/fullscreen")
public class FSWebActivity extends WebActivity
{
    @Override
    protected void applyColors()
    {
        // The second flag is the inverse of darkMode, unlike onCreate, which always passes true.
        StatusBarUtils.setStatusBarTransparent(this, !darkMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Called before super.onCreate so the measured span includes the base setup.
        NBSAppInstrumentation.activityCreateBeginIns(this);

        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this, true);
        // GONE removes the toolbar from layout, so the page fills the screen.
        toolbar.setVisibility(View.GONE);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        NBSGestureInstrument.dispatchTouchEvent(ev);//NBS应用性能监控
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode);//NBS应用性能监控
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart()
    {
        // The begin/end pair brackets the super call, as in onResume and onStart.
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
        // A single instrumentation call, made before super.onStop, with no end marker.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
