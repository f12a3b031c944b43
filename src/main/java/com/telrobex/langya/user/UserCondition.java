/*
 * Exposes user data to the UI through Plot objects, each fed by a UserRepository call whose
 * subscription is moved onto Schedulers.io() and handed to the Plot with subscribeSingle. Shared
 * state goes into the public Plot fields, which are reused across calls. One-off requests (login,
 * update check, profile edits, upload) build a new Plot on every call and return it, so the caller
 * must observe that returned Plot to see the outcome. delayReady signals readiness on a timer that
 * does not wait for any load.
 */
package com.telrobex.langya.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.langya.main.model.AppAd;
import com.telrobex.langya.user.model.Attendances;
import com.telrobex.langya.user.model.ConfigItem;
import com.telrobex.langya.user.model.MessageCount;
import com.telrobex.langya.user.model.UpLoadFileResponse;
import com.telrobex.langya.user.model.UpdateRequest;
import com.telrobex.langya.user.model.UpdateVersion;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.model.WechatLoginRequest;
import com.telrobex.langya.user.repository.UserRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.DefaultSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * Shared Plots hold the latest user, unread count, check-in status, ad, readiness and settings;
 * each load method replaces that Plot's source on the Schedulers.io() thread.
 */
public class UserCondition extends Condition {
    //用户信息
    public final Plot<User> user = new Plot<>();
    //未读消息
    public final Plot<MessageCount> messageCount = new Plot<>();
    //签到状态
    public final Plot<Attendances.Status> attendanceStatus = new Plot<>();
    //App广告页
    public final Plot<AppAd> appAd = new Plot<>();
    //启动监听结束
    public final Plot<Boolean> ready = new Plot<>();
    //用户偏好配置
    public final Plot<ConfigItem> userStats = new Plot<>();

    /**
     * A single repository instance serves every load and request made by this condition.
     */
    private UserRepository repository = new UserRepository();

    public UserCondition(@NonNull Application application) {
        super(application);
    }

    //上传文件并取相对路径
    private ObservableSource<String> uploadAndGetUrl(File file) throws Exception {
        // Keeps only the relative URL from the upload response and drops its other fields; the
        // throws clause lets a failure while building the upload escape, which uploadFile catches
        // by calling this inside flatMap.
        return repository.uploadFile(file).map(UpLoadFileResponse::getRelativeUrl);
    }

    public void loadAttendances() {
        // Because of subscribeOn, the network work runs on an io thread once the Plot subscribes,
        // not on the caller's thread.
        Observable<Attendances.Status> observable = repository.getAttendanceStatus().subscribeOn(Schedulers.io());
        attendanceStatus.subscribeSingle(observable);
    }

    public Plot<HttpResult<String>> wechatLogin(WechatLoginRequest request) {
        Plot<HttpResult<String>> condition = new Plot<>();
        // A new Plot is made for each login, so separate attempts never share a result; if the
        // caller drops the returned Plot, the response is never seen.
        Observable<HttpResult<String>> observable = repository.requestWechatLogin(request).subscribeOn(Schedulers.io());
        condition.subscribeSingle(observable);
        return condition;
    }

    //请求版本更新
    public Plot<HttpResult<UpdateVersion>> checkUpdate(String channel) {
        Plot<HttpResult<UpdateVersion>> condition = new Plot<>();
        // The channel string is wrapped in an UpdateRequest before it is sent; each call returns
        // its own Plot.
        Observable<HttpResult<UpdateVersion>> observable = repository.checkUpdateVersion(new UpdateRequest(channel)).subscribeOn(Schedulers.io());
        condition.subscribeSingle(observable);
        return condition;
    }

    //广告
    public void loadAppAd() {
        Observable<AppAd> observable = repository.getAppAd().subscribeOn(Schedulers.io());
        appAd.subscribeSingle(observable);
    }

    public void loadUserStats() {
        Observable<ConfigItem> observable = repository.getUserSettings().subscribeOn(Schedulers.io());
        userStats.subscribeSingle(observable);
    }

    /**
     * Posts true to ready 250 ms after the call, whether or not any load has finished. The value
     * is posted rather than set directly because delay emits on RxJava's computation scheduler,
     * not the main thread.
     */
    public void delayReady() {
        //延迟250毫秒后通知就绪
        Observable.just(1)
                .delay(250, TimeUnit.MILLISECONDS)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        ready.postValue(true);
                    }
                })
                .subscribe(new DefaultSubscriber());
    }

    public void loadUser() {
        Observable<User> observable = repository.getCurrentUser().subscribeOn(Schedulers.io());
        user.subscribeSingle(observable);
    }

    /**
     * headImage is forwarded to the repository unchanged; each call gets its own result Plot.
     */
    public Plot<HttpResult<Object>> updateHeadImage(String headImage) {
        Plot<HttpResult<Object>> result = new Plot<>();
        Observable<HttpResult<Object>> observable = repository.updateHeadPortrait(headImage).subscribeOn(Schedulers.io());
        result.subscribeSingle(observable);
        return result;
    }


    public Plot<HttpResult<Object>> updateNickname(String nickname) {
        Plot<HttpResult<Object>> result = new Plot<>();
        Observable<HttpResult<Object>> observable = repository.changeNickNameResult(nickname).subscribeOn(Schedulers.io());
        result.subscribeSingle(observable);
        return result;
    }

    //上传文件 返回URL
    public Plot<String> uploadFile(File file) {
        Plot<String> uploadCondition = new Plot<>();
        // A null file returns null instead of an empty Plot, so callers must null-check before
        // observing; the Plot made just above is simply discarded in that case.
        if (file == null) {
            return null;
        }
        // Wrapping the file in just() and flatMap moves the upload call, which may throw, into the
        // stream on the Schedulers.io() thread; an exception then reaches the subscriber instead of
        // the caller.
        Observable<String> uploadObservable = Observable.just(file)
                .flatMap(uploadedFile -> uploadAndGetUrl(uploadedFile))
                .subscribeOn(Schedulers.io());
        // On success the Plot receives one String, the relative URL extracted by uploadAndGetUrl.
        uploadCondition.subscribeSingle(uploadObservable);
        return uploadCondition;
    }


}
