/*
 * Lets a user enter a mobile number and request a verification code for binding it. Typing in
 * editMobile keeps mobile up to date and enables btnLogin only at exactly 11 characters. Pressing
 * it sends the encrypted number through LoginCondition while loadingDialog shows. On success,
 * sendCodeCallback shows VerificationCodeLoginFragment in fragment_container with the returned
 * sequence. The fragment reports loading through loginListener, which shares the same
 * loadingDialog. Back and close first hide a visible code fragment and then finish, and a
 * RESULT_OK from any started activity ends the screen with a success toast.
 */
package com.telrobex.langya.user.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrobex.langya.user.login.LoginCondition;
import com.telrobex.langya.user.login.LoginFragment;
import com.telrobex.langya.user.login.LoginLoading;
import com.telrobex.langya.user.login.VerificationCodeLoginFragment;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.model.VerificationCodeResponse;
import com.telrobex.langya.user.model.VerificationCodeType;
import com.telrobex.langya.util.CryptoUtil;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.IntentParamUtils;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 绑定手机号码Activity
 */
@NBSInstrumented
public class BindIphoneActivity extends BaseActivity implements TextWatcher {
    /**
     * Bound by BindIphoneActivity_ViewBinding; clicks on this view go to onViewClicked, which
     * handles them exactly like the back key.
     */
    @BindView(R.id.iv_login_close)
    ImageView ivLoginClose;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.editMobile)
    EditText editMobile;
    /**
     * Disabled in onCreate and switched on by onTextChanged only while the entered number is
     * exactly 11 characters long.
     */
    @BindView(R.id.btn_login)
    Button btnLogin;
    // 绑定手机号码
    private final int bindType = 1;
    /**
     * Refreshed from editMobile on every text change and handed to the verification fragment;
     * stays null until the first edit.
     */
    private String mobile = null;
    private String token;
    /**
     * Created on the first successful code request and reused for every later one, so repeated
     * requests update the same instance.
     */
    VerificationCodeLoginFragment verificationFragment = null;
    /**
     * Created in onCreate; sendCodeCallback and loginListener both show and dismiss this same
     * instance.
     */
    private LoginLoading loadingDialog;
    public final static String RESULT_OK_CODE = "1";
    public final static String EXTRA_BIND_RESULT = "BIND_RESULT";

    /**
     * Activity-scoped view model obtained in onCreate; it performs the code request and also
     * exposes loginGateResult.
     */
    LoginCondition loginCondition;

    /**
     * Observes loginGateResult: only status 1 gives feedback, the already-bound toast, and every
     * other status is ignored; errors toast the throwable's message.
     */
    Character<Integer> bindStatusCallback = new Character<Integer>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            Toast.makeText(BindIphoneActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueReceived(Integer status) {
            if (status == 1) {
                Toast.makeText(BindIphoneActivity.this, "该手机号已被绑定", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 生成绑定手机码事件
     */
    Character<HttpResult<VerificationCodeResponse>> sendCodeCallback = new Character<HttpResult<VerificationCodeResponse>>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            // The dialog shown by onViewClicked is dismissed first on both the error and the value
            // path, so it never stays up after the request ends.
            loadingDialog.dismiss();
            Toast.makeText(BindIphoneActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueReceived(HttpResult<VerificationCodeResponse> response) {
            loadingDialog.dismiss();
            // A non-success response keeps the user on the number entry view and shows the
            // server's message instead of the code fragment.
            if (response.isSuccess()) {
                // 生成验证码成功，显示验证码输入框
                showVerificationFragment(response.data.getVerifyUniqueSequence());
            } else {
                Toast.makeText(BindIphoneActivity.this, response.message, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 验证码页面回调事件
     */
    private final LoginFragment.LoginCallback loginListener = new LoginFragment.LoginCallback() {
        @Override
        public void onLoadingChanged(boolean isShow) {
            // Hiding always dismisses; showing is skipped when the dialog is already visible, so
            // repeated show requests from the fragment do not call show twice.
            if (!isShow) {
                loadingDialog.dismiss();
                return;
            }
            if (loadingDialog.isShowing())
                return;
            loadingDialog.show();
        }

        @Override
        public void onLoginResult(User result) {
            // Nothing is done with the returned user here; only the loading state is cleared.
            loadingDialog.dismiss();
        }
    };

    /**
     * 显示Fragment
     *
     * @param fragment LoginFragment
     */
    private void showFragment(Fragment fragment, int key) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The lookup is by container id, not by the passed fragment: if anything already sits in
        // the container it is shown and the argument is ignored, so the fragment is added only
        // once.
        Fragment f = fragmentManager.findFragmentById(key);
        if (null != f) {
            // commitAllowingStateLoss lets the transaction run even after the activity state was
            // saved, at the cost of the change not surviving a restore.
            fragmentManager.beginTransaction().show(f).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().add(key, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 显示验证码输入框
     *
     * @param verificationUniqueSeq 唯一标识码
     */
    private void showVerificationFragment(String verificationUniqueSeq) {
        // 绑定手机时显示验证码输入框
        if (verificationFragment == null) {
            // First request: the mobile number and the sequence go in as arguments, together with
            // the UNBIND code type, the same type onViewClicked used for the request.
            verificationFragment = new VerificationCodeLoginFragment();
            verificationFragment.setCallback(loginListener);
            Bundle bundle = new Bundle();
            bundle.putString("mobile_number_key", mobile);
            bundle.putString("verification_unique_key", verificationUniqueSeq);
            bundle.putString("verification_code_type", VerificationCodeType.UNBIND.getType());
            verificationFragment.setArguments(bundle);
        } else {
            // Later requests reuse the instance and push the new number and sequence through
            // setters instead of a fresh argument bundle.
            verificationFragment.setMobileNumber(mobile);
            verificationFragment.setVerifyUniqueSequence(verificationUniqueSeq);
        }
        // 切换为返回图标
        ivLoginClose.setImageResource(R.drawable.icon_login_back);
        showFragment(verificationFragment, R.id.fragment_container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted: a RESULT_OK from any child activity counts as a completed
        // bind and closes this screen with RESULT_OK.
        if (resultCode == RESULT_OK) {
            // 绑定成功
            Toast.makeText(this, getString(R.string.user_bind_iphone_success_tip_txt), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back works in two stages: a visible code fragment is hidden first and the close icon is
        // restored. Only when there is no such fragment, or it is already hidden, does the
        // activity finish, and both finishing paths set RESULT_OK first.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof VerificationCodeLoginFragment) {
            if (fragment.isHidden()) {
                setResult(RESULT_OK);
                super.onBackPressed();
            } else {
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                ivLoginClose.setImageResource(R.drawable.icon_login_close);
            }
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bing_iphone);
        ButterKnife.bind(this);
        // Stays disabled until onTextChanged sees exactly 11 characters.
        btnLogin.setEnabled(false);
        editMobile.addTextChangedListener(this);
        token = IntentParamUtils.getStringParam(getIntent(), "token");
        loginCondition = ArchitectureUtil.getActivityViewModel(this, LoginCondition.class);
        // Observing with this activity as owner ties bindStatusCallback to the activity's
        // lifecycle.
        loginCondition.loginGateResult.observe(this, bindStatusCallback);
        loadingDialog = new LoginLoading(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick({R.id.iv_login_close, R.id.btn_login})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_login_close) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_login) {
            String phone = editMobile.getText().toString();
            // Only emptiness is checked here; the 11-character rule is enforced through the
            // button's enabled state.
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(BindIphoneActivity.this, getString(R.string.user_bind_iphone_empty_tip_txt), Toast.LENGTH_SHORT).show();
                return;
            }
            // The number is encrypted before it is passed on. The dialog is shown right after
            // subscribing and is dismissed by sendCodeCallback on either outcome.
            loginCondition.sendVerificationCode(CryptoUtil.encrypt(phone), VerificationCodeType.UNBIND.getType()).subscribe(sendCodeCallback);
            loadingDialog.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every keystroke. Typing the 11th digit stores the full number and enables the
        // button, while deleting one digit or adding a 12th disables it again.
        mobile = editMobile.getText().toString();
        btnLogin.setEnabled(editMobile.getText().toString().length() == 11);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch and key events are reported to NBS instrumentation before normal dispatch; the
        // lifecycle overrides below wrap each super call in matching begin and end hooks.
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
