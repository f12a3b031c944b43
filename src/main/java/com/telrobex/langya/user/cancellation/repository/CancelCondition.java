/*
 * Holds one Plot per cancellation request and starts each request on demand. Every public method
 * gets an Observable from CancelRepository, moves its subscription onto the RxJava io scheduler,
 * and passes it to the matching Plot's subscribeSingle. Each method writes only to its own Plot,
 * so the calls are independent of one another.
 */
package com.telrobex.langya.user.cancellation.repository;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.langya.user.model.VerificationCodeResponse;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class CancelCondition extends Condition {

    public final Plot<String> sendCodeResult = new Plot<>();
    public final Plot<HttpResult<VerificationCodeResponse>> verificationCodeResult = new Plot<>();
    /**
     * Receives the status response fetched after a successful code check, or an error carrying the
     * check's message when the code is rejected; see CancelRepository.checkVerifyCode.
     */
    public final Plot<HttpResult<String>> checkCodeResult = new Plot<>();
    public final Plot<HttpResult<String>> wechatLogoffResult = new Plot<>();
    /**
     * Filled by queryLogoffStatus, whose request is repository.logoffByCode with the given mobile
     * and code, not the plain status query.
     */
    public final Plot<String> logoffStatusResult = new Plot<>();
    public final Plot<String> cancelResult = new Plot<>();

    /**
     * Each condition instance builds its own repository and, through it, its own Retrofit service.
     */
    CancelRepository repository = new CancelRepository();

    public CancelCondition(@NonNull Application application) {
        super(application);
    }

    public void cancelAccount() {
        // Schedulers.io() is an unshown helper; the request is subscribed on it and the result is
        // delivered through cancelResult.
        Observable<String> call = repository.cancelAccount().subscribeOn(Schedulers.io());
        cancelResult.subscribeSingle(call);
    }

    public void checkCode(String mobile, String verifyCode, String verifyType, String verifyUniqueSequence) {
        Observable<HttpResult<String>> call = repository
                .checkVerifyCode(mobile, verifyCode, verifyType, verifyUniqueSequence)
                .subscribeOn(Schedulers.io());
        checkCodeResult.subscribeSingle(call);
    }

    public void sendCode(String mobile) {
        Observable<String> call = repository.sendMobileVerify(mobile).subscribeOn(Schedulers.io());
        sendCodeResult.subscribeSingle(call);
    }

    public void requestVerificationCode(String mobile, String verifyType) {
        Observable<HttpResult<VerificationCodeResponse>> call = repository
                .requestVerifyCode(mobile, verifyType)
                .subscribeOn(Schedulers.io());
        verificationCodeResult.subscribeSingle(call);
    }

    public void queryLogoffStatus(String mobile, String code) {
        Observable<String> call = repository.logoffByCode(mobile, code).subscribeOn(Schedulers.io());
        logoffStatusResult.subscribeSingle(call);
    }

    /**
     * The code argument becomes the WeChat request's random token, and the raw HttpResult is
     * delivered, so observers must check its success themselves.
     */
    public void logoffByWechat(String code, String platform) {
        Observable<HttpResult<String>> call = repository.logoffByWechat(code, platform).subscribeOn(Schedulers.io());
        wechatLogoffResult.subscribeSingle(call);
    }
}
