/*
 * Activity at router path "/course/core" that makes the status bar transparent and hosts
 * CoreCourseFragment in frame_layout. The other overrides wrap lifecycle and input callbacks in
 * NBS instrumentation calls placed around the super call.
 */
package com.telrobex.course.core;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.telrobex.course.CourseResources;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.StatusBarUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;

@NBSInstrumented
@RouterUri(path = "/course/core")
public class CoreCourseActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The begin call comes first and the end call comes last, so the timed span covers the
        // super call, the content view and the fragment transaction.
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this,true);
        setContentView(CourseResources.LayoutRes2.course_activity_core_course);
        // The fragment is added only on a fresh create, not after recreation from saved state.
        // The fragment manager may already have restored one into the same container.
        if (savedInstanceState == null) {
            // commit runs asynchronously, so the fragment is attached after onCreate returns, not
            // inside it.
            this.getSupportFragmentManager().beginTransaction()
                    .add(CourseResources.IdRes.frame_layout,new CoreCourseFragment())
                    .commit();
        }
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
		// The gesture is recorded before normal dispatch, and super's return value is passed
		// through unchanged.
		com.networkbench.agent.impl.instrumentation.NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	} 
public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Records the key code, then leaves handling and the result to super.
		com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	} 
public void onRestart() {
        // The begin and end calls bracket super.onRestart, as onResume and onStart below do for
        // theirs.
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }
public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }
public void onStart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }
public void onStop() {
        // Unlike the other lifecycle hooks, stop is recorded by a single call before super, with
        // no end call.
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
