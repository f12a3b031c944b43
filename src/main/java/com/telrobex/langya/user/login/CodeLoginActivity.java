/*
 * Collects a six-digit SMS code for a phone number and logs in with it. An EditText receives the
 * typing, and afterTextChanged mirrors each character into six display boxes. Once exactly six
 * characters are present it calls LoginCondition, using loginByModeAndCode with a token when the
 * intent type is 1 and loginWithCredentials otherwise. Tapping the timer label asks for a new code
 * through checkMobileStatus, and a 200 reply starts a 60-second countdown that disables the label.
 * Either login result sets RESULT_OK and finishes the activity.
 */
package com.telrobex.langya.user.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrobex.langya.user.model.User;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.IntentParamUtils;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CodeLoginActivity extends BaseActivity implements TextWatcher {

    /**
     * When true, the caller has already sent a code, so the countdown starts at once instead of
     * showing the get-code label.
     */
    public static final String EXTRA_IS_CODE = "iscode";
    public static final String EXTRA_PHONE = "iphone";
    public static final String EXTRA_TYPE = "TYPE";

    @BindView(R.id.iv_login_close)
    ImageView loginClose;
    @BindView(R.id.tv_code1)
    TextView tvCode1;
    @BindView(R.id.tv_code2)
    TextView tvCode2;
    @BindView(R.id.tv_code3)
    TextView tvCode3;
    @BindView(R.id.tv_code4)
    TextView tvCode4;
    @BindView(R.id.tv_code5)
    TextView tvCode5;
    @BindView(R.id.tv_code6)
    TextView tvCode6;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    private List<TextView> codeViews;
    private String inputCode;
    /**
     * Must match the six boxes in codeViews; a larger value would index past the list in
     * afterTextChanged.
     */
    private static int codeLength = 6;
    private String phone;
    /**
     * Read only when type is 1, and only then passed to loginByModeAndCode.
     */
    private String token;
    private int type;
    LoginCondition loginCondition;
    /**
     * Reacts to mobileCheckResult: only code 200 starts the countdown, and any other code shows
     * the server message and leaves the label tappable.
     */
    private com.telrobex.platform.architecture.Character<HttpResult> sendCodeObserver = new com.telrobex.platform.architecture.Character<HttpResult>() {
        @Override
        public void onValueReceived(@NonNull HttpResult httpResult) {
            if (httpResult.code == 200) {
                countDownTimer.start();
            }else {
                Toast.makeText(CodeLoginActivity.this, httpResult.message,Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Handles credentialLoginResult; on error the activity stays open with the entered code, so
     * the user can edit it and retry.
     */
    private com.telrobex.platform.architecture.Character<User> loginObserver = new com.telrobex.platform.architecture.Character<User>() {
        @Override
        public void onValueReceived(@NonNull User user) {
            Toast.makeText(CodeLoginActivity.this, getResources().getString(R.string.user_login_success), Toast.LENGTH_SHORT).show();
            //登陆成功
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onErrorReceived(Throwable throwable) {
            throwable.printStackTrace();
            Toast.makeText(CodeLoginActivity.this, throwable.getMessage(),Toast.LENGTH_SHORT).show();
        }
    };

    @OnClick(R.id.tv_timer)
    public void onViewClicked() {
        // Requests a new code; while the countdown runs the label is disabled, so this fires only
        // before a send or after the countdown finishes.
        loginCondition.checkMobileStatus(phone);
    }

    /**
     * Handles loginResult; unlike loginObserver it finishes without a success toast, and on error
     * it runs the base handling before its own toast.
     */
    com.telrobex.platform.architecture.Character<User> userObserver = new com.telrobex.platform.architecture.Character<User>() {
        @Override
        public void onValueReceived(User user) {
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            Toast.makeText(CodeLoginActivity.this,throwable.getMessage(),Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Runs for 60 seconds with one-second ticks; each tick shows whole seconds left by integer
     * division, e.g. 42700 ms shows 42.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTimer.setText(Html.fromHtml(getResources().getString(R.string.user_login_code_timer, "<font color=#E74932>" + millisUntilFinished / 1000 + "</font>")));
            tvTimer.setTextColor(getResources().getColor(R.color.user_login_code_phone_hint));
            // Keeping the label disabled during the countdown blocks repeat requests until
            // onFinish re-enables it.
            tvTimer.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvTimer.setText(getResources().getString(R.string.user_login_get_code));
            tvTimer.setTextColor(getResources().getColor(R.color.user_login_btn_end_color));
            tvTimer.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_new);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);
        loginClose.setOnClickListener(this::onCloseClicked);
        // List order sets which box shows which character: index i holds the i-th typed digit.
        codeViews = new ArrayList<>();
        codeViews.add(tvCode1);
        codeViews.add(tvCode2);
        codeViews.add(tvCode3);
        codeViews.add(tvCode4);
        codeViews.add(tvCode5);
        codeViews.add(tvCode6);
        etCode.addTextChangedListener(this);
        if (getIntent().getBooleanExtra(EXTRA_IS_CODE, false)) {
            countDownTimer.start();
        } else {
            tvTimer.setText(getResources().getString(R.string.user_login_get_code));
        }
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        // Type 1 controls both the extra token read here and which login call runs once six digits
        // are entered.
        if (type == 1) {
            token = IntentParamUtils.getStringParam(getIntent(), "token");
        }
        // The timer click and the code entry both call loginCondition, so it must be assigned here
        // before any input can arrive.
        loginCondition = ArchitectureUtil.getActivityViewModel(this, LoginCondition.class);
        loginCondition.mobileCheckResult.observeCharacter(this, sendCodeObserver);
        loginCondition.credentialLoginResult.observeCharacter(this, loginObserver);
        loginCondition.loginResult.observeCharacter(this,userObserver);
        tvHint.setText(getResources().getString(R.string.user_login_code_phone_hint, phone));
        showKeyboard(etCode);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 退出
     */
    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested before showSoftInput, since the input method opens only for the
        // focused view.
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text is reread on every edit, so pasting or deleting several characters at
        // once is handled the same way as single keystrokes.
        inputCode = etCode.getText().toString();
        // Example: with "123", boxes 0-2 show 1, 2 and 3 and are disabled, while boxes 3-5 are
        // cleared and enabled.
        for (int i = 0; i < codeLength; i++) {
            if (i < inputCode.length()) {
                codeViews.get(i).setText(String.valueOf(inputCode.charAt(i)));
                codeViews.get(i).setEnabled(false);
            } else {
                codeViews.get(i).setText("");
                codeViews.get(i).setEnabled(true);
            }
        }
        // Fires on each edit that leaves exactly six characters, so deleting and retyping the last
        // digit sends another login request; text longer than six only fills the boxes and sends
        // nothing.
        if (inputCode.length() == codeLength) {
            if (type == 1) {
                loginCondition.loginByModeAndCode("1", phone, inputCode, token);
            } else {
                loginCondition.loginWithCredentials("1", phone, inputCode, null, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise update the views of a destroyed
        // activity.
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each input and lifecycle override from here on only wraps the superclass call with
        // instrumentation hooks.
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
