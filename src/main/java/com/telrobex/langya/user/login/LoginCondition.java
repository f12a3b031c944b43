/*
 * Activity-scoped view model that wraps each login or account request from UserRepository in an
 * Observable, runs it on the RxJava io scheduler and hands it to a Plot that the UI observes.
 * Several requests publish to the same Plot. The WeChat-token, mobile-or-key and third-party
 * logins all go to thirdPartyResult. Code login, user info, WeChat code and mini-program logins
 * all go to userResult, so an observer cannot tell which call produced a value. Methods that
 * return a Plot create a new one for each call. Runtime config, the virtual-machine check made at
 * construction and the firstLogin flag together decide which login methods buildLoginMethods
 * offers and in what order.
 */
package com.telrobex.langya.user.login;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.telrobex.langya.user.model.LoginMethod;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.model.VerificationCodeResponse;
import com.telrobex.langya.user.repository.UserRepository;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.Logger2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LoginCondition extends Condition {

    /**
     * Read only by buildLoginMethods, and only when phone login is disabled; then true adds the
     * phone method at the front of the list.
     */
    private boolean firstLogin;

    final Logger2 logger = Logger2.create("Login");

    private final UserRepository repository = new UserRepository();

    public final Plot<User> loginResult = new Plot<>();
    public final Plot<User> credentialLoginResult = new Plot<>();
    public final Plot<User> userResult = new Plot<>();
    public final Plot<User> wechatLoginResult = new Plot<>();

    public final Plot<HttpResult> mobileCheckResult = new Plot<>();
    public final Plot<HttpResult<String>> verifyCodeResult = new Plot<>();
    public final Plot<Integer> loginGateResult = new Plot<>();

    public final Plot<User> thirdPartyResult = new Plot<>();

    public final Plot<List<LoginMethod>> loginMethods = new Plot<>();

    /**
     * weChatToken and pendingToken are only stored and returned by this class; none of its
     * requests read them.
     */
    private String weChatToken;
    private String pendingToken;
    /**
     * Set once in the constructor from VirtualMachineDetector. When true, enablePhoneLoginZyt can
     * override enablePhoneLogin, and the phone-enabled branch of buildLoginMethods uses its own
     * order.
     */
    private boolean zytEnabled = false;

    public LoginCondition(@NonNull Application application) {
        super(application);
        // Computed once per view model instance, so every later config decision uses the same
        // answer.
        zytEnabled = VirtualMachineDetector.isRunningInVirtualMachine("isulad");
        VirtualMachineDetector.logDebug("isVMzyt=%s", zytEnabled);
    }

    /**
     * 为 1 时直接返回，否则请求短信接口，返回码为 200 或 400 时结果为 0
     */
    private ObservableSource checkHttpCode(String mobile, Integer httpCode) throws Exception {
        // Example: if getWechatId emits 1, loginGateResult receives 1 and no SMS is sent. If it
        // emits 0 and the SMS reply has code 400, loginGateResult receives 0.
        if (httpCode == 1) {
            return Observable.just(Integer.valueOf(1));
        } else {
            return repository.sendSmsCode(mobile)
                    .map(new Function<HttpResult, Integer>() {
                        @Override
                        public Integer apply(@io.reactivex.annotations.NonNull HttpResult httpResult) throws Exception {
                            if (httpResult.code == 200 || httpResult.code == 400) {
                                return 0;
                            } else {
                                // Any other code ends the stream with a CodeException carrying the
                                // server code and message, so the observer gets an error instead
                                // of a value.
                                throw new CodeException(httpResult.code,
                                        httpResult.message);
                            }
                        }
                    });
        }
    }

    /**
     * Sends mode "1" with only mobile and openId filled. loginByWeChat sends "3" with the token in
     * the fourth slot, and loginByThirdParty sends "2" with it in the last slot.
     * loginWithCredentials lets the caller choose all five values.
     */
    public void loginByMobile(String mobile, String openId) {
        Observable<User> observable = repository.loginWithWeixinToken(
                "1", mobile, openId, "", ""
        ).subscribeOn(Schedulers.io());

        thirdPartyResult.subscribeSingle(observable);
    }

    public void loginByWeChat(String token) {
        Observable<User> observable = repository.loginWithWeixinToken(
                "3", "", "", token, ""
        ).subscribeOn(Schedulers.io());

        thirdPartyResult.subscribeSingle(observable);
    }

    public void loginByMobileOrUnionKey(String key, String mobile) {
        // A non-empty mobile wins; the key is used only when mobile is null or empty.
        Observable<User> observable = !TextUtils.isEmpty(mobile) ?
                repository.loginByMobile(mobile) :
                repository.loginByKey(key);

        observable = observable.subscribeOn(Schedulers.io());

        thirdPartyResult.subscribeSingle(observable);
    }

    /**
     * 第三方授权登录
     */
    public void loginByThirdParty(String token) {
        Observable<User> observable = repository.loginWithWeixinToken(
                "2", "", "", "", token
        ).subscribeOn(Schedulers.io());

        thirdPartyResult.subscribeSingle(observable);
    }

    /**
     * 设置是否为首次登录
     */
    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setWeChatToken(String weChatToken) {
        this.weChatToken = weChatToken;
    }

    /**
     * 手机号校验后登录
     */
    public void verifyMobileCode(String mobile, String code, String sequence) {
        // doOnError only logs, so the error still reaches userResult and its observers.
        Observable<User> observable = repository.loginWithMobileCode(mobile, code, sequence)
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.debug("MobileError:%s", throwable.toString());
                    }
                });
        userResult.subscribeSingle(observable);
    }

    @SuppressLint("CheckResult")
    public void loadUserInfo() {
        Observable<User> observable = repository.fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.debug("UserError:%s", throwable.toString());
                    }
                });

        userResult.subscribeSingle(observable);
    }

    public void setPendingToken(String pendingToken) {
        this.pendingToken = pendingToken;
    }

    /**
     * Same request as loginByWeChat, but it publishes to wechatLoginResult, so observers of
     * thirdPartyResult are not triggered by it.
     */
    public void loginByWeChatSecondary(String token) {
        Observable<User> observable = repository.loginWithWeixinToken(
                "3", "", "", token, ""
        ).subscribeOn(Schedulers.io());

        wechatLoginResult.subscribeSingle(observable);
    }

    public void loginByWeChatCode(String appId, String code) {
        Observable<User> observable = repository.loginWithWechat(appId, code)
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.debug("WeChatError[appId=%s code=%s]:%s", appId, code, throwable.toString());
                    }
                });
        userResult.subscribeSingle(observable);
    }

    /**
     * Each caller observes only its own token request through the returned Plot; errors are logged
     * and then still delivered to that Plot.
     */
    public Plot<String> fetchWeChatMpToken(String appSecret) {
        Plot<String> plot = new Plot<>();
        Observable<String> observable;
        observable = repository.getMiniProgramAccessToken(appSecret)
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.debug("WeChatMPTokenError[appId=%s]:%s", appSecret, throwable.toString());
                    }
                });
        plot.subscribeSingle(observable);

        return plot;
    }

    public void loginByWeChatMp(String accessToken) {
        Observable<User> observable;
        observable = repository.loginWithAccessToken(accessToken)
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.debug("WeChatMPError:%s", throwable.toString());
                    }
                });
        userResult.subscribeSingle(observable);
    }

    /**
     * loginResult is written only here.
     */
    public void loginByModeAndCode(String loginMode, String phone, String verifyCode, String verifyUniqueSequence) {
        Observable<User> observable = repository.loginWithMode(loginMode, phone, verifyCode, verifyUniqueSequence)
                .subscribeOn(Schedulers.io());

        loginResult.subscribeSingle(observable);
    }

    /**
     * The raw HttpResult is delivered, so the caller must check its success itself.
     */
    public Plot<HttpResult<String>> checkVerifyCode(String phone, String verifyCode, String verifyType) {
        Plot<HttpResult<String>> plot = new Plot<>();
        Observable<HttpResult<String>> observable = repository.verifyMobileLogin(phone, verifyCode, verifyType)
                .subscribeOn(Schedulers.io());

        plot.subscribeSingle(observable);
        return plot;
    }

    /**
     * Chains two requests: the integer from getWechatId decides, through checkHttpCode, whether an
     * SMS is also sent. subscribeOn after flatMap moves the whole chain onto io. loginGateResult
     * gets 1 or 0, or an error from either request.
     */
    public void checkLoginAllowed(String mobile, String unionId) {
        Observable observable = repository.getWechatId(mobile, unionId).flatMap(integer -> {
            return checkHttpCode(mobile, integer);
        })
                .subscribeOn(Schedulers.io());
        loginGateResult.subscribeSingle(observable);
    }

    public String getWeChatToken() {
        return weChatToken;
    }

    /**
     * Unlike checkHttpCode, this publishes the raw HttpResult without inspecting its code, so
     * callers must interpret the result.
     */
    public void checkMobileStatus(String mobile) {
        Observable<HttpResult> observable = repository.sendSmsCode(mobile)
                .subscribeOn(Schedulers.io());
        mobileCheckResult.subscribeSingle(observable);
    }

    public String getPendingToken() {
        return pendingToken;
    }

    public void loginWithCredentials(String loginMode, String mobile, String openId, String token, String extraId) {
        Observable<User> observable = repository.loginWithWeixinToken(
                loginMode, mobile, openId, token, extraId
        ).subscribeOn(Schedulers.io());
        credentialLoginResult.subscribeSingle(observable);
    }

    /**
     * MobileLoginFragment passes the number already encrypted; the returned Plot belongs to this
     * call alone.
     */
    public Plot<HttpResult<VerificationCodeResponse>> sendVerificationCode(String phone, String verifyType) {
        Plot<HttpResult<VerificationCodeResponse>> plot = new Plot<>();
        Observable<HttpResult<VerificationCodeResponse>> observable = repository.sendVerificationCode(phone, verifyType)
                .subscribeOn(Schedulers.io());

        plot.subscribeSingle(observable);
        return plot;
    }

    /**
     * Only the length is checked: "13800000000" (11 chars) passes and "1380000000" (10) fails;
     * letters are not rejected. true goes through postValue, so observers get it on a later
     * main-thread pass. false is set at once with setValue, which must run on the main thread.
     */
    public LiveData<Boolean> isMobileValid(String mobile) {
        MutableLiveData liveData = new MutableLiveData();
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            liveData.postValue(true);
        } else {
            liveData.setValue(false);
        }
        return liveData;
    }

    /**
     * true only when defaultLoginType is exactly 2; a missing value gives false.
     */
    protected boolean isDefaultPhoneLogin() {
        Runtime runtime = Runtime.getInstance();
        Integer defaultLogin = runtime.getConfigValue("defaultLoginType", new TypeToken<Integer>() { });
        return defaultLogin != null && defaultLogin == 2;
    }

    /**
     * With zytEnabled, a present enablePhoneLoginZyt decides on its own (1 enables, any other
     * value disables). If it is absent, enablePhoneLogin is used instead, and if both are missing
     * the result is false.
     */
    protected boolean isPhoneLoginEnabled() {
        Runtime runtime = Runtime.getInstance();
        if (zytEnabled) {
            Integer enablePhone = runtime.getConfigValue("enablePhoneLoginZyt", new TypeToken<Integer>() { });
            if (enablePhone != null) {
                return enablePhone == 1;
            }
        }
        Integer enablePhone = runtime.getConfigValue("enablePhoneLogin", new TypeToken<Integer>() { });
        return enablePhone != null && enablePhone == 1;
    }

    /**
     * A missing isPublishing.Local value counts as false.
     */
    public boolean isPublishingLocal() {
        Runtime runtime = Runtime.getInstance();
        Boolean localPublish = runtime.getConfigValue("isPublishing.Local", new TypeToken<Boolean>() { });
        return localPublish != null && localPublish;
    }

    /**
     * Builds the three method entries (types 1, 0 and 3) and posts them in an order chosen by
     * config.
     */
    public void buildLoginMethods() {
        ArrayList<LoginMethod> data = new ArrayList<>();
        LoginMethod mWecChatLogin = new LoginMethod();
        mWecChatLogin.type = 1;
        mWecChatLogin.name = "微信登录";
        mWecChatLogin.action = "微信安全登录";
        mWecChatLogin.desc = "微信登录";

        LoginMethod weChat = new LoginMethod();
        weChat.type = 0;
        weChat.name = "微信小程序授权登录";
        weChat.action = "微信小程序授权登录";
        weChat.desc = "小程序登录";

        LoginMethod phoneLogin = new LoginMethod();
        phoneLogin.type = 3;
        phoneLogin.name = "手机动态密码登录";
        phoneLogin.action = "登录";
        phoneLogin.desc = "手机号码登录";

        // Local publishing takes precedence over every other flag and always lists all three
        // methods.
        if (isPublishingLocal()) {
            data.add(mWecChatLogin);
            data.add(weChat);
            data.add(phoneLogin);
        } else if (isPhoneLoginEnabled()) {
            if (zytEnabled) {
                data.add(weChat);
                data.add(phoneLogin);
                data.add(mWecChatLogin);
            } else {
                // Example: not local, enablePhoneLogin=1, zytEnabled false, defaultLoginType=2
                // gives phone, WeChat, mini-program. defaultLoginType=1 gives WeChat,
                // mini-program, phone.
                if (isDefaultPhoneLogin()) {
                    data.add(phoneLogin);
                    data.add(mWecChatLogin);
                    data.add(weChat);
                } else {
                    data.add(mWecChatLogin);
                    data.add(weChat);
                    data.add(phoneLogin);
                }
            }
        } else {
            // With phone login disabled, the phone method appears only when firstLogin is set, and
            // then it comes first.
            if (firstLogin) {
                data.add(phoneLogin);
            }
            data.add(mWecChatLogin);
            data.add(weChat);
        }
        // postValue allows this to run off the main thread; observers receive the list on a later
        // main-thread pass.
        loginMethods.postValue(data);
    }
}
