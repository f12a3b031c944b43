/*
 * Drives the SMS code step of both login and phone binding. onViewReady first reads the number,
 * the server's sequence and the code type from the arguments. It then starts a 60-second resend
 * countdown and submits on its own once six characters are typed. submitLogin branches on the code
 * type: UNBIND calls UserRepository directly and, on success, closes the host activity with
 * RESULT_OK and the bind result extra, while any other type goes to the shared condition's
 * mobile-code login. resendCode asks for a fresh code and replaces the sequence that every later
 * submit sends along.
 */
package com.telrobex.langya.user.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrerio.xggj.R;
import com.telrobex.langya.databinding.LoginVerificationCodeBinding;
import com.telrobex.langya.user.bind.BindIphoneActivity;
import com.telrobex.langya.user.model.VerificationCodeResponse;
import com.telrobex.langya.user.model.VerificationCodeType;
import com.telrobex.langya.user.repository.UserRepository;
import com.telrobex.langya.util.CryptoUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.HttpResult;
import android.text.TextWatcher;
import com.telrobex.platform.common.widgets.notify.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The SMS code page after a code was sent. The six digits log in (type LOGIN) or bind the number
 * to the account (type UNBIND, for the bind screen, which closes with RESULT_OK and BIND_RESULT
 * "1"). After a minute the code can be sent again.
 */
public class VerificationCodeLoginFragment extends LoginFragment {

    /**
     * The number and sequence keys fill only fields that are still null, so values pushed earlier
     * through the setters win over the arguments.
     */
    public static final String MOBILE_NUMBER_KEY = "mobile_number_key";
    public static final String VERIFICATION_UNIQUE_KEY = "verification_unique_key";
    public static final String VERIFICATION_CODE_TYPE = "verification_code_type";

    /**
     * Both the auto-submit in the text watcher and the check in submitLogin use this length, so a
     * code of any other length is never sent.
     */
    private static final int CODE_LENGTH = 6;

    /**
     * Kept in plain form for display; it is encrypted with CryptoUtil each time it is sent.
     */
    private String mobileNumber;
    /**
     * The server token from the last code request; each successful resend replaces it, so the
     * submit matches the newest code.
     */
    private String verifyUniqueSequence;
    /**
     * Only the arguments set it, on every onViewReady. It picks both the resend type and the
     * submitLogin branch, and null falls to the mobile-login branch.
     */
    private String codeType;
    /**
     * Null before the view exists and after onDestroyView, which is why setMobileNumber checks it
     * before touching views.
     */
    private LoginVerificationCodeBinding binding;
    /**
     * At most one timer runs at a time: startCountDown cancels the previous one, and onDestroyView
     * cancels the current one.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.login_verification_code;
    }

    @Override
    public int getLoginType() {
        return 4;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        Bundle args = getArguments();
        if (args != null) {
            if (mobileNumber == null) mobileNumber = args.getString(MOBILE_NUMBER_KEY);
            if (verifyUniqueSequence == null) verifyUniqueSequence = args.getString(VERIFICATION_UNIQUE_KEY);
            codeType = args.getString(VERIFICATION_CODE_TYPE);
        }
        binding = LoginVerificationCodeBinding.bind(view);
        binding.tvPhoneNumber.setText(getString(R.string.user_login_code_phone_hint, mobileNumber));
        binding.verificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is tested after every edit, so pasting all six digits at once submits
                // just as typing them does.
                if (s.length() == CODE_LENGTH) {
                    submitLogin();
                }
            }
        });
        // The timer label doubles as the resend button and is enabled only once the countdown has
        // finished.
        binding.tvCountTimer.setOnClickListener(v -> resendCode());
        startCountDown();
    }

    /**
     * Lets the fragment be reused for another number. With a view it updates the hint, clears the
     * code and restarts the countdown; clearing fires the watcher with length 0, so nothing is
     * submitted. Without a view only the field is set, and onViewReady shows it later.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        if (binding != null) {
            binding.tvPhoneNumber.setText(getString(R.string.user_login_code_phone_hint, mobileNumber));
            binding.verificationCode.setText(null);
            startCountDown();
        }
    }

    /**
     * Only stores the value; unlike setMobileNumber it neither touches the view nor restarts the
     * countdown.
     */
    public void setVerifyUniqueSequence(String verifyUniqueSequence) {
        this.verifyUniqueSequence = verifyUniqueSequence;
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        final TextView timer = binding.tvCountTimer;
        // Counts 60 seconds in one-second ticks. onTick shows whole seconds left because integer
        // division drops the fraction, so 42700 ms left shows 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timer.setText(Html.fromHtml(getString(R.string.user_login_code_timer, String.valueOf(millisUntilFinished / 1000))));
                // The label stays disabled for the whole countdown, so resendCode cannot run until
                // onFinish enables it again.
                timer.setEnabled(false);
            }

