/*
 * LiveData that subscribes to an RxJava Flowable or Observable and republishes its items, with
 * side LiveData for errors, loading and completion. One fixed Subscriber posts each item with
 * postValue. When the source ends, the Subscriber clears the subscription and posts the loading,
 * error and completion results. Characters observe both the values and the errors. onInactive and
 * onActive can cancel the stored source and later subscribe to it again, as set by
 * cancelOnInactive and restartOnActive.
 */
package com.telrobex.platform.architecture;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 情节
 *
 */
public class Plot<T> extends MutableLiveData<T> {

    private ErrorHandler errorHandler;
    private ActiveListener activeListener;
    private MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> completedLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Last subscribed source, kept so that resubscribe can subscribe to it again.
     */
    private Publisher<T> source;
    private Subscription subscription;

    private boolean cancelOnInactive = false;
    private boolean restartOnActive;
    /**
     * Records whether a subscription was live at the last onInactive, which decides whether
     * onActive tries to resubscribe.
     */
    private boolean wasSubscribed;
    private boolean sticky = false;

    private final Subscriber<T> subscriber = new Subscriber<T>() {
        @Override
        public void onSubscribe(Subscription s) {
            // Resubscribing reuses this one subscriber, so any upstream still open is cancelled
            // first, keeping a single active subscription.
            if (subscription != null) {
                subscription.cancel();
            }

            subscription = s;
            // Requests unbounded demand, so this subscriber never throttles the source.
            subscription.request(Long.MAX_VALUE);

            //开始加载
            loadingLiveData.postValue(Boolean.TRUE);
        }

        @Override
        public void onNext(T t) {
            //数据包
            postValue(t);
        }

        @Override
        public void onError(Throwable t) {
            // Cleared first, so hasSubscription and isRequesting report false once the source has
            // failed.
            subscription = null;

            errorLiveData.postValue(t);

            //终止加载
            loadingLiveData.postValue(Boolean.FALSE);

            //完成异常
            completedLiveData.postValue(Boolean.FALSE);
        }

        @Override
        public void onComplete() {
            subscription = null;

            // Posting null clears any earlier error; Character's errorObserver skips it.
            errorLiveData.postValue(null);

            //终止加载
            loadingLiveData.postValue(Boolean.FALSE);

            //完成成功
            completedLiveData.postValue(Boolean.TRUE);
        }
    };

    public void subscribeFlowable(Flowable<T> flowable) {
        // Reset so the next onActive does not resubscribe on top of this fresh subscription.
        wasSubscribed = false;

        // Subscribes at once, whether or not anything observes this data yet; the subscribe step
        // runs on the Android main thread.
        source = flowable.subscribeOn(AndroidSchedulers.mainThread());
        source.subscribe(subscriber);
    }

    public void subscribeSingle(Observable<T> observable) {
        // BUFFER holds every item the Observable emits until the subscriber takes it.
        subscribeFlowable(observable.toFlowable(BackpressureStrategy.BUFFER));
    }

    public void observeCharacter(LifecycleOwner owner, Character<T> character) {
        // Values and errors are observed with the same owner, so both stop when that owner is
        // destroyed.
        observe(owner, character);
        errorLiveData.observe(owner, character.errorObserver);

        character.beginLoading();
    }

    public void observeCharacterForever(Character<T> character) {
        observeForever(character);
        errorLiveData.observeForever(character.errorObserver);

        character.beginLoading();
    }

    /**
     * 设置状态监听器
     */
    public void setActiveListener(ActiveListener listener) {
        this.activeListener = listener;
    }

    public void observeLoading(LifecycleOwner owner, Observer<Boolean> observer) {
        loadingLiveData.observe(owner, observer);
    }

    public void observeLoadingForever(Observer<Boolean> observer) {
        loadingLiveData.observeForever(observer);
    }

    public void observeCompleted(LifecycleOwner owner, Observer<Boolean> observer) {
        loadingLiveData.observe(owner, observer);
    }

    /**
     * 取消订阅
     */
    public boolean cancelSubscription() {
        if (subscription != null) {
            subscription.cancel();
            subscription = null;

            return true;
        }

        return false;
    }

    public void reset() {
        //置空重置
        setValue(null);
        errorLiveData.setValue(null);
    }

    public int getIdentity() {
        return hashCode();
    }

    public boolean isSticky() {
        return sticky;
    }

