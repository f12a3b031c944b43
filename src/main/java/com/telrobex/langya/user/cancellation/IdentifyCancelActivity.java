/*
 * Confirms an account logoff either with an SMS code or with WeChat authorization. Code requests
 * go through CancelCondition, and the observed verificationCodeResult starts btnCode's countdown
 * and stores verifyUniqueSequence. After the user confirms a dialog, checkCode sends that sequence
 * together with the encrypted six-character code. The WeChat path gets an auth code from WeChatApi
 * and, after the same confirmation, calls logoffByWechat. Both checkCodeResult and
 * wechatLogoffResult feed logoffCallback, which either shows an error or runs logoutAndFinish;
 * tvSend has its own 60-second timer, started by its click and cancelled in onDestroy.
 */
package com.telrobex.langya.user.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrobex.langya.common.ToastUtils;
import com.telrobex.langya.common.dialog.MessagePanel;
import com.telrobex.langya.common.widget.VerifyButton;
import com.telrobex.langya.user.cancellation.repository.CancelCondition;
import com.telrobex.langya.user.login.LoginCondition;
import com.telrobex.langya.user.model.VerificationCodeResponse;
import com.telrobex.langya.user.model.VerificationCodeType;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.util.AppUtils;
import com.telrobex.langya.util.CryptoUtil;
import com.telrobex.langya.wxapi.WeChatApi;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.base.BaseActivity;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

@NBSInstrumented
public class IdentifyCancelActivity extends BaseActivity {

    /**
     * Holds the sequence from the last successful code response; checkCode sends whatever this
     * holds at confirm time.
     */
    private String verifyUniqueSequence = "";

    /**
     * Used here only for the isPublishingLocal check in onCreate.
     */
    private LoginCondition loginCondition;
    /**
     * Issues every cancellation request and owns the result streams observed in onCreate.
     */
    private CancelCondition cancelCondition;