            @Override
            public void onFinish() {
                timer.setText(R.string.user_login_get_code);
                timer.setEnabled(true);
            }
        }.start();
    }

    private void resendCode() {
        notifyLoading(true);
        // Uses the same code type as the first request, so a resend during binding still asks for
        // a binding code.
        Plot<HttpResult<VerificationCodeResponse>> plot = condition.sendVerificationCode(CryptoUtil.encrypt(mobileNumber), codeType);
        plot.observeCharacter(this, new Character<HttpResult<VerificationCodeResponse>>() {
            @Override
            public void onValueReceived(@NonNull HttpResult<VerificationCodeResponse> value) {
                notifyLoading(false);
                if (value.isSuccess()) {
                    // The countdown restarts only on success; after a failure the label stays
                    // enabled for another try.
                    verifyUniqueSequence = value.data.getVerifyUniqueSequence();
                    startCountDown();
                } else {
                    ToastUtils.showToast(activity, value.message);
                }
            }

            @Override
            public void onErrorReceived(Throwable throwable) {
                notifyLoading(false);
                super.onErrorReceived(throwable);
            }
        });
    }

    @Override
    protected void submitLogin() {
        String code = binding.verificationCode.getText().toString();
        // Rejects any other length with a toast before the loading state is shown.
        if (code.length() != CODE_LENGTH) {
            ToastUtils.showToastById(activity, R.string.user_login_verify_invalid);
            return;
        }
        notifyLoading(true);
        String mobile = CryptoUtil.encrypt(mobileNumber);
        // This branch bypasses the shared condition and handles the server's answer right here.
        if (TextUtils.equals(codeType, VerificationCodeType.UNBIND.getType())) {
            // The call runs on the io scheduler and its answer on the main thread, because both
            // callbacks touch views and the activity.
            new UserRepository().verifyMobileLogin(mobile, code, verifyUniqueSequence)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        notifyLoading(false);
                        if (result.isSuccess()) {
                            // The caller accepts a change only with this extra, so RESULT_OK
                            // without it does not count as a bind.
                            activity.setResult(android.app.Activity.RESULT_OK, new android.content.Intent()
                                    .putExtra(BindIphoneActivity.EXTRA_BIND_RESULT, BindIphoneActivity.RESULT_OK_CODE));
                            activity.finish();
                        } else {
                            ToastUtils.showToast(activity, result.message);
                        }
                    }, error -> {
                        notifyLoading(false);
                        // Transport errors show the generic failure text; the server's own message
                        // is shown only for answered failures.
                        ToastUtils.showToastById(activity, R.string.user_login_fail);
                    });
        } else {
            // The outcome of this path is not observed here, and the loading state stays on after
            // this call.
            condition.verifyMobileCode(mobile, code, verifyUniqueSequence);
        }
    }

    @Override
    public void onDestroyView() {
        // The timer's callbacks hold the label view, so the timer is stopped before the binding is
        // dropped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding = null;
        super.onDestroyView();
    }
}
