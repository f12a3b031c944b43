/*
 * Keeps the signed-in user's profile, login token, trading-contest ids, floating-window position,
 * IM credentials and assorted flags in one private SharedPreferences file named user_info, reached
 * through a lazily created singleton. Every accessor looks the file up again through getPrefs,
 * which relies on App.instance, so the application object must be ready before any call. saveUser
 * writes a whole User in one commit, and given null it removes or resets those same keys to
 * logged-out defaults. toUser rebuilds a User from stored values only when a uid other than -1 is
 * present. Login state comes from the token alone, which only setToken and clear2 change.
 */
package com.telrobex.langya.common.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrobex.langya.App;
import com.telrobex.langya.user.model.User;

import java.util.Collections;
import java.util.List;

public class UserPreferences {

    /**
     * Holder idiom: the JVM initialises SingletonHolder, and so creates INSTANCE, once, on the
     * first call here, with no explicit locking.
     */
    public static UserPreferences getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The preferences are fetched on each call instead of being cached in a field, so nothing here
     * runs until App.instance is non-null; with a null instance this call throws a
     * NullPointerException.
     */
    private SharedPreferences getPrefs() {
        return App.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static final String PREFS_NAME = "user_info";

    /**
     * apply queues the disk write asynchronously; the in-memory value is readable at once, and
     * isTradingAllow reports false until this is first called.
     */
    public void setTradingAllow(boolean flag) {
        getPrefs().edit().putBoolean(KEY_IS_TRADING_ALLOW, flag).apply();
    }

    public boolean isTradingAllow() {
        return getPrefs().getBoolean(KEY_IS_TRADING_ALLOW, false);
    }

    private static final String KEY_IS_TRADING_ALLOW = "is_trading_allow";

    /**
     * key 是否参加大赛的标识
     */
    private static final String KEY_TRADING_MATCH_JOINED = "trading_match_joined";

    /**
     * 投资大赛账户
     */
    private static final String KEY_TRADING_ID = "trading_id";

    /**
     * 期货大赛账户
     */
    public static final String FUTURES_TRADING_ID_KEY = "futures_trading_id";

    /**
     * 获取大赛Id
     */
    @Nullable
    public String getTradingId() {
        // Returns null when the key was never written, but saveUser(null) stores an empty string
        // here, so callers that mean "no contest account" need to treat both null and "" that way.
        return getPrefs().getString(KEY_TRADING_ID, null);
    }

    @Nullable
    public String getFuturesTradingId() {
        // Same null-or-empty rule as getTradingId: absent gives null, a logged-out reset gives "".
        return getPrefs().getString(FUTURES_TRADING_ID_KEY, null);
    }

    public void setTradingId(String id) {
        // commit writes synchronously on the calling thread, unlike the apply used by the flag
        // setters; its boolean success result is discarded.
        getPrefs().edit().putString(KEY_TRADING_ID, id).commit();
    }

    public void setFuturesTradingId(String id) {
        getPrefs().edit().putString(FUTURES_TRADING_ID_KEY, id).commit();
    }

    public void setTradingMatchJoined(boolean joined) {
        getPrefs().edit().putBoolean(KEY_TRADING_MATCH_JOINED, joined).apply();
    }

    public boolean isTradingMatchJoined() {
        return getPrefs().getBoolean(KEY_TRADING_MATCH_JOINED, false);
    }

    /**
     * 悬浮窗开关：0 未设置，1 开启，2 关闭
     */
    private static final String KEY_LIVE_FLOAT = "live_float";

    private static final String KEY_LIVE_FLOAT_X = "live_float_x";

    private static final String KEY_LIVE_FLOAT_Y = "live_float_y";

    private static final String KEY_ARTICLE_TEXT_SIZE = "article_text_size";

    /**
     * Only ever stores 1 or 2, never 0, so once this runs isLiveFloatNormal stays false until
     * clear2 wipes the file.
     */
    public void setLiveFloat(boolean isEnabled) {
        getPrefs().edit().putInt(KEY_LIVE_FLOAT, (isEnabled ? 1 : 2)).apply();
    }

    public boolean isLiveFloatEnabled() {
        // An unset value (0) counts as enabled: 0 gives true, 1 gives true, and only an explicit 2
        // gives false.
        return getPrefs().getInt(KEY_LIVE_FLOAT, 0) != 2;
    }

    public boolean isLiveFloatNormal() {
        // True only while the user has never chosen, which separates "never set" from "explicitly
        // enabled", though both read as enabled above.
        return getPrefs().getInt(KEY_LIVE_FLOAT, 0) == 0;
    }

    private static final String KEY_USER_ID = "userId";

    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_NICKNAME = "nickname";//正式昵称
    private static final String KEY_USER_REAL_NAME = "userRealName";//用户真实姓名
    private static final String KEY_NICKNAME_EXAMINE = "nickname_examine";//临时昵称
    private static final String KEY_NICKNAME_HINT = "nickname_hint";

    public void setArticleTextSize(int size) {
        getPrefs().edit().putInt(KEY_ARTICLE_TEXT_SIZE, size).apply();
    }

    public int getArticleTextSize() {
        // Falls back to 100 when no size has been saved.
        return getPrefs().getInt(KEY_ARTICLE_TEXT_SIZE, 100);
    }

    public int getLiveFloatX() {
        // -1 means no position has been saved yet; the same holds for getLiveFloatY.
        return getPrefs().getInt(KEY_LIVE_FLOAT_X, -1);
    }

    public void setLiveFloatX(int x) {
        getPrefs().edit().putInt(KEY_LIVE_FLOAT_X, x).apply();
    }

    public int getLiveFloatY() {
        return getPrefs().getInt(KEY_LIVE_FLOAT_Y, -1);
    }

    public void setLiveFloatY(int y) {
        getPrefs().edit().putInt(KEY_LIVE_FLOAT_Y, y).apply();
    }

    public boolean isLoggedIn() {
        // Depends only on a non-empty token, not on uid or profile fields, so saveUser(null) by
        // itself does not log the user out.
        return hasToken();
    }

    public int getUid() {
        // -1 is both the unset default and the value saveUser(null) writes; toUser treats it as
        // "no stored user".
        return getPrefs().getInt(KEY_UID, -1);
    }

    public String getUserId() {
        // Empty string when unset, and saveUser(null) also writes "", so both states read the
        // same.
        return getPrefs().getString(KEY_USER_ID, "");
    }

    public String getMobile() {
        return getPrefs().getString(KEY_MOBILE, null);
    }

    public void setMobile(String mobile) {
        getPrefs().edit().putString(KEY_MOBILE, mobile).commit();
    }

    /**
     * A user whose real name is on record has passed the real-name check.
     */
    public boolean isRealNameVerified() {
        return !TextUtils.isEmpty(getUserRealName());
    }

    public String getUserRealName() {
        return getPrefs().getString(KEY_USER_REAL_NAME, null);
    }

    public String getNickname() {
        return getPrefs().getString(KEY_NICKNAME, null);
    }

    public void setNickname(String name) {
        getPrefs().edit().putString(KEY_NICKNAME, name).commit();
    }

    public String getNicknameExamine() {
        return getPrefs().getString(KEY_NICKNAME_EXAMINE, null);
    }

    public void setNicknameExamine(String name) {
        getPrefs().edit().putString(KEY_NICKNAME_EXAMINE, name).commit();
    }

    public String getNicknameHint() {
        return getPrefs().getString(KEY_NICKNAME_HINT, null);
    }

    public void setNicknameHint(String name) {
        getPrefs().edit().putString(KEY_NICKNAME_HINT, name).commit();
    }

    public String getAvatar() {
        return getPrefs().getString(KEY_AVATAR, null);
    }

    public void setAvatar(String avatar) {
        getPrefs().edit().putString(KEY_AVATAR, avatar).commit();
    }

    /**
     * Empty string when no patch has been stored.
     */
    public String getPatch(){
        return getPrefs().getString(KEY_PATCH,""); }

    public void setPatch(String patch){
        getPrefs().edit().putString(KEY_PATCH,patch).commit();
    }

    public String getAvatarExamine() {
        return getPrefs().getString(KEY_AVATAR_EXAMINE, null);
    }

    public void setAvatarExamine(String avatar) {
        getPrefs().edit().putString(KEY_AVATAR_EXAMINE, avatar).commit();
    }

    public String getAvatarHint() {
        return getPrefs().getString(KEY_AVATAR_HINT, null);
    }

    public void setAvatarHint(String avatar) {
        getPrefs().edit().putString(KEY_AVATAR_HINT, avatar).commit();
    }

    public int getAlias() {
        // -1 when unset; the role and permission getters below use the same default, which
        // saveUser(null) also writes.
        return getPrefs().getInt(KEY_ALIAS, -1);
    }

    public int getRole() {
        return getPrefs().getInt(KEY_ROLE, -1);
    }
    /**
     * 获取权限控制
     */
    public int getPermission() {
        return getPrefs().getInt(KEY_PERMISSION, -1);
    }

    public void setPermission(int p) {
        getPrefs().edit().putInt(KEY_PERMISSION, p).commit();
    }

    /**
     * 获取是否是VIP
     */
    public boolean isVip() {
        return getPrefs().getBoolean(KEY_IS_VIP, false);
    }

    public boolean hasRooms() {
        return getPrefs().getBoolean(KEY_HAS_ROOMS, false);
    }

    /**
     * level 是否为 2
     */
    public boolean isLevelTwo() {
        // Compares the stored int to 2; an absent level reads as 0, so the result is false.
        return getPrefs().getInt(KEY_LEVEL, 0) == 2;
    }

    /**
     * 获取昵称是否可以修改
     */
    public boolean isNickStatus() {
        // Reads the boolean saveUser stores from user.nickStatus; false when absent or after a
        // logged-out reset.
        return getPrefs().getBoolean(KEY_IM_APP_KEY_UNUSED, false);
    }
    public String getToken() {
        return getPrefs().getString(KEY_TOKEN, "");
    }

    public boolean hasToken() {
        // TextUtils.isEmpty treats null and "" alike; only setToken and clear2 change the token,
        // so saveUser(null) leaves this true.
        return !TextUtils.isEmpty(getToken());
    }
    public List<String> getTags(){
        // The stored value is a JSON array written by setTags, for example ["a","b"], parsed back
        // into a List; Gson returns null for a null string and for the literal "null", and
        // malformed text makes Gson throw.
        List<String> tags = new Gson().fromJson(getPrefs().getString(KEY_TAG, null), new TypeToken<List<String>>() {
        }.getType());
        // A null parse result becomes Collections.emptyList(), which is immutable, so callers must
        // copy before adding tags.
        return tags == null ? Collections.<String>emptyList() : tags;
    }

    public String getPhone(){ return getPrefs().getString(KEY_PHONE, null); }

    public void setTags(List<String> tags){
        // Gson turns a null list into the text "null", which getTags reads back as an empty list,
        // so clearing and never setting look the same.
        String tagsString = new Gson().toJson(tags);
        getPrefs().edit().putString(KEY_TAG, tagsString).apply();
    }

    public String getUnionId(){return getPrefs().getString(KEY_UNIONID,""); }

    public String getTempToken(){return getPrefs().getString(KEY_TEMP_TOKEN,""); }
    public String getWechat(){return getPrefs().getString(KEY_WECHAT,null); }

    public void setTempToken(String tempToken) {
        getPrefs().edit().putString(KEY_TEMP_TOKEN, tempToken).commit();
    }

    /**
     * key 是否绑定微信的标识
     */
    private static final String KEY_WECHAT_BIND = "wechat_bind";

    public boolean isWechatBind() {
        return getPrefs().getBoolean(KEY_WECHAT_BIND, false);
    }

    public String getWechatNickname(){
        return getPrefs().getString(KEY_WECHAT_NICKNAME,null);
    }

    /**
     * key 机光极推的 key
     */
    private static final String KEY_JI_GUANG_PUSH = "ji_guang_push";

    public void setToken(String token) {
        getPrefs().edit().putString(KEY_TOKEN, token).commit();
    }

    /**
     * Rebuilds only a subset of User fields; real name, trading ids, permission, VIP and the other
     * stored values are left at the User defaults.
     */
    public User toUser() {
        if (getUid() != -1) {
            User user = new User();
            user.uid = getUid();
            user.nickname = getNickname();
            user.mobile = getMobile();
            user.avatar = getAvatar();
            user.role = getRole();
            user.nickStatus = isNickStatus();
            user.wechat = getWechat();
            user.wechat_nickname = getWechatNickname();
            return user;
        }
        return null;
    }

    public void saveUser(User user) {
        // One editor serves both branches; the tags are written afterwards by setTags through a
        // separate editor with apply, so they are not part of the same atomic commit.
        SharedPreferences.Editor editor = getPrefs().edit();

        if(user != null){
            // KEY_MOBILE receives the value returned by User.mobile, while KEY_PHONE further down
            // gets the unchanged user.mobile, so getMobile and getPhone can differ for the same
            // user.
            editor.putString(KEY_NICKNAME, user.nickname)
                    .putString(KEY_USER_REAL_NAME,user.userRealName)
                    .putString(KEY_NICKNAME_HINT, user.nickNameTempTip)
                    .putString(KEY_NICKNAME_EXAMINE, user.nickNameTemp)
                    .putString(KEY_AVATAR, user.avatar)
                    .putString(KEY_AVATAR_HINT, user.avatarTempTip)
                    .putString(KEY_AVATAR_EXAMINE, user.avatarTemp)
                    .putString(KEY_MOBILE, User.mobile(user.mobile))
                    .putInt(KEY_UID, user.uid)
                    .putString(KEY_USER_ID, user.userId)
                    .putInt(KEY_ROLE, user.role)
                    .putInt(KEY_PERMISSION, user.permission)
                    .putBoolean(KEY_IM_APP_KEY_UNUSED, user.nickStatus)
                    .putString(KEY_TRADING_ID, user.idTrading)
                    .putString(FUTURES_TRADING_ID_KEY, user.futuTradeId)
                    .putBoolean(KEY_TRADING_MATCH_JOINED, user.isJoinTradingMatch())
                    .putString(KEY_WECHAT,user.wechat)
                    .putBoolean(KEY_WECHAT_BIND,user.isBindingWechat)
                    .putString(KEY_WECHAT_NICKNAME,user.wechat_nickname)
                    .putBoolean(KEY_IS_VIP, user.isVip)
                    .putBoolean(KEY_HAS_ROOMS, user.hasRooms)
                    .putString(KEY_PHONE,user.mobile)
                    .putString(KEY_UNIONID,user.unionid).commit();
            // Stores the tag list as JSON; a null user.tag ends up as "null", which getTags reads
            // as an empty list.
            setTags(user.tag);
            return;
        }
        // Logged-out reset: nickname, real name and avatar keys are removed so their getters
        // return null, while ids and flags are overwritten with -1, "" or false. The IM user id
        // and password are blanked here even though the non-null branch never writes them. Token,
        // temp token, device, text size and floating-window settings are untouched.
        editor.remove(KEY_NICKNAME)
                .remove(KEY_USER_REAL_NAME)
                .remove(KEY_NICKNAME_HINT)
                .remove(KEY_NICKNAME_EXAMINE)
                .remove(KEY_AVATAR)
                .remove(KEY_AVATAR_HINT)
                .remove(KEY_AVATAR_EXAMINE)
                .putInt(KEY_UID, -1)
                .putString(KEY_USER_ID,"")
                .putInt(KEY_ROLE, -1)
                .putInt(KEY_PERMISSION, -1)
                .putString(KEY_IM_USER_ID, "")
                .putString(KEY_IM_PASSWORD, "")
                .putString(KEY_TRADING_ID, "")
                .putString(FUTURES_TRADING_ID_KEY, "")
                .putBoolean(KEY_TRADING_MATCH_JOINED, false)
                .putString(KEY_WECHAT,"")
                .putBoolean(KEY_WECHAT_BIND,false)
                .putString(KEY_WECHAT_NICKNAME,"")
                .putBoolean(KEY_IS_VIP, false)
                .putBoolean(KEY_HAS_ROOMS, false)
                .putString(KEY_PHONE,"")
                .putString(KEY_UNIONID,"").commit();
        // Writes the JSON "null", making getTags return an empty list.
        setTags(null);
    }

    //----------------------------IM相关---------------------------------------------

    private static final String KEY_IM_USER_ID = "im_userid";
    private static final String KEY_IM_PASSWORD = "im_password";

    private static final String KEY_IM_APP_KEY = "im_app_key";
    private static final String KEY_IM_TRIBE = "im_tribe";
    private static final String KEY_IM_APP_KEY_UNUSED = "nickStatus";//昵称是否可修改

    /**
     * Empty string when no key has been stored; the IM user id and password getters below default
     * the same way.
     */
    public String getImAppKey() {
        return getPrefs().getString(KEY_IM_APP_KEY, "");
    }

    public void setImAppKey(String key) {
        getPrefs().edit().putString(KEY_IM_APP_KEY, key).apply();
    }

    public String getImUserId() {
        return getPrefs().getString(KEY_IM_USER_ID, "");
    }

    public void setImUserId(String user) {
        getPrefs().edit().putString(KEY_IM_USER_ID, user).apply();
    }

    public String getImPassword() {
        return getPrefs().getString(KEY_IM_PASSWORD, "");
    }

    public void setImPassword(String pwd) {
        getPrefs().edit().putString(KEY_IM_PASSWORD, pwd).apply();
    }

    /**
     * commit, unlike the apply used by the neighbouring IM setters, so this flag is on disk before
     * the call returns.
     */
    public void setImBind(boolean imbind) {
        getPrefs().edit().putBoolean(KEY_IM_BIND, imbind).commit();
    }

    public boolean isImBind() {
        return getPrefs().getBoolean(KEY_IM_BIND, false);
    }

    /**
     * 机光极推
     */
    public void setJiGuangPush(boolean bind) {
        // Stored with apply; isJiGuangPush reads false until this is first called.
        getPrefs().edit().putBoolean(KEY_JI_GUANG_PUSH, bind).apply();
    }

    public void setDevice(String sDevice) {
        getPrefs().edit().putString(KEY_DEVICE, sDevice).commit();
    }

    public String getDevice() {
        // Empty string when no device value has been saved.
        return getPrefs().getString(KEY_DEVICE, "");
    }

    public boolean isJiGuangPush() {
        return getPrefs().getBoolean(KEY_JI_GUANG_PUSH, false);
    }
    //-------------------------------签到-----------------------------------------------
    /**
     * 签到信息
     */
    private static final String KEY_ATTENDANCE = "attendance";


    public String getAttendance() {
        // Null until setAttendance stores a value; saveUser(null) does not reset it.
        return getPrefs().getString(KEY_ATTENDANCE, null);
    }


    public void setAttendance(String date) {
        getPrefs().edit().putString(KEY_ATTENDANCE, date).apply();
    }



    public void setRole(int role) {
        getPrefs().edit().putInt(KEY_ROLE, role).commit();
    }

    private static final String KEY_TOKEN = "token";
    private static final String KEY_TEMP_TOKEN = "temp_token";
    private static final String KEY_TAG = "tag";
    private static final String KEY_UNIONID = "unionid";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_ROLE = "role";
    private static final String KEY_PERMISSION = "permission";//  权限控制
    private static final String KEY_IS_VIP = "isVip";
    private static final String KEY_HAS_ROOMS = "hasRooms";

    private static final String KEY_WECHAT = "wechat";
    private static final String KEY_WECHAT_NICKNAME = "wechat_nickname";

    private static final String KEY_AVATAR = "avatar";//  正式头像
    private static final String KEY_AVATAR_EXAMINE = "avatar_examine";//  临时头像
    private static final String KEY_AVATAR_HINT = "avatar_hint";//  头像修改中
    private static final String KEY_PATCH = "patch";
    private static final String KEY_DEVICE = "device";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_IM_BIND = "im_bind";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_UID = "uid";
    private static final String KEY_PATH = "path";
    private static final String KEY_LEVEL = "level";

    /**
     * Removes every key in the file, token included, unlike saveUser(null), so after this
     * isLoggedIn is false and every getter returns its default.
     */
    public void clear2() { getPrefs().edit().clear().commit(); }

    /**
     * -1 when no path has been stored.
     */
    public int getPath() { return getPrefs().getInt(KEY_PATH, -1); }

    public void setPath(int path) { getPrefs().edit().putInt(KEY_PATH, path).commit(); }

    private static final String KEY_INIT = "init";
    public void setInit(boolean init) {
        getPrefs().edit().putBoolean(KEY_INIT, init).commit();
    }

    public boolean isInit() {
        // False until setInit(true) commits; clear2 also resets it.
        return getPrefs().getBoolean(KEY_INIT, false);
    }



    public void noOp(int version) {
    }



    /**
     * Holds INSTANCE in a nested class so the instance is built only when getInstance first
     * touches SingletonHolder.
     */
    private static class SingletonHolder {
        private static final UserPreferences INSTANCE = new UserPreferences();
    }


}
