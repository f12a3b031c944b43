/*
 * Holds the state shared by websocket-backed data sources: the client set by bind, the once flag,
 * the latest value and a lazily made PublishSubject. Subclasses store a new value and call
 * notifyUpdate, which pushes it to whoever subscribed to the Observable from stop(). A
 * PublishSubject does not replay, so values pushed before stop() is first called reach no one.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseFetcher<T> {

    protected WebSocketClient socket;
    /**
     * When true, notifyUpdate completes the subject right after its first emission, so subscribers
     * receive one value and then completion.
     */
    protected boolean once;
    protected PublishSubject<T> subject;
    protected T value;

    public void bind(WebSocketClient ws, boolean once) {
        this.socket = ws;
        this.once = once;
    }

    public void unbind() {
        log("close");
    }

    // Lazily creates the subject that emits every updated value
    public Observable<T> stop() {
        if (subject == null) {
            subject = PublishSubject.create();
        }
        return subject;
    }

    protected boolean isLogEnabled() {
        return false;
    }

    protected boolean hasSession() {
        return socket != null;
    }

    public void log(String message, Object... args) {
        if (!isLogEnabled()) return;
        String header = String.format("[%s-%s:%s] ",
                getClass().getSimpleName(),
                hashCode(),
                Thread.currentThread().getName());
        LogUtils.logDefault(header + message, args);
    }

    // Emits the current value; a one-shot fetcher completes after the emission
    protected void notifyUpdate() {
        if (subject != null) {
            subject.onNext(value);
            if (!once) return;
            subject.onComplete();
        }
    }

    public T getValue() {
        return value;
    }
}
