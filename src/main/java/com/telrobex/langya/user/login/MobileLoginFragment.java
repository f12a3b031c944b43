/*
 * Phone-number login form. It checks the number, requests an SMS code through LoginCondition with
 * the number encrypted, and reports the returned sequence to a LoginListener instead of logging in
 * itself. codeSent, sentMobile and verifySequence hold the state of the last successful send.
 * submitLogin uses them to decide between sending a new code and reusing the stored sequence. Each
 * change in the number field is forwarded whole to the TextListener.
 */
package com.telrobex.langya.user.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrobex.langya.common.widget.VerifyButton;
import com.telrobex.langya.user.model.VerificationCodeResponse;
import com.telrobex.langya.user.model.VerificationCodeType;
import com.telrobex.langya.util.CryptoUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.widgets.edit.ClearEditText;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MobileLoginFragment extends LoginFragment implements TextWatcher {

    private ClearEditText mobileEdit;
    private ClearEditText codeEdit;
    /**
     * Sequence from the last successful send; empty until one succeeds.
     */
    private String verifySequence = "";
    /**
     * Number the last successful code went to; submitLogin compares it with the current text.
     */
    private String sentMobile = "";
    private VerifyButton verifyButton;
    private TextView titleView;
    private TextView subTitleView;
    private LoginListener loginListener = null;
    private TextListener textListener = null;
    /**
     * Becomes true only on a successful reply and false on an error. A non-success reply leaves it
     * unchanged.
     */
    private boolean codeSent = false;

    /**
     * Returns null and shows a toast when the number is invalid. Each valid call also fires
     * onMobileValidated, so the listener hears it on every send and resubmit.
     */
    @Nullable
    private String getValidMobile() {
        String mobile = mobileEdit.getText().toString();
        if (!isMobileValid(mobile)) {
            return null;
        }
        if (loginListener != null) {
            loginListener.onMobileValidated(mobile);
        }
        return mobile;
    }

    /**
     * 发送短信验证码
     */
    private void sendVerifyCode() {
        String mobile = getValidMobile();
        if (mobile == null) {
            return;
        }
        // Loading is switched on before the request; every branch of the handler below switches it
        // off.
        notifyLoading(true);
        Character<HttpResult<VerificationCodeResponse>> characterMobile = new Character<HttpResult<VerificationCodeResponse>>() {
            @Override
            public void onErrorReceived(Throwable error) {
                notifyLoading(false);
                codeSent = false;
                super.onErrorReceived(error);
            }

            @Override
            public void onValueReceived(@NonNull HttpResult<VerificationCodeResponse> value) {
                if (value.isSuccess()) {
                    notifyLoading(false);
                    codeSent = true;
                    // Stored before onCodeSent so that a later submit with an unchanged number can
                    // hand the same sequence back.
                    verifySequence = value.data.getVerifyUniqueSequence();
                    // Records the number captured when the request started, not the field's
                    // current text, so an edit made during the request still triggers a new send.
                    sentMobile = mobile;
                    if (loginListener != null) {
                        loginListener.onCodeSent(verifySequence);
                    }
                } else {
                    notifyLoading(false);
                    // Shows the server message; the previous send state is kept.
                    ToastUtils.showToast(activity, value.message);
                }
            }
        };
        // The number is encrypted with CryptoUtil before sending; the new Plot is observed with
        // this fragment's lifecycle.
        Plot<HttpResult<VerificationCodeResponse>> plot = condition.sendVerificationCode(CryptoUtil.encrypt(mobile), VerificationCodeType.LOGIN.getType());
        plot.observeCharacter(this, characterMobile);
    }

    /**
     * Requires exactly 6 characters: "12345" fails with a toast; digits are not enforced.
     */
    protected boolean isCodeValid(String code) {
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtils.showToastById(activity, R.string.user_login_verify_invalid);
            return false;
        }
        return true;
    }

    /**
     * Requires exactly 11 characters and shows a toast otherwise; digits are not enforced.
     */
    protected boolean isMobileValid(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtils.showToastById(activity, R.string.user_login_mobile_invalid);
            return false;
        }
        return true;
    }

    @Override
    public int getLoginType() {
        return 3;
    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        titleView = view.findViewById(R.id.textTitle);
        subTitleView = view.findViewById(R.id.textSubTitle);
        titleView.setText(getTitle());
        verifyButton = view.findViewById(R.id.btnCode);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                sendVerifyCode();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mobileEdit = view.findViewById(R.id.editMobile);
        codeEdit = view.findViewById(R.id.editCode);
        mobileEdit.addTextChangedListener(this);
    }

    @Override
    public boolean isSubmitEnabled() {
        // Checks the same length as isMobileValid but shows no toast; the null check covers calls
        // made before the view exists.
        return mobileEdit != null && mobileEdit.getText().length() == 11;
    }

    @Override
    public void onDestroyView() {
        // Stopped before super tears the view down, while the button still exists.
        verifyButton.stop();
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setTextListener must be called before the user types; the listener receives the whole
        // current number, not only the changed part.
        textListener.onMobileChanged(mobileEdit.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    @Override
    protected void submitLogin() {
        // The first submit sends the code, as does a submit after the mobile number changed.
        // Otherwise submits re-validate the mobile number and hand the stored sequence back to
        // the listener.
        if (codeSent == false) {
            sendVerifyCode();
        } else if (!mobileEdit.getText().toString().equals(sentMobile)) {
            sendVerifyCode();
        } else {
            if (getValidMobile() == null) {
                return;
            }
            if (loginListener != null) {
                loginListener.onCodeSent(verifySequence);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_login_selection_mobile;
    }

    public interface TextListener {

        void onMobileChanged(String mobile);

    }

    public interface LoginListener {

        void onMobileValidated(String mobile);

        void onCodeSent(String sequence);
    }

}
