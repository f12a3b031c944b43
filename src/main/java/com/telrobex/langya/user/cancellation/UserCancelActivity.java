/*
 * Shows a confirmation screen for account cancellation and reacts to the result. onCreate inflates
 * the layout, binds views, sets the toolbar as action bar, gets a CancelCondition view model and
 * observes its cancelResult. A tv_cancel tap just closes the screen; a tv_sure tap calls
 * confirmCancel. A received value is shown as a toast, then the local user is logged out and the
 * screen closed; on an error, only a CodeException's message is shown. The other overrides call
 * their super method wrapped in instrumentation calls.
 */
package com.telrobex.langya.user.cancellation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrobex.langya.common.ToastUtils;
import com.telrobex.langya.user.cancellation.repository.CancelCondition;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.base.BaseActivity;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class UserCancelActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and set to null again by unbind.
     */
    @BindView(R.id.view_tool)
    Toolbar viewTool;
    private CancelCondition cancelCondition;

    /**
     * Only tv_sure and tv_cancel are bound here, and any other id falls to default; the tracking
     * calls after the switch run for both ids.
     */
    @OnClick({R.id.tv_sure,R.id.tv_cancel})
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);

        switch (v.getId()) {
            case R.id.tv_cancel:
                // Closes the screen without touching cancelCondition, so nothing is requested.
                finish();
                break;
            case R.id.tv_sure:
                confirmCancel();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_cancel);
        // Must come after setContentView, because binding searches the inflated layout and every
        // bound id is required.
        ButterKnife.bind(this);

        setupActionBarWithTool(viewTool);

        // cancelObserver is a field, so it is already built here: field initializers run when the
        // activity is constructed, before onCreate.
        cancelCondition = ArchitectureUtil.getActivityViewModel(this, CancelCondition.class);
        cancelCondition.cancelResult.observe(this, cancelObserver);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void confirmCancel() {
    }

    /**
     * The super call in onErrorReceived runs first for every error; errors other than
     * CodeException then show no toast here.
     */
    private Character<String> cancelObserver = new Character<String>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            if (throwable instanceof CodeException) {
                ToastUtils.showToast(throwable.getMessage());
            }
        }

        @Override
        public void onValueReceived(String s) {
            ToastUtils.showToast(s);
            // Logout runs before finish, so the user is logged out even though the screen closes
            // right after the toast.
            LocalUser.getInstance().logout();
            finish();
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch event is reported to the gesture instrumentation before normal dispatch, and
        // the result is whatever the superclass returns.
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
