/*
 * Hands nothing back to the caller. The Disposable given in onSubscribe is not kept, so a stream
 * subscribed with this cannot be cancelled from here and runs until it ends.
 */
package com.telrobex.platform.common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subscribes to a stream only for its side effects: values are dropped and an error is logged
 * instead of reaching RxJava's undeliverable-error handler.
 */
public class DefaultSubscriber implements Observer<Object> {

    private static final Logger2 LOGGER = Logger2.create("DefaultSubscriber");

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
        LOGGER.error("stream failed: %s", e);
    }

    @Override
    public void onComplete() {
    }
}
