/*
 * Keeps one process-wide view of the signed-in user: most getters and setters read or write
 * UserPreferences directly, while two LiveData streams publish changes. setUser saves the user and
 * posts it to userLiveData, whose permanent observer, registered in the constructor, refreshes
 * device info and the monitoring identifier and switches push alias, tracker login and per-user
 * tracker storage. setToken posts to loginStateLiveData only when hasToken flips, and logout runs
 * the WeChat deauthorization, the token clear and the user clear in that order. UI code subscribes
 * through the observe methods, either bound to a LifecycleOwner or forever.
 */
package com.telrobex.langya.user.profile;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.langya.App;
import com.telrobex.langya.base.DeviceInfoProvider;
import com.telrobex.langya.common.TrackerKv;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.telrobex.langya.common.persistence.UserPreferences;
import com.telrobex.langya.main.repository.MainRepository;
import com.telrobex.langya.user.model.User;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.DefaultSubscriber;
import com.telrobex.platform.common.extensions.FirstBlockObserver;
import com.telrobex.push.PushManager;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.networkbench.agent.impl.NBSAppAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import io.reactivex.functions.Function;

// 使用懒加载的单例模式，确保线程安全
public class LocalUser {

    // 单例持有者，确保线程安全
    private static final class InstanceHolder {
        /**
         * Created on the first getInstance call through the JVM's lazy initialization of the
         * holder class; because the constructor calls observeForever, which LiveData only allows
         * on the main thread, that first call must happen there.
         */
        private static final LocalUser INSTANCE = new LocalUser();
    }

    public static LocalUser getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Every message gets a fixed LocalUser prefix and is formatted by ChartLog with objArr, as
     * setToken does with its before and after flags.
     */
    protected void logDebug(String str, Object... objArr) {
        com.obrerix.ikvstockchart.ChartLog.debug("*******[LocalUser] " + str, objArr);
    }

    /**
     * Tests bit 0x10 of the stored permission mask: 0x13 (19) & 0x10 gives 16, so true; 0x0F gives
     * 0, so false.
     */
    public boolean hasStatusFlag() {
        return (UserPreferences.getInstance().getPermission()&0x10) == 16;
    }



    private final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    /**
     * Seeded with the token state read while the singleton is built, so it holds a value from the
     * start and any new observer gets that value at once; setToken keeps it current.
     */
    private final MutableLiveData<Boolean> loginStateLiveData = new MutableLiveData<>(isTokenValid());
    /**
     * Cached result of updateUserIdentifier; it stays null until the first user change is
     * delivered, so getUserIdentifier returns null before then.
     */
    private String userIdentifier = null;

