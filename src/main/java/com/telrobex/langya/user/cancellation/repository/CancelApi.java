/*
 * Declares the Retrofit service for account cancellation and its SMS verification steps. Each
 * method maps to one HTTP endpoint and returns an RxJava Observable of HttpResult, which
 * CancelRepository then wraps. getLogoffStatus and logoffByCode hit the same GET logoff path, and
 * the second adds mobile and code as query parameters. sendMobileVerify posts the mobile number as
 * a form field.
 */
package com.telrobex.langya.user.cancellation.repository;

import com.telrobex.langya.user.model.CheckCodeRequest;
import com.telrobex.langya.user.model.VerificationCodeRequest;
import com.telrobex.langya.user.model.VerificationCodeResponse;
import com.telrobex.langya.user.model.WechatLogoffRequest;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CancelApi {
    /**
     * Header in Retrofit's "name:value" form, so annotated calls send a redirect-alias header
     * whose value is user-java; only cancel and sendMobileVerify carry it.
     */
    String redirectAlias = "redirect-alias:user-java";

    /**
     * 注销账户
     */
    @GET("/app/v1/cancellation")
    @Headers(redirectAlias)
    Observable<HttpResult<String>> cancel();

    /**
     * 小程序注销账号
     */
    @POST("/solar/api/user/1/logoff")
    Observable<HttpResult<String>> logoffByWechatRequest(@Body WechatLogoffRequest logoffRequest);

    /**
     * 账号注销状态查询
     */
    @GET("/solar/api/user/1/logoff")
    Observable<HttpResult<String>> getLogoffStatus();

    /**
     * 验证码验证
     */
    @POST("/nemea/api/sms/1/checkVerifyCode")
    Observable<HttpResult<String>> checkVerifyCode(@Body CheckCodeRequest checkCodeBean);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @Headers(redirectAlias)
    @POST("/common/v1/send_verify")
    Observable<HttpResult<String>> sendMobileVerify(@Field("mobile") String mobile);

    /**
     * 请求验证码
     */
    @POST("/nemea/api/sms/1/sendVerifyCode")
    Observable<HttpResult<VerificationCodeResponse>> requestVerifyCode(@Body VerificationCodeRequest verificationCodeRequest);

    /**
     * 手机号注销
     */
    @GET("/solar/api/user/1/logoff")
    Observable<HttpResult<String>> logoffByCode(@Query("mobile") String mobile, @Query("code") String code);
}
