/*
 * Wraps CancelApi calls in Observables for the cancellation flow. Plain String endpoints pass
 * through StringTransformer, which turns an HttpResult<String> stream into a String stream; the
 * verification request and WeChat logoff return the raw HttpResult instead. Code checking is
 * chained: a successful check is replaced by a logoff status request, so callers of
 * checkVerifyCode receive the status result rather than the check result.
 */
package com.telrobex.langya.user.cancellation.repository;

import com.telrobex.langya.user.model.CheckCodeRequest;
import com.telrobex.langya.user.model.VerificationCodeRequest;
import com.telrobex.langya.user.model.VerificationCodeResponse;
import com.telrobex.langya.user.model.WechatLogoffRequest;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.transformer.StringTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import retrofit2.http.Query;

import io.reactivex.functions.Function;

public class CancelRepository {

    /**
     * Assigned in the constructor; the check transformer reads it only when a check result
     * arrives, by which time it is set.
     */
    CancelApi api;

    public CancelRepository() {
        api = ApiManager.createService(CancelApi.class);
    }

    public Observable<String> cancelAccount() {
        return api.cancel().compose(new StringTransformer());
    }

    // Fails with the check message, otherwise continues with the logoff request
    private ObservableTransformer<HttpResult<String>, HttpResult<String>> checkSuccessTransformer = new ObservableTransformer<HttpResult<String>, HttpResult<String>>() {
        @Override
        public Observable<HttpResult<String>> apply(Observable<HttpResult<String>> upstream) {
            return upstream.flatMap(new Function<HttpResult<String>, Observable<HttpResult<String>>>() {
                @Override
                public Observable<HttpResult<String>> apply(HttpResult<String> checkCode) throws Exception {
                    // An exception thrown inside flatMap ends the stream with onError, so a
                    // rejected code never reaches the status request.
                    if(!checkCode.isSuccess()){
                        throw new RuntimeException(checkCode.message);
                    }
                    // Replaces the check result with the status call's emissions; the check
                    // response body is dropped.
                    return api.getLogoffStatus();
                }
            });
        }
    };

    /**
     * Example: a check that returns success leads to one GET on the logoff path, and that call's
     * HttpResult is what subscribers see.
     */
    public Observable<HttpResult<String>> checkVerifyCode(String phone, String verifyCode, String verifyType, String verifyUniqueSequence) {
        CheckCodeRequest request = new CheckCodeRequest(phone, verifyCode, verifyType, verifyUniqueSequence);
        return api.checkVerifyCode(request).compose(checkSuccessTransformer);
    }

    public Observable<String> sendMobileVerify(@Query("mobile") String mobile) {
        return api.sendMobileVerify(mobile).compose(new StringTransformer());
    }

    public Observable<HttpResult<VerificationCodeResponse>> requestVerifyCode(String phone, String verifyType) {
        VerificationCodeRequest request = new VerificationCodeRequest(phone, verifyType);
        return api.requestVerifyCode(request);
    }

    public Observable<String> logoffByCode(@Query("mobile") String mobile, @Query("code") String code) {
        return api.logoffByCode(mobile, code).compose(new StringTransformer());
    }

    public Observable<String> getLogoffStatus() {
        return api.getLogoffStatus().compose(new StringTransformer());
    }

    public Observable<HttpResult<String>> logoffByWechat(String randomToken, String platform) {
        // The request constructor takes platform first and the token second, the reverse of this
        // method's parameters.
        WechatLogoffRequest request = new WechatLogoffRequest(platform, randomToken);
        return api.logoffByWechatRequest(request);
    }
}