    @Override
    protected void onActive() {
        //如果是重新建立, 则直接pass掉
        if (!wasSubscribed) {
            return;
        }

        // Example: with restartOnActive false, the ActiveListener hears false and nothing is
        // resubscribed; with true and a stored source, it hears true and the source is subscribed
        // again.
        resubscribe(restartOnActive);
    }

    @Override
    protected void onInactive() {
        // Recorded before any cancel below, so a subscription cancelled here still counts as live
        // for the next onActive.
        wasSubscribed = subscription != null;

        //默认不解注, 需设置取消开关
        if (!cancelOnInactive) {
            return;
        }

        cancelSubscription();
    }

    public boolean hasNoValue() {
        // True before the first item arrives and again after reset.
        return getValue() == null;
    }

    public boolean hasSubscription() {
        return subscription != null;
    }

    /*
     * The names the screens use for observeCharacter, observeCharacterForever, removeCharacter,
     * removeAllObservers and hasSubscription.
     */
    public void subscribe(LifecycleOwner owner, Character<T> character) {
        observeCharacter(owner, character);
    }

    public void subscribe(Character<T> character) {
        observeCharacterForever(character);
    }

    public void setListener(LifecycleOwner owner, Character<T> character) {
        observeCharacter(owner, character);
    }

    public void unsubscribe(Character<T> character) {
        removeCharacter(character);
    }

    public void unsubscribeAll(LifecycleOwner owner) {
        removeAllObservers(owner);
    }

    public boolean isRequesting() {
        return hasSubscription();
    }

    public void postLoadingState(boolean loading) {
        // Posts to loadingLiveData, the same data observeLoading watches.
        loadingLiveData.postValue(loading);
    }

    /**
     * 移除单个观察者
     */
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        //角色需同时移除
        if (observer instanceof Character) {
            // A character also observes errorLiveData, so its errorObserver is removed as well;
            // otherwise errors would still reach it.
            Character character = (Character) observer;

            errorLiveData.removeObserver(character.errorObserver);
        }

        super.removeObserver(observer);
    }

    public void removeAllObservers(LifecycleOwner owner) {
        //主数据
        removeObservers(owner);

        //错误
        errorLiveData.removeObservers(owner);
    }

    /**
     * 移除当前角色
     */
    public void removeCharacter(Character<T> character) {
        //移除观察者
        removeObserver(character);

        // Lets the character's callback end its loading state once it stops receiving values.
        character.endLoading();
    }

    /**
     * 移除加载监听器
     */
    public void removeLoadingObserver(Observer<Boolean> observer) {
        loadingLiveData.removeObserver(observer);
    }

    /**
     * 移除完成监听器
     */
    public void removeCompletedObserver(LifecycleOwner owner, Observer<Boolean> observer) {
        if (owner != null) {
            loadingLiveData.removeObservers(owner);
        }
        else if (observer != null) {
            loadingLiveData.removeObserver(observer);
        }
    }

    public void resubscribe(boolean restart) {
        // Needs both a restart request and a stored source; the listener hears the outcome either
        // way.
        boolean accepted = restart && source != null;

        if (activeListener != null) {
            activeListener.onActiveChanged(accepted);
        }

        //可被放弃
        if (!accepted) {
            return;
        }

        // onSubscribe cancels any subscription still open before taking the new one.
        source.subscribe(subscriber);
    }

    /**
     * 设置失活时是否取消订阅
     */
    public void setCancelOnInactive(boolean cancel) {
        cancelOnInactive = cancel;
    }

    public void setRestartOnActive(boolean start) {
        restartOnActive = start;
    }

    public void observeErrors(LifecycleOwner owner, ErrorHandler handler) {
        errorHandler = handler;
        // Each call adds another observer, and the handler gets this Plot and only non-null
        // errors.
        errorLiveData.observe(owner, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (throwable != null && handler != null) {
                    handler.onError(Plot.this, throwable);
                }
            }
        });
    }

    public Plot() {
    }

    /**
     * Only stores the flag that isSticky returns.
     */
    public Plot(boolean sticky) {
        this.sticky = sticky;
    }

    /**
     * Receives the Plot that failed, along with its error.
     */
    public interface ErrorHandler {
        void onError(Plot plot, Throwable throwable);
    }

    /**
     * Told whether a reactivation resubscribed.
     */
    public interface ActiveListener {
        void onActiveChanged(boolean active);
    }
}
