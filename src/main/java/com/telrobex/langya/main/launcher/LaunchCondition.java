/*
 * Holds the launch state the launch screen depends on: a device-identifier Plot filled by
 * fetchDeviceId, a configured marker kept as a runtime custom value, and a factory for splash-ad
 * Plots. fetchDeviceId chains a remote configuration sync, an advertising-id lookup and fallbacks
 * into one stream on the I/O scheduler; on empty values, timeout or error it falls back to a
 * locally derived id. LaunchActivity obtains this as an activity view model and calls the methods
 * in the order its consent and configuration flow needs.
 */
package com.telrobex.langya.main.launcher;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.telrobex.langya.common.AppConfig;
import com.telrobex.langya.main.model.Jumper;
import com.telrobex.langya.main.repository.MainRepository;
import com.telrobex.marketing.MarketingSdk;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.DeviceUtils2;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

//启动条件
public class LaunchCondition extends Condition {

    protected final MainRepository repository;
    protected final Runtime runtime;

    protected static final String configKey = "config";

    public final Plot<DeviceIdentifier> deviceIdPlot = new Plot<>();

    public LaunchCondition(@NonNull Application application) {
        super(application);

        repository = new MainRepository();
        runtime = Runtime.getInstance();
    }

    //是否已有配置
    public boolean hasConfig() {
        // True once any identifier has been published into the Plot, whether the advertising id or
        // the local fallback.
        return deviceIdPlot.getValue() != null;
    }

    // 拉取deviceId
    public void fetchDeviceId() {

        // Called first so a repeated fetch begins only after the earlier subscription is
        // cancelled.
        deviceIdPlot.cancelSubscription();

        Observable< DeviceIdentifier > deviceIdObservable = repository.syncRemoteConfigurations().flatMap(new Function< Boolean, ObservableSource< DeviceIdentifier > >() {

            @Override
            public ObservableSource<DeviceIdentifier> apply(Boolean isConfig) throws Exception {

                String msa = runtime.getConfigValue("msa", new TypeToken<String>() {});
                // A non-empty msa config value replaces the built-in certificate handed to the
                // SDK.
                MarketingSdk marketingSdk = new MarketingSdk( TextUtils.isEmpty(msa) ? AppConfig.getCertificate(false) : msa );

                return marketingSdk.getOaid(getApplication()).map(new Function<String, DeviceIdentifier>() {

                    @Override
                    public DeviceIdentifier apply(String deviceId) throws Exception {
                        return new DeviceIdentifier("O1", deviceId);
                    }
                });
            }
        }).map(new Function<DeviceIdentifier, DeviceIdentifier>() {

            @Override
            public DeviceIdentifier apply(DeviceIdentifier deviceIdentifier) throws Exception {

                // An empty advertising id is replaced by the local device id tagged U1; a
                // non-empty one keeps the O1 tag.
                if(TextUtils.isEmpty(deviceIdentifier.value)) {

                    return new DeviceIdentifier("U1", DeviceUtils2.getDeviceId(getApplication()));
                }
                return deviceIdentifier;
            }
        }).timeout(5000, TimeUnit.MILLISECONDS).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends DeviceIdentifier>>() {

            // The 5-second limit above covers the whole chain, including the config sync; a
            // timeout or any error yields the local device id tagged U1.
            @Override
            public ObservableSource<? extends DeviceIdentifier> apply(Throwable throwable) throws Exception {

                return Observable.just(new DeviceIdentifier("U1", DeviceUtils2.getDeviceId(getApplication())));
            }
        }).doOnNext(new Consumer<DeviceIdentifier>() {

            @Override
            public void accept(DeviceIdentifier deviceIdentifier) throws Exception {

                // Stored before the Plot receives the value, so the runtime's D-Id and D-Id-Type
                // are set by the time observers run.
                runtime.putCustomValue("D-Id", deviceIdentifier.value);
                runtime.putCustomValue("D-Id-Type", deviceIdentifier.type);
            }
        }).subscribeOn(Schedulers.io());

        deviceIdPlot.subscribeSingle(deviceIdObservable);
    }

    // 拉广告图
    public Plot<Jumper> fetchSplashAd() {

        Plot < Jumper > adPlot = new Plot<>();
        // The ad request has a 1-second limit, and only the first ad is used; on timeout, or when
        // an empty list makes get(0) throw, the stream fails instead of emitting.
        adPlot.subscribeSingle(repository.getAdverts("kaiping").timeout(1000, TimeUnit.MILLISECONDS).map(new Function<List< Jumper >, Jumper>() {

            @Override
            public Jumper apply(List<Jumper> jumpers) throws Exception {
                return jumpers.get(0);
            }
        }).subscribeOn(Schedulers.io()));

        return adPlot;
    }

    public boolean needsConfig() {

        // Any non-empty stored value counts as configured; markConfigured writes "1".
        return TextUtils.isEmpty(runtime.getCustomValue(configKey));
    }

    public void markConfigured() {

        runtime.putCustomValue(configKey, "1");
    }
}
