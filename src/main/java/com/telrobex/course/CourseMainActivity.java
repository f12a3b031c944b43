/*
 * Activity reached at the router path /course/mine, which hosts a CourseFragment created with
 * newInstance(false) in the fl_course container. Its lifecycle, touch and key overrides add only
 * NBS instrumentation calls around the superclass behavior. onCreate, onRestart, onResume and
 * onStart are each bracketed with begin and end calls, and onStop is marked before the superclass
 * runs.
 */
package com.telrobex.course;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telrobex.platform.common.base.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
@com.sankuai.waimai.router.annotation.RouterUri(path = "/course/mine")
public class CourseMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(CourseResources.LayoutRes2.activity_course_main);
        // This runs on every onCreate, including after recreation, so a new CourseFragment
        // replaces whatever sat in fl_course; commitAllowingStateLoss lets the commit go through
        // even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(CourseResources.IdRes.fl_course, CourseFragment.newInstance(false)).commitAllowingStateLoss();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is recorded before normal dispatch, and the superclass result is returned
        // unchanged.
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
