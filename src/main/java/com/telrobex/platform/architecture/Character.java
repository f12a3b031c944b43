/*
 * Abstract LiveData observer that forwards non-null values and errors to subclass hooks while
 * reporting loading state to an optional StateCallback. Plot calls beginLoading when it attaches a
 * character and endLoading when it removes one. Plot also registers errorObserver on its error
 * data.
 */
package com.telrobex.platform.architecture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * 角色
 *
 * 功能是监听数据的变化
 */
public abstract class Character<T> implements Observer<T> {

    private StateCallback listener;
    /**
     * True until the first beginLoading call, so only that call reports start=true to the
     * callback.
     */
    private boolean firstChange = true;

    protected final Observer<Throwable> errorObserver = new Observer<Throwable>() {
        @Override
        public void onChanged(@Nullable Throwable err) {
            // Null errors, posted when a source completes or when Plot resets, are skipped.
            if (err == null) {
                return;
            }
            if (listener != null) {
                listener.onErrorArrived(err);
            }

            onErrorReceived(err);
        }
    };

    protected void beginLoading() {
        if (listener != null) {
            listener.onLoadingChanged(firstChange);
        }

        firstChange = false;
    }

    protected void endLoading() {
        if (listener == null) {
            return;
        }

        listener.onLoadingFinished();
    }

    public void onErrorReceived(Throwable throwable) {

    }

    public abstract void onValueReceived(@NonNull T t);

    public void setListener(StateCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onChanged(@Nullable T t) {
        // Nulls from a reset are not passed on, so onValueReceived only ever gets a real value.
        if (t == null) {
            return;
        }

        if (listener != null) {
            listener.onValueArriving();
        }

        onValueReceived(t);
    }

    public interface StateCallback {
        void onLoadingChanged(boolean start);

        void onValueArriving();

        void onErrorArrived(Throwable throwable);

        void onLoadingFinished();
    }
}
