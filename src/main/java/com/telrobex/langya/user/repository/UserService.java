/*
 * Declares Retrofit endpoints for user accounts: sign-in attendance, verification codes,
 * registration and several login forms, profile edits, file upload, feedback, protocol and ad
 * lookups, version checks and notices, all returned as RxJava Observables. Most calls use the
 * platform HttpResult envelope, and the /langya-plat calls use LYHttpResult. register and login
 * also wrap the envelope in a Retrofit Response, which exposes the status code and headers.
 * Requests use three encodings: form fields with @FormUrlEncoded, @Body request objects, and one
 * multipart upload. Calls tagged with REDIRECT_ALIAS send an extra fixed header along with their
 * path.
 */
package com.telrobex.langya.user.repository;

import com.telrobex.course.repository.model.LYHttpResult;
import com.telrobex.langya.main.model.AppAd;
import com.telrobex.langya.user.model.Attendances;
import com.telrobex.langya.user.model.ConfigItem;
import com.telrobex.langya.user.model.Inspection;
import com.telrobex.langya.user.model.LoginMethod;
import com.telrobex.langya.user.model.LoginResponse;
import com.telrobex.langya.user.model.MessageCount;
import com.telrobex.langya.user.model.MobileLoginRequest;
import com.telrobex.langya.user.model.Notifications;
import com.telrobex.langya.user.model.Protocols;
import com.telrobex.langya.user.model.SystemAvatar;
import com.telrobex.langya.user.model.Types;
import com.telrobex.langya.user.model.UpLoadFileResponse;
import com.telrobex.langya.user.model.UpdateHeadPortraitRequest;
import com.telrobex.langya.user.model.UpdateNickNameRequest;
import com.telrobex.langya.user.model.UpdateRequest;
import com.telrobex.langya.user.model.UpdateVersion;
import com.telrobex.langya.user.model.Upload;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.model.UserAllInfo;
import com.telrobex.langya.user.model.UserResponse;
import com.telrobex.langya.user.model.VerificationCodeRequest;
import com.telrobex.langya.user.model.VerificationCodeResponse;
import com.telrobex.langya.user.model.WechatLoginRequest;
import com.telrobex.langya.user.model.WechatMiniProgramAccessTokenRequest;
import com.telrobex.langya.user.model.WechatMiniProgramAccessTokenResponse;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface UserService {

    public static final String REDIRECT_ALIAS = "redirect-alias:user-java";

    @FormUrlEncoded
    @POST("v2/sign/sign")
    Observable<HttpResult<Attendances>> signIn(@Field("type") int type);

    /**
     * Returns an Inspection for the number, which is separate from the /passport back_mobile and
     * check_mobile lookups further down that return UserResponse types.
     */
    @FormUrlEncoded
    @POST("v2/user/check-mobile")
    Observable<HttpResult<Inspection>> getMobileStatus(@Field("mobile") String mobile);

    // 给指定手机号发送验证码
    @FormUrlEncoded
    @POST("v1/user/get-code")
    Observable<HttpResult> getVerifyCode(@Field("mobile") String mobile, @Field("m") String m, @Field("force_bind") int force_bind);

    // 校验验证码 确认接收短信
    @FormUrlEncoded
    @POST("v1/user/code-check")
    Observable<HttpResult> checkVerificationCode(@Field("mobile") String mobile, @Field("code") String code, @Field("m") String m);

    /**
     * 注册,穿mobile：手机号，password：密码，code：短信验证码
     */
    @POST("v1/user/reg")
    @FormUrlEncoded
    Observable<Response<HttpResult<User>>> register(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("code") String code
    );

    /**
     * 登录,穿mobile：手机号，password：密码，loginType：登录方式
     */
    @POST("v1/user/login")
    @FormUrlEncoded
    Observable<Response<HttpResult<User>>> login(@Field("mobile") String mobile,
                                                 @Field("password") String password,
                                                 @Field("loginType") int loginType,
                                                 @Field("accessToken") String accessToken,
                                                 @Field("openid") String openid);


    /**
     * The fDate argument is sent under the form key fdata, and the reply is typed as a User inside
     * HttpResult, whereas updateAvatar returns a raw HttpResult.
     */
    @POST("v1/user/set-avatar")
    @FormUrlEncoded
    Observable<HttpResult<User>> setAvatar(@Field("fdata") String fDate);


    /**
     * 得到用户信息
     */
    @GET("v1/user/info")
    Observable<HttpResult<User>> getUserInfo();

    /**
     * 更新用户头像
     */
    @POST("v1/user/up")
    @FormUrlEncoded
    Observable<HttpResult> updateAvatar(@Field("avatar") String avatar);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("v1/user/reset-pwd")
    Observable<HttpResult> resetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("force") int force);

    /**
     * 上传用户文件
     */
    @POST("/langya-plat/api/v1/user/upload")
    @FormUrlEncoded
    Observable<LYHttpResult<Upload>> uploadUserFile(@Field("filedata") String fData);

    /**
     * 上传bug反馈
     *
     * @param content 反馈内容
     * @param mobile  手机号
     * @param images  url图片
     */
    @POST("/v1/user/post-feed")
    @FormUrlEncoded
    Observable<HttpResult<String>> postFeedback(@Field("content") String content, @Field("mobile") String mobile, @Field("images") String images);

    /**
     * 上传反馈
     *
     * @param typeId   反馈类型
     * @param context  反馈内容
     * @param mobile   手机号
     * @param imageUrl 图片链接
     */
    @POST("/langya-plat/api/v2/complain/post")
    @FormUrlEncoded
    Observable<LYHttpResult<String>> postComplaint(@Field("type") String typeId, @Field("content") String context,
                                           @Field("telphone") String mobile, @Field("images") String imageUrl);

    /**
     * 获取头像
     */
    @GET("v1/user/avatars")
    Observable<HttpResult<List<SystemAvatar>>> getAvatars();

    /**
     * 获取反馈类型
     */
    @GET("/langya-plat/api/v2/complain/types")
    Observable<LYHttpResult<Types>> getComplainTypes();

    /**
     * app消息读取
     */
    @GET("v2/msg/set-read")
    Observable<HttpResult> setMessagesRead();

    /**
     * 获取未读消息数
     */
    @GET("v2/comment/my-unread-count")
    Observable<HttpResult<MessageCount>> getMyUnreadCount();

    /**
     * 获取协议的列表
     */
    @GET("/attachment/v1/service/list")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<List<Protocols>>> getProtocols();

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path, unlike the relative v1 and v2 paths in this interface.
     */
    @FormUrlEncoded
    @POST("/passport/v1/back_mobile")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<UserResponse>> getProtocolsMobile(@Field("mobile") String mobile);

    /**
     * 获取重复输入的查看是否该账号已经绑定过
     */
    @GET("/passport/v1/check_mobile")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<UserResponse.AccountBean>> checkMobileBound(@Query("mobile") String mobile, @Header("TOKEN_DYNAMICAL") String dtoken);

    /**
     * 绑定手机号接口
     */
    @POST("/passport/user/bindmobile")
    @FormUrlEncoded
    Observable<HttpResult<UserResponse>> bindMobile(@Field("mobile") String mobile, @Field("smsCode") String smsCode);

    /**
     * 上传用户昵称 头像的接口
     */
    @FormUrlEncoded
    @POST("/passport/user/update")
    Observable<HttpResult<UserResponse>> updateProfile(@Field("avatar") String avatar, @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("/passport/v1/update_nick")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<UserResponse>> updateNick(@Field("nickname") String newName);

    /**
     * Head images have several routes, including updateProfile and updateHeadImage; of those
     * three, only this one carries REDIRECT_ALIAS.
     */
    @FormUrlEncoded
    @Headers(REDIRECT_ALIAS)
    @POST("/passport/v1/update_head")
    Observable<HttpResult<UserResponse>> updateHead(@Field("avatar") String avatar);

    @POST("/nemea/api/sms/1/sendVerifyCode")
    Observable<HttpResult<VerificationCodeResponse>> sendVerifyCode(@Body VerificationCodeRequest request);

    /**
     * Takes only the mobile number as a form field and no request object, unlike sendVerifyCode
     * above.
     */
    @FormUrlEncoded
    @Headers(REDIRECT_ALIAS)
    @POST("/common/v1/send_verify")
    Observable<HttpResult> sendMobileVerify(@Field("mobile") String mobile);

    @POST("/v1/ad/lists?adId=10003")
    Observable<HttpResult<AppAd>> getAppAd();

    @GET("/passport/v1/info")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<UserResponse>> getAccountInfo();

    @POST("/solar/api/userLogin/1/mobile/login")
    Observable<HttpResult<LoginResponse>> loginWithMobile(@Body MobileLoginRequest request);

    /**
     * The accessToken argument goes out as form field code, and the dynamic token is sent per call
     * as the TOKEN_DYNAMICAL header. loginWithAccessToken posts to the same path but sends
     * weixinToken and token fields and no such header.
     */
    @POST("/passport/v1/access_token")
    @Headers(REDIRECT_ALIAS)
    @FormUrlEncoded
    Observable<HttpResult<UserResponse>> loginWithDynamicToken(@Field("mode") String mode, @Field("mobile") String mobile, @Field("code") String accessToken, @Header("TOKEN_DYNAMICAL") String tokenDynamical);

    /**
     * 微信登陆绑定手机号
     */
    @FormUrlEncoded
    @POST("/passport/v1/access_token")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<UserResponse>> loginWithAccessToken(@Field("mode") String mode, @Field("mobile") String mobile, @Field("code") String code, @Field("weixinToken") String weixinToken, @Field("token") String token);

    /**
     * The /solar logins take a request object and return LoginResponse, while the /passport logins
     * above return UserResponse.
     */
    @POST("/solar/api/userLogin/1/wechat/login")
    Observable<HttpResult<LoginResponse>> loginWithWechat(@Body WechatLoginRequest request);

    /**
     * 获取登陆方式
     */
    @GET("/passport/v1/login_config")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<List<LoginMethod>>> getLoginMethods();

    /**
     * 获取小程序的accesstoken
     */
    @POST("/solar/api/loginQueryValidate/1/mobile/queryURLSchema")
    Observable<HttpResult<WechatMiniProgramAccessTokenResponse>> getMiniProgramAccessToken(@Body WechatMiniProgramAccessTokenRequest request);

    /**
     * The tokenDynamical argument is sent as form field key, not as a header.
     */
    @FormUrlEncoded
    @Headers(REDIRECT_ALIAS)
    @POST("/passport/v1/mobile_key_login")
    Observable<HttpResult<UserResponse>> loginWithMobileKey(@Field("key") String tokenDynamical);

    /**
     * accessToken is passed as a query parameter, so it appears in the request URL.
     */
    @GET("/solar/api/loginQueryValidate/1/token/query")
    Observable<HttpResult<String>> queryLoginToken(@Query("accessToken") String accessToken);

    /**
     * Reuses MobileLoginRequest as the binding body, and bindWechat likewise reuses
     * WechatLoginRequest; both return a bare String payload.
     */
    @POST("/solar/api/userAccount/1/mobile/bindingMobile")
    Observable<HttpResult<String>> bindMobileAccount(@Body MobileLoginRequest request);

    @POST("/solar/api/userAccount/1/wx/bindingWechat")
    Observable<HttpResult<String>> bindWechat(@Body WechatLoginRequest request);

    /**
     * The payload is typed as Object, so no model class is bound to the reply.
     */
    @POST("/solar/api/user/1/updateHeadImage")
    Observable<HttpResult<Object>> updateHeadImage(@Body UpdateHeadPortraitRequest request);

    @POST("/solar/api/user/1/updateNickname")
    Observable<HttpResult<Object>> updateNickname(@Body UpdateNickNameRequest request);

    @Multipart
    @POST("/ims/api/storage/1/file/upload/stream")
    Observable<HttpResult<UpLoadFileResponse>> uploadFile(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part part);

    /**
     * 检查升级
     */
    @POST("/kapha/api/appVersion/1/checkOrUpdateVersion")
    Observable<HttpResult<UpdateVersion>> checkAppVersion(@Body UpdateRequest request);


    /**
     * 获取公告的列表
     */
    @GET("v2/msg/notice-list")
    Observable<HttpResult<Notifications>> getNoticeList(@Query("page_index") int pageIndex, @Query("page_size") int pageSize);


    /**
     * 获取用户的等级
     */
    @GET("/freyja/api/user/1/selectUserByUserId")
    Observable<HttpResult<UserGradeResp>> getUserGrade();

    /**
     * 获取用户的信息
     */
    @GET("/solar/api/user/1/queryUserAllInfo")
    Observable<HttpResult<UserAllInfo>> getUserAllInfo(@Query("appId") String appId);

    /**
     * 获取签到的状态
     */
    @GET("v2/sign/check")
    Observable<HttpResult<Attendances.Status>> getSignStatus();


    /**
     * 联系客服
     */
    @GET("/stock_trade/customer_service")
    @Headers("redirect-alias:cms-api-java")
    Observable<HttpResult<ConfigItem>> getCustomerService(@Query("service") String service);
}
