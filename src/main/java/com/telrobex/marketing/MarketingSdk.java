/*
 * Exposes the OAID lookup of OaidHelper as an RxJava Observable. Every subscription builds a new
 * OaidHelper with a 3000 ms fallback delay. Its loader hands over the secret held at that moment,
 * so setSecret affects later subscriptions only. The OAID string reaches the subscriber through a
 * PublishSubject delayed by 100 ms, after which the emitter completes.
 */
package com.telrobex.marketing;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MarketingSdk {

    private String secret = "";
    public MarketingSdk(String secret) {
        this.secret = secret;
    }

    /**
     * Sets the static flag that gates OaidHelper.log and is passed to InitSdk, then tries to load
     * the native library; load failures are only logged.
     */
    public static void setDebugMode(boolean enabled) {
        OaidHelper.debugEnabled = enabled;

        OaidHelper.loadNativeLibrary();
    }

    /**
     * Turns any upstream error into one empty-string item, so subscribers get a value and
     * completion instead of onError.
     */
    private static ObservableSource<? extends String> emptyOnError(Throwable throwable) throws Exception {
        return Observable.just("");
    }

    public Observable<String> getOaid(final Context context) {
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                OaidHelper.log("ObservableOnSubscribe subscribe");
                final PublishSubject<String> subject = PublishSubject.create();
                // The first value is forwarded and completes the emitter, which then ignores any
                // later value.
                subject.delay(100, TimeUnit.MILLISECONDS).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        OaidHelper.log("emitter onNext:[%s] null:%s '':%s", s, s == null, s == "");
                        e.onNext(s);
                        e.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        OaidHelper.log("emitter onError:%s", throwable.toString());
                        e.onError(throwable);
                    }
                });
                OaidHelper oaidHelper = new OaidHelper(new OaidHelper.SecretLoader() {
                    @Override
                    public void load(OaidHelper.ResultCallback<String> callback) {
                        callback.onResult(secret);
                    }
                }, 3000);
                oaidHelper.requestOaid(context, new OaidHelper.ResultCallback<Map<String, String>>() {
                    @Override
                    public void onResult(Map<String, String> data) {
                        OaidHelper.log("onNext %s", data.get("oaid"));
                        // Only the oaid entry of the map is forwarded; vaid and aaid are dropped.
                        subject.onNext(data.get("oaid"));
                    }
                });
            }
        })
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                OaidHelper.log("doOnSubscribe101");
            }
        })
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        OaidHelper.log("doOnNext101");
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        OaidHelper.log("doOnError101 %s", throwable.toString());
                    }
                })
                .onErrorResumeNext(MarketingSdk::emptyOnError).timeout(5000, TimeUnit.MILLISECONDS);
        return observable;
    }

    public void log(String format, Object...args) {
        OaidHelper.log(format, args);
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
