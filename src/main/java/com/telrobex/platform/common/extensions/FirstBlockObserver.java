/*
 * Wraps an Observer and, when skipFirst is true, drops the first onChanged value and passes every
 * later value to the wrapped observer.
 */
package com.telrobex.platform.common.extensions;

import androidx.lifecycle.Observer;

/**
 * 表示第一次不自动回调 需要手动调用 但是后面的通知属于正常调用的
 */
public class FirstBlockObserver<T> implements Observer<T> {

    private Observer<T> delegate;
    private boolean skipFirst;

    public FirstBlockObserver(Observer<T> originObserver,boolean skipFirst) {

        this.skipFirst = skipFirst;
        this.delegate = originObserver;

    }

    @Override
    public void onChanged(T t) {

        // The flag is cleared on the first call, so only one value is ever dropped.
        if(skipFirst) {
            skipFirst = false;
            return;
        }

        delegate.onChanged(t);

    }

}
