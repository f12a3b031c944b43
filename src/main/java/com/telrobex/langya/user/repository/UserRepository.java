/*
 * Wraps the server's user endpoints as RxJava Observables, keeping one UserService created through
 * ApiManager when the repository is built. Most calls narrow the response to its payload with
 * DataTransformer or StringTransformer; others hand the raw HttpResult to the caller. Login and
 * profile calls turn the reply into a User and store it in the shared LocalUser. Calls that return
 * a UserResponse build the User from that reply directly. Calls that return a LoginResponse save
 * only its token, then rebuild the User through fetchUserInfo, which combines the full profile
 * with a VIP grade lookup.
 */
package com.telrobex.langya.user.repository;

import android.text.TextUtils;

import com.telrobex.langya.App;
import com.telrobex.langya.main.model.AppAd;
import com.telrobex.langya.user.model.Attendances;
import com.telrobex.langya.user.model.ConfigItem;
import com.telrobex.langya.user.model.LoginMethod;
import com.telrobex.langya.user.model.LoginResponse;
import com.telrobex.langya.user.model.MobileLoginRequest;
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
import com.telrobex.langya.user.model.UserUnderAuditInfo;
import com.telrobex.langya.user.model.VerificationCodeRequest;
import com.telrobex.langya.user.model.VerificationCodeResponse;
import com.telrobex.langya.user.model.WechatLoginRequest;
import com.telrobex.langya.user.model.WechatMiniProgramAccessTokenRequest;
import com.telrobex.langya.user.model.WechatMiniProgramAccessTokenResponse;
import com.telrobex.langya.user.model.WxUserInfo;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.util.CryptoUtil;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.common.api.transformer.StringTransformer;
import com.telrobex.langya.util.AppUtils;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class UserRepository {
    private int pageSize = 15;

    /**
     * Single shared store for the session token and current User; every login and profile chain in
     * this class writes its result here.
     */
    private final LocalUser userProfile = LocalUser.getInstance();
    /**
     * Used by the dynamic-token, WeChat-token, carrier and key logins, which return a
     * UserResponse: it saves the token and the mapped User, in that order, as a side effect of
     * emission.
     */
    private ObservableTransformer<UserResponse, User> userResponseTransformer = new ObservableTransformer<UserResponse, User>() {
        @Override
        public ObservableSource<User> apply(Observable<UserResponse> upstream) {
            return upstream
                    .map(new Function<UserResponse, User>() {
                        @Override
                        public User apply(UserResponse userResponse) throws Exception {
                            // The token is stored before createUser runs, and is kept apart from
                            // the User object written in the next step.
                            userProfile.setToken(userResponse.account.Token);
                            return createUser(userResponse);
                        }
                    })
                    .map(new Function<User, User>() {
                        @Override
                        public User apply(User user) throws Exception {
                            userProfile.setUser(user);
                            return user;
                        }
                    });

        }
    };
    /**
     * Pure mapping with no side effects; profile-update chains pair it with saveUser, so they
     * replace the stored User but leave the stored token untouched.
     */
    private Function<UserResponse, User> toUser = new Function<UserResponse, User>() {
        @Override
        public User apply(UserResponse userResponse) throws Exception {
            return createUser(userResponse);
        }
    };

    /**
     * Writes the User to LocalUser and passes it on unchanged, so subscribers receive exactly what
     * was stored.
     */
    private Function<User, User> saveUser = new Function<User, User>() {
        @Override
        public User apply(User user) throws Exception {
            userProfile.setUser(user);
            return user;
        }
    };
    /**
     * Used for logins whose reply is a LoginResponse: only its token is read and saved, then
     * flatMap swaps the stream for fetchUserInfo. The emitted User therefore comes from the
     * profile requests, not from the login reply.
     */
    private ObservableTransformer<LoginResponse, User> loginTransformer = new ObservableTransformer<LoginResponse, User>() {
        @Override
        public ObservableSource<User> apply(Observable<LoginResponse> upstream) {
            // The token is set inside flatMap, so it is already in LocalUser before fetchUserInfo
            // builds its two requests.
            return upstream.flatMap(new Function<LoginResponse, ObservableSource<User>>() {
                @Override
                public ObservableSource<User> apply(LoginResponse loginResponse) throws Exception {
                    userProfile.setToken(loginResponse.getToken());
                    return fetchUserInfo();
                }
            });
        }
    };

    private UserService apiService;

    public UserRepository() {
        apiService = ApiManager.createService(UserService.class);
    }

    /**
     * Copies account fields into a new User; when account is null it returns a User with every
     * field at its default, so callers still get a non-null object.
     */
    private User createUser(UserResponse userResponse) {
        User user = new User();
        UserResponse.AccountBean account = userResponse.account;
        if (account == null) {
            return user;
        }
        user.userId = String.valueOf(account.userId);
        user.accessToken = account.Token;
        user.nickname = account.nickname;
        user.nickNameTemp = account.nickNameTemp;
        user.nickNameTempTip = account.nickNameTempTip;
        user.avatar = account.avatar;
        user.avatarTemp = account.avatarTemp;
        user.avatarTempTip = account.avatarTempTip;
        user.mobile = account.mobile;
        user.userRealName = account.userRealName;
        // The server sends these flags as numbers and only 1 counts as true; for example isVip 0
        // or 2 both give false.
        user.isVip = account.isVip == 1;
        user.hasRooms = account.hasRooms == 1;
        // openAccount and wxInfo are optional in the reply; when either is absent, the WeChat
        // fields keep their defaults.
        if (account.openAccount != null) {
            user.wechat = account.openAccount.wechat;
        }
        if (account.wxInfo != null) {
            user.wechat_nickname = account.wxInfo.nickname;
            user.unionid = account.wxInfo.unionid;
        }
        return user;
    }

    public Observable<List<SystemAvatar>> getSystemAvatars() {
        return apiService
                .getAvatars()
                .compose(new DataTransformer<List<SystemAvatar>>());
    }

    public Observable<User> updateProfile(String avatar, String nick) {
        return apiService
                .updateProfile(avatar, nick)
                .compose(new DataTransformer<UserResponse>())
                .map(toUser)
                .map(saveUser);
    }


    /**
     * Sends the image URL with the fixed platform tag "ALI" and returns the raw HttpResult, so the
     * caller checks the outcome and nothing is stored locally.
     */
    public Observable<HttpResult<Object>> updateHeadPortrait(String headPortraitUrl) {
        return apiService.updateHeadImage(new UpdateHeadPortraitRequest(headPortraitUrl, "ALI"));
    }

    /**
     * 申请修改头像
     */
    public Observable<User> updateAvatar(String avatar) {
        // Unlike updateHeadPortrait, the reply here is mapped and saved, so LocalUser reflects the
        // server's view of the pending avatar right after the call.
        return apiService
                .updateHead(avatar)
                .compose(new DataTransformer<UserResponse>())
                .map(toUser)
                .map(saveUser);
    }

    /**
     * Saves the returned User; changeNickNameResult below sends a request object instead and
     * leaves LocalUser alone.
     */
    public Observable<User> changeNickName(String nickName) {
        return apiService
                .updateNick(nickName).compose(new DataTransformer<UserResponse>())
                .map(toUser)
                .map(saveUser);
    }


    public Observable<HttpResult<Object>> changeNickNameResult(String nickName) {
        return apiService.updateNickname(new UpdateNickNameRequest(nickName));
    }


    /**
     * Builds a multipart upload: the file goes under the part name "attachment" with its own file
     * name, and three fixed text fields travel alongside it.
     */
    public Observable<UpLoadFileResponse> uploadFile(File file) {
        okhttp3.RequestBody body = okhttp3.RequestBody
                .create(okhttp3.MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("attachment", file.getName(), body);
        Map<String, okhttp3.RequestBody> partMap = new HashMap<>();
        // Text parts are created with a null media type, so they are sent as plain values; the map
        // is rebuilt on each call.
        partMap.put("bucket", okhttp3.RequestBody.create(null, "cmt-treasure"));
        partMap.put("platformType", okhttp3.RequestBody.create(null, "ALI"));
        partMap.put("source", okhttp3.RequestBody.create(null, "wxzt_android"));
        return apiService
                .uploadFile(partMap, filePart)
                .compose(new DataTransformer<UpLoadFileResponse>());
    }

    /**
     * The base64 string is passed through unchanged; decoding or validation, if any, happens on
     * the server.
     */
    public Observable<Upload> uploadBase64Image(String base64) {
        return apiService.uploadUserFile(base64).compose(new DataTransformer<Upload>());
    }

    /**
     * Exchanges a WeChat app id and auth code for a LoginResponse, then loginTransformer saves the
     * token and loads the full profile.
     */
    public Observable<User> loginWithWechat(String appId, String code) {
        return apiService
                .loginWithWechat(new WechatLoginRequest(appId, code))
                .compose(new DataTransformer<LoginResponse>())
                .compose(loginTransformer);
    }

    /**
     * The server answers with a bare token string, which is wrapped in a LoginResponse so the same
     * loginTransformer path can be reused.
     */
    public Observable<User> loginWithAccessToken(String accessToken) {
        return apiService
                .queryLoginToken(accessToken)
                .compose(new DataTransformer<String>())
                .map(new Function<String, LoginResponse>() {
                    @Override
                    public LoginResponse apply(String token) throws Exception {
                        // Only the last constructor argument, the token, is filled;
                        // loginTransformer reads nothing else from this object.
                        return new LoginResponse(null, null, null, null, token);
                    }
                })
                .compose(loginTransformer);
    }


    /**
     * 获取签到状态
     */
    public Observable<Attendances.Status> getAttendanceStatus() {
        return apiService
                .getSignStatus()
                .compose(new DataTransformer<Attendances.Status>());
    }

    /**
     * Maps and saves the returned User but never calls setToken, unlike the chains that use
     * userResponseTransformer.
     */
    public Observable<User> loginWithSms(String mobile, String code) {
        return apiService
                .bindMobile(mobile, code)
                .compose(new DataTransformer<UserResponse>())
                .map(toUser)
                .map(saveUser);
    }

    public Observable<HttpResult<String>> verifyMobileLogin(String mobile, String code, String unique) {
        return apiService.bindMobileAccount(new MobileLoginRequest(mobile, code, unique));
    }

    public Observable<HttpResult<String>> requestWechatLogin(WechatLoginRequest login) {
        return apiService.bindWechat(login);
    }

    /**
     * Emits the bound WeChat value parsed as an int, or 0 when openAccount is missing or its
     * wechat field is empty.
     */
    public Observable<Integer> getWechatId(String mobile, String autoLoginKey) {
        return apiService.checkMobileBound(mobile, autoLoginKey)
                .compose(new DataTransformer<UserResponse.AccountBean>())
                .map(new Function<UserResponse.AccountBean, Integer>() {
                    @Override
                    public Integer apply(UserResponse.AccountBean bean) throws Exception {
                        if (bean.openAccount != null && !TextUtils.isEmpty(bean.openAccount.wechat)) {
                            // For example "12345" yields 12345; a non-numeric value throws
                            // NumberFormatException inside map, which ends the stream with
                            // onError.
                            return Integer.parseInt(bean.openAccount.wechat);
                        }
                        return 0;
                    }
                });
    }

    /**
     * Builds a User from the full-profile reply; isVip is set here but fetchUserInfo overwrites it
     * with the grade lookup, and hasRooms is always false on this path.
     */
    private User mapUserInfo(UserAllInfo userAllInfo) {
        User user = new User();
        user.userId = userAllInfo.getUserId();
        user.uid = userAllInfo.getShortUserCode();
        user.avatar = userAllInfo.getAvatar();
        // The profile carries the mobile number encrypted; it is decrypted before storage, so
        // User.mobile holds the readable number.
        user.mobile = CryptoUtil.decrypt(userAllInfo.getMobile());
        user.nickname = userAllInfo.getNickname();
        user.userRealName = userAllInfo.getRealName();
        user.isVip = userAllInfo.getVipStatus();
        user.hasRooms = false;
        user.unionid = userAllInfo.getUnionId();
        user.isBindingWechat = userAllInfo.isBindingWechat();
        WxUserInfo wxUserInfo = userAllInfo.getWxUserInfo();
        if (wxUserInfo != null) {
            // The WeChat record's union id wins only when non-empty; an empty one keeps the
            // top-level value set above.
            if (!TextUtils.isEmpty(wxUserInfo.getUnionId())) {
                user.unionid = wxUserInfo.getUnionId();
            }
            if (wxUserInfo.getOpenId() != null) {
                user.wechat = wxUserInfo.getOpenId();
            }
            if (wxUserInfo.getNickname() != null) {
                user.wechat_nickname = wxUserInfo.getNickname();
            }
            if (wxUserInfo.getNickname() != null) {
                user.wechat_nickname = wxUserInfo.getNickname();
            }
        }
        // Pending avatar and nickname changes with their tips come from the update-apply record;
        // without one, the temp fields keep their defaults.
        UserUnderAuditInfo underAuditInfo = userAllInfo.getUpdateApply();
        if (underAuditInfo != null) {
            user.avatarTemp = underAuditInfo.getUnderReviewHeadImage();
            user.avatarTempTip = underAuditInfo.getUnderReviewHeadImageTip();
            user.nickNameTemp = underAuditInfo.getUnderReviewNickName();
            user.nickNameTempTip = underAuditInfo.getUnderReviewNickNameTip();
        }

        return user;
    }


    /**
     * Returns the raw HttpResult so the caller handles both the result code and the version
     * payload.
     */
    public Observable<HttpResult<UpdateVersion>> checkUpdateVersion(UpdateRequest updateRequest) {
        return apiService.checkAppVersion(updateRequest);
    }

    /**
     * Complaint submission; the StringTransformer reduces the reply to a String for the caller.
     */
    public Observable<String> submitFeedback(String feedbackType, String description, String contact, String pictureUrl) {
        return apiService.postComplaint(
                feedbackType,
                description,
                contact,
                pictureUrl)
                .compose(new StringTransformer());
    }

    public Observable<Types> getUserTypes() {
        return apiService
                .getComplainTypes()
                .compose(new DataTransformer<Types>());
    }

    //用户建议
    public Observable<String> submitSuggestion(String description, String contact, String pictureUrl) {
        // Same shape as submitFeedback but without a feedback type, and it posts to a separate
        // endpoint.
        return apiService
                .postFeedback(description, contact, pictureUrl)
                .compose(new StringTransformer());
    }

    /**
     * Requests a mini-program access token and emits only the token string from the response.
     */
    public Observable<String> getMiniProgramAccessToken(String programId) {
        return apiService.getMiniProgramAccessToken(new WechatMiniProgramAccessTokenRequest(programId))
                .compose(new DataTransformer<WechatMiniProgramAccessTokenResponse>())
                .map(new Function<WechatMiniProgramAccessTokenResponse, String>() {
                    @Override
                    public String apply(WechatMiniProgramAccessTokenResponse wechatMiniProgramAccessTokenResponse) throws Exception {
                        return wechatMiniProgramAccessTokenResponse.getAccessToken();
                    }
                });
    }

    public Observable<AppAd> getAppAd() {
        return apiService.getAppAd().compose(new DataTransformer<AppAd>());
    }


    //验证码登录
    public Observable<HttpResult> sendSmsCode(String mobile) {
        // Returns the untyped HttpResult; the caller checks whether the code was sent.
        return apiService.sendMobileVerify(mobile);
    }

    //获取登录方式
    public Observable<List<LoginMethod>> getLoginMethods() {
        return apiService.getLoginMethods().compose(new DataTransformer<List<LoginMethod>>());
    }

    /**
     * Login variants below all go through userResponseTransformer, so each both saves the token
     * and stores the mapped User.
     */
    public Observable<User> loginWithMode(String loginMode, String mobile, String loginToken, String openId) {
        return apiService.loginWithDynamicToken(loginMode, mobile, loginToken, openId)
                .compose(new DataTransformer<UserResponse>())
                .compose(userResponseTransformer);
    }

    public Observable<User> loginWithWeixinToken(String loginModel, String weixinAccessToken, String code, String autoLoginKey, String accessToken) {
        return apiService
                .loginWithAccessToken(loginModel, weixinAccessToken, code, autoLoginKey, accessToken)
                .compose(new DataTransformer<UserResponse>())
                .compose(userResponseTransformer);
    }

    //运营商登录
    public Observable<User> loginByMobile(String mobile) {
        return apiService
                .getProtocolsMobile(mobile)
                .compose(new DataTransformer<UserResponse>())
                .compose(userResponseTransformer);
    }

    public Observable<User> loginByKey(String key) {
        return apiService
                .loginWithMobileKey(key)
                .compose(new DataTransformer<UserResponse>())
                .compose(userResponseTransformer);
    }

    /**
     * 尝试登陆用户
     */
    public Observable<User> getCurrentUser() {
        // Sends no login request; it only reloads and re-saves the profile through fetchUserInfo.
        return fetchUserInfo();
    }

    public Observable<HttpResult<VerificationCodeResponse>> sendVerificationCode(String mobile, String verificationCodeType) {
        return apiService.sendVerifyCode(new VerificationCodeRequest(mobile, verificationCodeType));
    }

    public Observable<ConfigItem> getUserSettings() {
        // The fixed argument "2" is passed as-is, and the reply is narrowed to a ConfigItem.
        return apiService.getCustomerService("2").compose(new DataTransformer<ConfigItem>());
    }

    /**
     * Uses the LoginResponse path: the token is saved, then the User is rebuilt from the
     * full-profile requests.
     */
    public Observable<User> loginWithMobileCode(String mobile, String code, String unique) {
        return apiService
                .loginWithMobile(new MobileLoginRequest(mobile, code, unique))
                .compose(new DataTransformer<LoginResponse>())
                .compose(loginTransformer);
    }

    public Observable<User> fetchUserInfo() {
        // The WeChat app id is read from the manifest meta-data key "WEIXIN_APPID" on every call
        // and sent with the profile request.
        Observable<UserAllInfo> allUserInfo = apiService.getUserAllInfo(AppUtils.getMetaData(App.instance, "WEIXIN_APPID"))
                .compose(new DataTransformer<UserAllInfo>());
        //获取用户是否是vip
        Observable<Boolean> isVIP = apiService.getUserGrade()
                .compose(new DataTransformer<UserGradeResp>())
                .map(new Function<UserGradeResp, Boolean>() {
                    @Override
                    public Boolean apply(UserGradeResp userGradeResp) throws Exception {
                        // VIP means at least one grade has vipLevel above 0; for example levels
                        // [0, 2] give true, while [0, 0], an empty list or null give false.
                        List<Grade> grades = userGradeResp.getUserLevelDTOList();
                        if (grades != null && grades.size() > 0) {
                            for (Grade grade : grades) {
                                if (grade.getVipLevel() > 0) {
                                    return true;
                                }
                            }

                        }
                        return false;
                    }
                });
        // zip emits one User only after both requests succeed; if either fails, the stream errors
        // and LocalUser keeps its previous User.
        return Observable
                .zip(allUserInfo, isVIP, new BiFunction<UserAllInfo, Boolean, User>() {
                    @Override
                    public User apply(UserAllInfo allUserInfo, Boolean isVIP) throws Exception {
                        User user = mapUserInfo(allUserInfo);
                        // The grade lookup decides VIP status, replacing whatever mapUserInfo
                        // copied from getVipStatus.
                        user.isVip = isVIP;
                        return user;
                    }
                })
                .map(new Function<User, User>() {
                    @Override
                    public User apply(User user) throws Exception {
                        // Stores the combined User, so every login that ends here and
                        // getCurrentUser leave LocalUser holding this result.
                        userProfile.setUser(user);
                        return user;
                    }
                });

    }
}
