/*
 * Runs the phone-number login screen. The login button is enabled only while the agreement
 * checkbox is checked and the field holds exactly 11 characters. Pressing it starts a loading
 * state and asks the LoginCondition view model to send a code; the observed result either opens
 * CodeLoginActivity or shows the server message. Other routes open the WeChat login screen, a
 * one-tap carrier login when OneKeyLoginManager supports it, and the two agreement pages. Child
 * screens are started with loginResultCode, chosen in onCreate from the VIP_JUMP extra, and
 * onActivityResult uses that code to decide whether to close with RESULT_OK or to open
 * MainActivity first.
 */
package com.telrobex.langya.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrobex.langya.main.MainActivity;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.profile.UserManager;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.telrobex.web.Webs;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.functions.Consumer;

@NBSInstrumented
public class NewLoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {

    @BindView(R.id.iv_login_close)
    ImageView ivLoginClose;
    @BindView(R.id.tv_head_phone)
    TextView tvHeadPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.btn_login)
    LoadingButton btnLogin;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_wechat_login)
    LinearLayout llWechat;
    @BindView(R.id.tv_agreement_use)
    TextView tvAgreementUse;
    @BindView(R.id.tv_agreement_privacy)
    TextView tvAgreementPrivacy;
    @BindView(R.id.relativeLayout_cc)
    RelativeLayout relativeLayoutCc;
    @BindView(R.id.img_cc)
    ImageView imgCC;
    @BindView(R.id.check)
    CheckBox checkBox;

    /**
     * Request code for the plain login flow. loginResultCode defaults to it until onCreate reads
     * the intent.
     */
    private final int loginRequestCode = 1;
    private int loginResultCode = loginRequestCode;

    /**
     * Equals 291. When the launching intent carries VIP_JUMP=true, this becomes the request code
     * for child screens, and a successful result opens MainActivity before this screen closes.
     */
    private final int vipJumpRequestCode = 0x123;
    private final String vipJumpExtraKey = "VIP_JUMP";

    /**
     * Activity-scoped view model. Its observers are attached in onCreate, and sendCode is called
     * from the login button.
     */
    LoginCondition loginCondition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: launched without VIP_JUMP, loginResultCode is 1. A child that returns RESULT_OK
        // lands here, and this screen closes with RESULT_OK too; any other result leaves it open.
        if (requestCode == loginRequestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == vipJumpRequestCode) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, MainActivity.class);
                // target_index 2 is passed only for VIP users. Others open MainActivity with no
                // index extra.
                if(UserManager.getInstance().isVip()) {
                    intent.putExtra("target_index", 2);
                }
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Same rule as onTextChanged, but using the new checked state. The button is enabled,
        // raised and white-texted only when the box is checked and 11 characters are entered;
        // otherwise it is disabled, flat and in the muted color. For example, 10 digits with the
        // box checked still give a disabled button.
        btnLogin.setEnabled(isChecked && edtPhone.getText().toString().length() == 11);
        btnLogin.setElevation(isChecked && edtPhone.getText().toString().length() == 11 ?
                getResources().getDimension(R.dimen.elevation ): 0);
        btnLogin.setTextColor(isChecked && edtPhone.getText().toString().length() == 11 ?
                getResources().getColor(R.color.white) : getResources().getColor(R.color.user_login_btn_text_color));

        // Reported to analytics as a view click after the button state has been updated.
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        // Starts disabled because the field is empty and the listeners apply their rule only on a
        // change.
        btnLogin.setEnabled(false);
        checkBox.setOnCheckedChangeListener(this);
        edtPhone.addTextChangedListener(this);

        // Observers are registered here, before any click can reach sendCode, so every result of a
        // send has a callback.
        loginCondition = com.telrobex.platform.architecture.ArchitectureUtil.getActivityViewModel(this, LoginCondition.class);
        loginCondition.loginSuccess.observe(this, loginSuccessCallback);
        loginCondition.loginFinish.observe(this, finishCallback);
        loginCondition.codeSent.observe(this, codeSentCallback);

        // Read once here. Every startActivityForResult below uses this value.
        loginResultCode = getIntent().getBooleanExtra(vipJumpExtraKey, false) ? vipJumpRequestCode : loginRequestCode;
        // The one-tap row is shown only when supported. Otherwise it is GONE and cannot be
        // touched.
        if (OneKeyLoginManager.getInstance().isSupported()) {
            relativeLayoutCc.setVisibility(View.VISIBLE);
            String operator = OneKeyLoginManager.getInstance().getOperatorType();
            // "CMCC".equals(...) is false for null, so a null or unrecognised operator falls
            // through to the last icon.
            if ("CMCC".equals(operator)) {
                imgCC.setImageResource(R.drawable.ic_cmcc);
            } else if ("CUCC".equals(operator)) {
                imgCC.setImageResource(R.drawable.ic_cucc);
            } else {
                imgCC.setImageResource(R.drawable.ic_ctcc);
            }
        } else {
            relativeLayoutCc.setVisibility(View.GONE);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads edtPhone rather than charSequence; both already hold the new text when this
        // callback runs.
        btnLogin.setEnabled(checkBox.isChecked() && edtPhone.getText().toString().length() == 11);
        btnLogin.setElevation(checkBox.isChecked() && edtPhone.getText().toString().length() == 11 ?
                getResources().getDimension(R.dimen.elevation): 0);
        btnLogin.setTextColor(checkBox.isChecked() && edtPhone.getText().toString().length() == 11 ?
                getResources().getColor(R.color.white) : getResources().getColor(R.color.user_login_btn_text_color));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Handles the result of sendCode. Both paths stop the loading state started in onViewClicked.
     */
    private Character<HttpResult> codeSentCallback = new Character<HttpResult>(){

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            btnLogin.stopLoading(true);
        }

        @Override
        public void onSuccess(HttpResult response) {
            btnLogin.stopLoading(true);
            // Codes 200 and 400 both go on to the code-entry screen, carrying iscode=true and the
            // typed number under iphone. Any other code shows the response message and stays here.
            if (response.code == 200 || response.code == 400) {
                startActivityForResult(new Intent(getActivity(),CodeLoginActivity.class).putExtra("iscode",true).putExtra("iphone",edtPhone.getText().toString()),loginResultCode);
            } else {
                Toast.makeText(getActivity(), response.message, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Shows a toast and closes with RESULT_OK, which the caller receives.
     */
    private Character<User> loginSuccessCallback = new Character<User>(){ @Override
    public void onSuccess(@NonNull User body) {
        Toast.makeText(getActivity(), getResources().getString(R.string.user_login_success), Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
    };

    /**
     * Closes without setting a result, so the caller receives the default RESULT_CANCELED.
     */
    private Character<User> finishCallback = new Character<User>(){
        @Override
        public void onSuccess(@NonNull User body) {
            finish();
        }
    };

    public NewLoginActivity() {
        super();
    }

    @OnClick({R.id.iv_login_close, R.id.tv_agreement_use,R.id.tv_agreement_privacy,R.id.relativeLayout_cc, R.id.btn_login,R.id.ll_wechat_login})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.iv_login_close:
                finish();
                break;
            case R.id.tv_agreement_use:
                Router.openUrl(this, Webs.buildUrl("/html/xggj/syxy.html"));
                break;
            case R.id.tv_agreement_privacy:
                Router.openUrl(this,Webs.buildUrl("/html/xggj/yszc.html"));
                break;
            case R.id.relativeLayout_cc:
                // On success the consumer closes this screen with RESULT_OK, the same outcome as a
                // successful code login.
                OneKeyLoginManager.getInstance().login(true, this, new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
            case R.id.btn_login:
                phone = edtPhone.getText().toString();
                // Empty or under-11-character input gets a hint toast. Otherwise loading is shown
                // until codeSentCallback stops it.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.user_suggest_mobile_hint), Toast.LENGTH_SHORT).show();
                } else {
                    btnLogin.startLoading(true);
                    loginCondition.sendCode(phone);
                }
                break;
            case R.id.ll_wechat_login:
                // Uses loginResultCode so a WeChat result goes through the same onActivityResult
                // branch as the code screen.
                startActivityForResult(new Intent(this, WeChatLoginActivity.class), loginResultCode);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports each touch to the instrumentation, then returns the superclass's dispatch
        // result.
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
        // Each lifecycle override brackets the superclass call with instrumentation begin and end
        // calls. onStop reports once before calling super.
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