    @BindView(R.id.view_tool)
    Toolbar viewTool;
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;
    @BindView(R.id.btnCode)
    VerifyButton btnCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_cancel_identify)
    TextView tvCancelIdentify;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.tv_code_fail)
    TextView codeFail;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.mobile_container)
    View viewMobile;
    @BindView(R.id.wechat_container)
    View viewWechat;

    /**
     * Only success acts: it starts btnCode's own 60-second countdown and replaces any earlier
     * sequence with the new one. A non-success response changes nothing and shows no message.
     */
    Character<HttpResult<VerificationCodeResponse>> sendCodeCallback = new Character<HttpResult<VerificationCodeResponse>>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            ToastUtils.showToast(throwable.getMessage());
        }

        @Override
        public void onValueReceived(HttpResult<VerificationCodeResponse> response) {
            if (response.isSuccess()) {
                btnCode.startWithSeconds(60);
                verifyUniqueSequence = response.data.getVerifyUniqueSequence();
            }
        }
    };

    /**
     * Shared by checkCodeResult and wechatLogoffResult, so both logoff paths end the same way. An
     * error also calls logoutAndFinish after the base handling.
     */
    Character<HttpResult<String>> logoffCallback = new Character<HttpResult<String>>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            logoutAndFinish();
        }

        @Override
        public void onValueReceived(HttpResult<String> response) {
            if (response.isSuccess()) {
                // codeFail is null-checked before every use in this callback.
                if (codeFail != null) {
                    codeFail.setVisibility(View.GONE);
                }
                logoutAndFinish();
            } else {
                // Server codes are matched as they stand. 3002 shows the codeFail hint and stays
                // on screen, while 2010 and 2014 stay and show a dialog, each with its own
                // message. Any other failure code logs out and finishes just like success.
                switch (response.code) {
                    case 3002:
                        if (codeFail != null) {
                            codeFail.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2010:
                        if (codeFail != null) {
                            codeFail.setVisibility(View.GONE);
                        }
                        new MessagePanel(IdentifyCancelActivity.this, true)
                                .setDialogTitle(IdentifyCancelActivity.this.getString(R.string.user_profile_logout_title))
                                .setMessage(R.string.user_profile_logoff_fail).show();
                        break;
                    case 2014:
                        if (codeFail != null) {
                            codeFail.setVisibility(View.GONE);
                        }
                        new MessagePanel(IdentifyCancelActivity.this, true)
                                .setDialogTitle(IdentifyCancelActivity.this.getString(R.string.user_profile_logout_title))
                                .setMessage(R.string.user_profile_logoff_fail_wechat).show();
                        break;
                    default:
                        if (codeFail != null) {
                            codeFail.setVisibility(View.GONE);
                        }
                        logoutAndFinish();
                        break;
                }
            }
        }
    };

    Character<String> wechatLogoffCallback = new Character<String>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            ToastUtils.showToast(throwable.getMessage());
        }

        @Override
        public void onValueReceived(String response) {
            ToastUtils.showToast(response);
            startActivity(new Intent(IdentifyCancelActivity.this, UserCancelActivity.class));
            finish();
        }
    };

    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The identify button is enabled only at exactly six characters: 5 or 7 characters
            // leave it disabled, 6 enables it.
            if (!TextUtils.isEmpty(s.toString()) && s.length() == 6) {
                tvIdentify.setEnabled(true);
            } else {
                tvIdentify.setEnabled(false);
            }
        }
    };

    /**
     * Runs for 60 s with 1 s ticks. Each tick shows whole seconds left by integer division, so
     * 45500 ms shows 45, and tvSend stays disabled until onFinish re-enables it with the
     * send-again text.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvSend.setText(String.format(getResources().getString(R.string.identify_cancel_code_send_seconds), (millisUntilFinished / 1000)));
            tvSend.setEnabled(false);

        }

        @Override
        public void onFinish() {
            tvSend.setText(getResources().getString(R.string.identify_cancel_code_send_again));
            tvSend.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NBS hooks bracket the whole of onCreate, including view binding and observer setup.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_identify_cancel);
        ButterKnife.bind(this);
        setupActionBarWithTool(viewTool);
        tvPhoneText.setText(String.format(getString(R.string.identify_cancel_phone_text), LocalUser.getInstance().getAccessToken()));
        editCode.addTextChangedListener(codeWatcher);

        loginCondition = ArchitectureUtil.getActivityViewModel(this, LoginCondition.class);
        cancelCondition = ArchitectureUtil.getActivityViewModel(this, CancelCondition.class);
        // Observers follow this activity's lifecycle; the WeChat logoff result is also routed to
        // logoffCallback.
        cancelCondition.verificationCodeResult.observe(this, sendCodeCallback);
        cancelCondition.checkCodeResult.observe(this, logoffCallback);
        cancelCondition.wechatLogoffResult.observe(this, logoffCallback);

        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Sends the encrypted value from LocalUser getAvatar with the LOGOFF type.
                // btnCode's countdown starts only when sendCodeCallback receives a successful
                // response.
                cancelCondition.requestVerificationCode(CryptoUtil.encrypt(LocalUser.getInstance().getAvatar()), VerificationCodeType.LOGOFF.getType());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Only when isPublishingLocal is true are the containers switched to mobile-only;
        // otherwise the layout's own visibility stands.
        if (loginCondition.isPublishingLocal()) {
            viewMobile.setVisibility(View.VISIBLE);
            viewWechat.setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching tvSend once the activity is being
        // destroyed.
        countDownTimer.cancel();
        countDownTimer = null;
        super.onDestroy();
    }

    /**
     * Order matters: the local session is cleared, RESULT_OK is set for the caller, and only then
     * does the screen close.
     */
    private void logoutAndFinish() {
        LocalUser.getInstance().logout();
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.tv_send, R.id.tv_identify, R.id.tv_cancel_identify})
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        switch (v.getId()) {
            case R.id.tv_send:
                // Unlike btnCode, this path passes the getAvatar value without encryption and
                // starts the timer immediately, whatever the response turns out to be.
                cancelCondition.sendCode(LocalUser.getInstance().getAvatar());
                countDownTimer.start();
                break;
            case R.id.tv_identify:
                // The keyboard is hidden before the dialog so it does not cover the confirmation.
                AppUtils.hideKeyboard(IdentifyCancelActivity.this);
                // Nothing is sent until the user confirms. The typed code and the getAvatar value
                // are read and encrypted inside the sure listener, at the moment of confirmation.
                new MessagePanel(IdentifyCancelActivity.this)
                        .setDialogTitle(IdentifyCancelActivity.this.getString(R.string.user_profile_logout_title))
                        .setMessage(R.string.user_profile_logoff_sure)
                        .setSureListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v);
                                cancelCondition.checkCode(CryptoUtil.encrypt(LocalUser.getInstance().getAvatar()),
                                        CryptoUtil.encrypt(editCode.getText().toString()),
                                        VerificationCodeType.LOGOFF.getType(), verifyUniqueSequence);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        }).show();
                break;
            case R.id.tv_cancel_identify:
                // WeChatApi delivers the authorization response to confirmWechatLogoff.
                WeChatApi.getInstance().login(resp -> confirmWechatLogoff(resp));
                break;
            default:
                break;
        }
        // Tracking and the instrumentation exit run after every branch, including default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void confirmWechatLogoff(BaseResp resp) {
        // A null response or any errCode other than ERR_OK ends here silently. Only a successful
        // authorization leads to the confirmation dialog.
        if (resp != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                new MessagePanel(IdentifyCancelActivity.this)
                        .setDialogTitle(IdentifyCancelActivity.this.getString(R.string.user_profile_logout_title))
                        .setMessage(R.string.user_profile_logoff_sure)
                        .setSureListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v);
                                // The auth code is read by treating the response as a
                                // SendAuth.Resp.
                                String code = ((SendAuth.Resp) resp).code;
                                // The app id is the value AppUtils.getMetaData returns for the key
                                // WEIXIN_APPID.
                                cancelCondition.logoffByWechat(code, AppUtils.getMetaData(IdentifyCancelActivity.this, "WEIXIN_APPID"));
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        }).show();
            }
        }
    }

    /**
     * Input events are reported to NBS instrumentation before normal dispatch; the lifecycle
     * overrides below wrap each super call in matching begin and end hooks.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
