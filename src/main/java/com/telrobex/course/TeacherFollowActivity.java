/*
 * Screen reached through the router path "/course/teacher/follow". It hosts a
 * CourseTeacherFollowFragment created with the argument 1 and has a back button that closes the
 * activity. Each lifecycle and input override wraps the superclass call in NBS instrumentation, so
 * the agent can time creation, restart, resume and start. The agent also sees clicks, key presses
 * and touch gestures.
 */
package com.telrobex.course;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.telrobex.platform.common.base.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
@com.sankuai.waimai.router.annotation.RouterUri(path = "/course/teacher/follow")
public class TeacherFollowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
// The begin marker comes before super.onCreate and the end marker comes after setup, so the
// measured span covers the whole creation.
NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(CourseResources.LayoutRes.activity_course_teacher_follow);

        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved, instead of throwing.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(CourseResources.IdRes.fl_course_teacher_follow, CourseTeacherFollowFragment.newInstance(1))
                .commitAllowingStateLoss();
        findViewById(CourseResources.IdRes.iv_back).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The click is bracketed by NBS enter and exit, and the Sensors Data click is
                // tracked after finish() within that bracket.
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is recorded before normal dispatch, and the return value is still decided by
        // the superclass.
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
        // The stop is recorded by a single call before super.onStop, unlike the other callbacks,
        // which use begin and end pairs.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