    private LocalUser() {
        // A MutableLiveData with no initial value does not dispatch on registration, so this runs
        // only after setUser posts; postValue delivers on the main thread, and several posts
        // before delivery collapse into the last one.
        userLiveData.observeForever(new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // Device upload and identifier refresh run for both login and logout;
                // updateUserIdentifier reads the user type from preferences, which setUser has
                // already written before posting.
                LocalUser.this.uploadDeviceInfo();
                LocalUser.this.updateUserIdentifier();
                if (user != null) {
                    String userId = user.getId();
                    PushManager.getInstance().setAlias(userId);
                    SensorsTracker.profileSet(PropertyBuilder.newBuilder().putString("union_id", user.unionid).getProperties());
                    SensorsTracker.login(userId);
                    TrackerKv.INSTANCE.initForUser(userId);
                } else {
                    SensorsTracker.logout();
                    PushManager.getInstance().setAlias(null);
                    TrackerKv.INSTANCE.initForUser("");
                }
                // Tracker init runs on every change, after the login or logout calls of either
                // branch.
                SensorsTracker.init(App.getInstance(), new DeviceInfoProvider());
            }
        });
    }

    /**
     * True only when both preference flags are set.
     */
    public boolean isLoginReady() {
        return UserPreferences.getInstance().isVip() && UserPreferences.getInstance().hasRooms();
    }

    public String getAccessToken() {
        return UserPreferences.getInstance().getMobile();
    }

    public String getAddress() {
        return UserPreferences.getInstance().getWechat();
    }

    public boolean isAuthenticated() {
        return UserPreferences.getInstance().isWechatBind();
    }

    public String getCity() {
        return UserPreferences.getInstance().getWechatNickname();
    }

    public String getCountry() {
        return UserPreferences.getInstance().getTradingId();
    }

    public String getEmail() {
        return UserPreferences.getInstance().getAvatarExamine();
    }

    public String getAvatar() {
        return UserPreferences.getInstance().getPhone();
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so either falls back to the plain
     * nickname, which may itself be null or empty.
     */
    public String getIdentifierWithFallback() {
        String nickname = UserPreferences.getInstance().getNicknameExamine();
        if (TextUtils.isEmpty(nickname)) {
            nickname = UserPreferences.getInstance().getNickname();
        }
        return nickname;
    }

    public List<String> getTags() {
        return UserPreferences.getInstance().getTags();
    }

    public String getLanguage() {
        return UserPreferences.getInstance().getToken();
    }

    public String getSessionKey() {
        return UserPreferences.getInstance().getNicknameHint();
    }

    public int getUserType() {
        return UserPreferences.getInstance().getUid();
    }

    public String getLocation() {
        return UserPreferences.getInstance().getUnionId();
    }

    public String getMobile() {
        return UserPreferences.getInstance().getAvatarHint();
    }

    public String getRegion() {
        return UserPreferences.getInstance().getUserRealName();
    }

    public String getRemark() {
        return UserPreferences.getInstance().getFuturesTradingId();
    }

    public String getUserId() {
        return UserPreferences.getInstance().getNicknameExamine();
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    /**
     * Prefers getAvatarExamine and falls back to getAvatar when that is null or empty, the same
     * shape as getIdentifierWithFallback.
     */
    public String getUserIdWithFallback() {
        String openId = UserPreferences.getInstance().getAvatarExamine();
        if (TextUtils.isEmpty(openId)) {
            openId = UserPreferences.getInstance().getAvatar();
        }
        return openId;
    }

    /**
     * Feeds the third segment of updateUserIdentifier, e.g. a type of 3 becomes "3".
     */
    public String getUserTypeString() {
        return String.valueOf(getUserType());
    }

    public boolean isLoggedIn() {
        return UserPreferences.getInstance().isVip();
    }

    public boolean isNotificationEnabled() {
        return UserPreferences.getInstance().isLoggedIn();
    }

    public boolean isPrivacyAccepted() {
        return UserPreferences.getInstance().isImBind();
    }

    public boolean isTokenValid() {
        return UserPreferences.getInstance().hasToken();
    }

    public boolean isVip() {
        return UserPreferences.getInstance().isVip();
    }

    public boolean isRealNameVerified() {
        return UserPreferences.getInstance().isRealNameVerified();
    }

    /**
     * Observable.just(0) with flatMap defers building the upload request until subscription, and
     * subscribeOn(Schedulers.io()) makes that subscription, and so the repository call, happen on
     * an IO thread instead of the caller's; a fresh MainRepository is made per call and the
     * outcome is left to DefaultSubscriber.
     */
    public void uploadDeviceInfo() {
        MainRepository mainRepository = new MainRepository();
        Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Integer num) throws Exception {
                        return mainRepository.uploadDeviceInfo(App.getInstance());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultSubscriber());
    }

    /**
     * The steps run in order inside one try; an exception from any of them is swallowed and the
     * steps after it are skipped, e.g. a failing deauthorization leaves token and user in place.
     */
    public void logout() {
        try {
            SharingManager sharingManager = SharingManager.getInstance();
            if (sharingManager != null) {
                sharingManager.deleteAuthorization(SharingManager.PLATFORM_WECHAT, null);
            }
            // Clearing the token first posts false to loginStateLiveData if a token was present;
            // setUser(null) then drives the logout branch of the constructor's observer.
            setToken(null);
            setUser(null);
        } catch (Exception e) {
            // try-catch block to avoid crash
        }
    }

    public void markDone() {
        UserPreferences.getInstance().setImBind(true);
    }

    public void setAvatarUrl(String url) {
        UserPreferences.getInstance().setAvatar(url);
    }

    public void setToken(String token) {
        // Validity is compared before and after the write so only a real change is published: if
        // both the old and the new token count as present, nothing is posted, while clearing a
        // present token posts false.
        boolean isTokenValidBefore = isTokenValid();
        UserPreferences.getInstance().setToken(token);
        boolean isTokenValidAfter = isTokenValid();
        if (isTokenValidBefore != isTokenValidAfter) {
            // postValue lets this be called from any thread; observers receive the value on the
            // main thread.
            loginStateLiveData.postValue(isTokenValidAfter);
        }
        logDebug("########## setToken:%s -> %s", isTokenValidBefore, isTokenValidAfter);
    }

    public void setUserIdentity(String content) {
        UserPreferences.getInstance().setTradingId(content);
    }

    public void setOpenId(String openId) {
        UserPreferences.getInstance().setFuturesTradingId(openId);
    }

    public void setNickName(String nickName) {
        UserPreferences.getInstance().setNickname(nickName);
    }

    public void setUser(User user) {
        // Persisted before posting, so observers that read UserPreferences see the new user.
        UserPreferences.getInstance().saveUser(user);
        userLiveData.postValue(user);
    }

    public void updateUserIdentifier() {
        Runtime runtime = Runtime.getInstance();
        // Joins two Runtime custom values and the user type with underscores, e.g. "abc", "2" and
        // type 5 give "abc_2_5"; a null custom value is printed by String.format as "null".
        String newIdentifier = String.format("%s_%s_%s", runtime.getCustomValue("D-Id"), runtime.getCustomValue("D-Id-Type"), getUserTypeString());
        // NBSAppAgent is only called when the value differs from the cached one, so repeated user
        // changes with the same inputs make no extra call.
        if (!TextUtils.equals(newIdentifier, userIdentifier)) {
            userIdentifier = newIdentifier;
            NBSAppAgent.setUserIdentifier(newIdentifier);
        }
    }

    /**
     * Always takes the FirstBlockObserver path.
     */
    public void observeLoginState(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
        observeLoginStateIgnoringFirst(lifecycleOwner, observer, true);
    }

    /**
     * Because loginStateLiveData always has a value, a newly registered observer receives the
     * current state as soon as it is active; ignoreFirst decides whether the observer is
     * registered directly or inside a FirstBlockObserver. A null owner means observeForever, which
     * keeps the observer until it is removed; when wrapped, it is the wrapper that is registered,
     * not the passed observer.
     */
    public void observeLoginStateIgnoringFirst(LifecycleOwner lifecycleOwner, final Observer<Boolean> observer, boolean ignoreFirst) {
        if (ignoreFirst) {
            FirstBlockObserver<Boolean> firstBlockObserver = new FirstBlockObserver<>(observer, true);
            if (lifecycleOwner != null) {
                loginStateLiveData.observe(lifecycleOwner, firstBlockObserver);
            } else {
                loginStateLiveData.observeForever(firstBlockObserver);
            }
        } else {
            if (lifecycleOwner != null) {
                loginStateLiveData.observe(lifecycleOwner, observer);
            } else {
                loginStateLiveData.observeForever(observer);
            }
        }
    }

    /**
     * Removes only observers added to userLiveData; login-state observers are not affected.
     */
    public void removeUserObserver(Observer observer) {
        userLiveData.removeObserver(observer);
    }

    /**
     * No first-value skipping here: once any user has been posted, a new observer receives the
     * latest one immediately.
     */
    public void observeUser(LifecycleOwner lifecycleOwner, Observer<User> observer) {
        if (lifecycleOwner == null) {
            userLiveData.observeForever(observer);
        } else {
            userLiveData.observe(lifecycleOwner, observer);
        }
    }

    /**
     * Exposed as LiveData so callers can observe but not post; writes go through setUser.
     */
    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }
}
