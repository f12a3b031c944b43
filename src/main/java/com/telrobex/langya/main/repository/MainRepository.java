/*
 * Turns MainApi responses into the app's models and side effects, and hands each result back as an
 * Observable that does nothing until the caller subscribes. Most methods pass the response through
 * DataTransformer, which turns an Observable of HttpResult<T> into an Observable of T, and then
 * map the data fields onto Jumper or Module.Config. syncRemoteConfigurations writes server
 * key/value pairs into the Runtime config store and then records the publish status there.
 * uploadDeviceInfo reads Runtime, PushManager and LocalUser state to build a DeviceReq.
 * checkUpdate reads the raw HttpResult code instead of using DataTransformer.
 */
package com.telrobex.langya.main.repository;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.reflect.TypeToken;
import com.telrobex.langya.App;
import com.telrobex.langya.main.model.HotTopics;
import com.telrobex.langya.main.model.Jumper;
import com.telrobex.langya.main.model.Update;
import com.telrobex.langya.main.repository.model.AdvertReq;
import com.telrobex.langya.main.repository.model.AdvertResp;
import com.telrobex.langya.main.repository.model.ConfigurationsResp;
import com.telrobex.langya.main.repository.model.DeviceReq;
import com.telrobex.langya.main.repository.model.JumperResp;
import com.telrobex.langya.main.repository.model.ModuleReq;
import com.telrobex.langya.main.repository.model.ModuleResp;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.BaseApiResult;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.common.api.transformer.MessageTransformer;
import com.telrobex.platform.common.configable.Module;
import com.telrobex.platform.utils.DeviceUtils;
import com.telrobex.push.PushManager;
import com.umeng.umzid.R;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class MainRepository {

    private final Runtime runtime = Runtime.getInstance();
    /**
     * One service proxy is created per repository instance, and every method in this class shares
     * it.
     */
    private MainApi api = ApiManager.createService(MainApi.class);

    public Observable<Update> checkUpdate() {
        // Sends empty projectId and patchNo. The result skips DataTransformer, so non-success
        // codes still reach the map below.
        return api.checkUpdate("", "")
                .map(new Function<HttpResult<Update>, Update>() {
                    @Override
                    public Update apply(HttpResult<Update> result) throws Exception {
                        Update update = result.data;
                        // The response code sets update.level. For example, code 212 gives level
                        // 1, code 213 gives level 2, and any other code leaves the deserialized
                        // level unchanged. If data is null and the code is 212 or 213, the
                        // assignment throws and the Observable emits an error.
                        switch (result.code) {
                            case 212:
                                update.level = 1;
                                break;
                            case 213:
                                update.level = 2;
                                break;
                        }
                        return update;
                    }
                });
    }

    public Observable<HttpResult> followTheme(String id) {
        // Passes the envelope through unchanged, so the caller decides how to treat a failed
        // status.
        return api.followTheme(id);
    }

    public Observable<Boolean> syncRemoteConfigurations() {
        // Runs in two steps: first store the server configuration, then record the publish status.
        // An error from the configuration query or the store writes reaches the subscriber. An
        // error from the publish-status step does not.
        return api.queryConfigurations(new Object())
                .compose(new DataTransformer<>())
                .map(new Function<List<ConfigurationsResp>, Boolean>() {
                    @Override
                    public Boolean apply(List<ConfigurationsResp> configurationsResps) throws Exception {
                        // The key list from the previous sync is read back as List<String> from
                        // the JSON array string written under the same key below. On the first
                        // sync, nothing is stored and it is treated as empty.
                        List<String> cached = runtime.getConfigValue("REMOTE-CONFIGURATIONS", new TypeToken<List<String>>() {});
                        if (cached == null) {
                            cached = Collections.emptyList();
                        }
                        JSONArray array = new JSONArray();
                        for (ConfigurationsResp item : configurationsResps) {
                            // Removing each delivered key leaves only the stale keys from the
                            // previous sync. For example, a cache of [a,b,c] and a response of
                            // [a,c,d] leave [b] to clear, while [a,c,d] becomes the new stored
                            // list.
                            cached.remove(item.paramKey);
                            array.put(item.paramKey);
                            runtime.setConfigValue(item.paramKey, item.paramValue);
                        }
                        // The key list is written only after the loop, so the next sync compares
                        // against exactly this response's keys.
                        runtime.setConfigValue("REMOTE-CONFIGURATIONS", array.toString());
                        // keys no longer delivered by the server are cleared
                        if (!cached.isEmpty()) {
                            for (String key : cached) {
                                runtime.setConfigValue(key, null);
                            }
                        }
                        // Runs only after all values are set and stale keys are cleared. The whole
                        // map then reports TRUE.
                        runtime.markHostDomainsStale();
                        return Boolean.TRUE;
                    }

                }).flatMap(new Function<Boolean, ObservableSource<? extends Boolean>>() {

                    @Override
                    public ObservableSource<? extends Boolean> apply(final Boolean flag) throws Exception {
                        // Looks up the publish status for this app's channel. Its outcome is
                        // stored as a side effect and never changes the emitted flag.
                        return isPublishing(DeviceUtils.getChannel(App.getInstance()))
                                .map(new Function<Boolean, Boolean>() {

                                    @Override
                                    public Boolean apply(Boolean publishing) throws Exception {
                                        // Stored as the string "true" or "false" under
                                        // "isPublishing.Local".
                                        Runtime.getInstance().setConfigValue("isPublishing.Local", String.valueOf(publishing));
                                        return flag;
                                    }

                                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                                    @Override
                                    public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                                        // A failed publish check is swallowed. The sync still
                                        // emits its flag, and "isPublishing.Local" keeps whatever
                                        // value it had before.
                                        return Observable.just(flag);
                                    }
                                });
                    }
                });
    }

    public Observable<List<Jumper>> getAdverts(String position) {
        // Each AdvertResp becomes one Jumper in response order. An empty list yields an empty
        // list. The ad position id and name are carried over as well.
        return api.queryAdverts(new AdvertReq(position))
                .compose(new DataTransformer<>())
                .map(new Function<List<AdvertResp>, List<Jumper>>() {
                    @Override
                    public List<Jumper> apply(List<AdvertResp> responses) throws Exception {
                        List<Jumper> jumpers = new ArrayList<>();
                        for (AdvertResp resp:responses) {
                            Jumper jumper = new Jumper();
                            jumper.image = resp.advImageUrl;
                            jumper.description = resp.advImageName;
                            jumper.url = resp.advJumpUrl;
                            jumper.advPositionId = resp.advPositionId;
                            jumper.advPositionName = resp.advPositionName;
                            jumpers.add(jumper);
                        }
                        return jumpers;
                    }
                });
    }

    public Observable<List<Module.Config>> getModules(String code) {
        // rightTitle maps to action and leftTitle maps to title. The other section fields are
        // copied as named.
        return api.queryModules(new ModuleReq(code))
                .compose(new DataTransformer<>())
                .map(new Function<List<ModuleResp>, List<Module.Config>>() {
                    @Override
                    public List<Module.Config> apply(List<ModuleResp> resps) throws Exception {
                        List<Module.Config> configs = new ArrayList<>();
                        for (ModuleResp resp : resps) {
                            Module.Config config = new Module.Config();
                            config.action = resp.rightTitle;
                            config.title = resp.leftTitle;
                            config.name = resp.sectionName;
                            config.desc = resp.sectionDesc;
                            config.code = resp.sectionCode;
                            config.icon = resp.imageUrl;
                            configs.add(config);
                        }
                        return configs;
                    }
                });
    }

    public Observable<List<Jumper>> getShortcuts(String positionCode) {
        // Unlike getAdverts, no advert position fields are set here. Only image, description and
        // url are filled.
        return api.queryJumpers(positionCode)
                .compose(new DataTransformer<>())
                .map(new Function<List<JumperResp>, List<Jumper>>() {
                    @Override
                    public List<Jumper> apply(List<JumperResp> responses) throws Exception {
                        List<Jumper> jumpers = new ArrayList<>();
                        for (JumperResp resp : responses) {
                            Jumper jumper = new Jumper();
                            jumper.image = resp.menuImage;
                            jumper.description = resp.menuName;
                            jumper.url = resp.jumpUrl;
                            jumpers.add(jumper);
                        }
                        return jumpers;
                    }
                });
    }

    public Observable<Boolean> isPublishing(String channel) {
        return api.queryPublishStatus(new ModuleReq(channel))
                .compose(new DataTransformer<>())
                .map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer value) throws Exception {
                        // Only the value 1 means publishing. A null, 0 or 2 all give false.
                        return value != null && value == 1;
                    }
                });
    }

    public Observable<HotTopics> getHotTopics() {
        // Emits only the unwrapped HotTopics data.
        return api.queryHotTopics().compose(new DataTransformer<>());
    }


    public Observable<Boolean> uploadDeviceInfo(Context context) {
        // Wrapping the context in just() plus flatMap delays building the request until
        // subscription. Each subscription therefore reads the current token, notification and
        // login state.
        return Observable.just(context)
                .flatMap(new Function<Context, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(Context context) throws Exception {
                        NotificationManagerCompat compat = NotificationManagerCompat.from(context);
                        Runtime runtime = Runtime.getInstance();
                        PushManager pushManager = PushManager.getInstance();
                        LocalUser localUser = LocalUser.getInstance();
                        DeviceReq req = new DeviceReq();
                        // The device id comes from the Runtime custom value "D-Id".
                        req.deviceId = runtime.getCustomValue("D-Id");
                        req.appId = "XUAN_GU_GUAN_JUN";
                        req.appVersion = "1.25.0";
                        req.appName = context.getString(R.string.app_name);
                        req.registrationId = pushManager.getToken();
                        // Whether the user has notifications enabled is sent as 1 or 0.
                        req.noticeAuthStatus = compat.areNotificationsEnabled() ? 1 : 0;
                        req.osType = "Android";
                        // The user type string is sent only while the local user's token is valid.
                        // Otherwise userId is empty.
                        req.userId = localUser.isTokenValid() ? localUser.getUserTypeString() : "";
                        // When the request fails its own check, the call emits FALSE without any
                        // network request.
                        if (req.isInvalid()) {
                            return Observable.just(Boolean.FALSE);
                        }
                        return api.uploadDevice(req)
                                .compose(new MessageTransformer())
                                .map(new Function<BaseApiResult, Boolean>() {
                                    @Override
                                    public Boolean apply(BaseApiResult baseApiResult) throws Exception {
                                        return baseApiResult.isSuccess();
                                    }
                                })
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                                    @Override
                                    public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                                        // Errors from the upload are turned into FALSE. Exceptions
                                        // thrown while building the request above are not caught
                                        // by this handler.
                                        return Observable.just(Boolean.FALSE);
                                    }
                                });
                    }
                });
    }
}
