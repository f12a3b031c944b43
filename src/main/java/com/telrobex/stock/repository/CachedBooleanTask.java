/*
 * Caches the outcome of an asynchronous boolean task in a BehaviorSubject and hands that subject
 * to every caller of fetchResult. Each call starts a fresh run while the stored value is missing
 * or false, and a stored true stops further runs. An AtomicBoolean guards the start so concurrent
 * calls share one run, and the subscriber clears it after each emitted value.
 */
package com.telrobex.stock.repository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicBoolean;

public class CachedBooleanTask {

    public interface BooleanTask {

        Observable<Boolean> run();

    }

    private final BehaviorSubject<Boolean> resultSubject = BehaviorSubject.create();

    private final AtomicBoolean running = new AtomicBoolean(false);

    private final BooleanTask task;

    public CachedBooleanTask(BooleanTask task) {
        this.task = task;
    }

    // Re-runs the task until it has yielded true; only one run is in flight at a time.
    public Observable<Boolean> fetchResult() {
        // An empty subject counts as false, so the first call starts a run if a task was given.
        boolean result = resultSubject.getValue() != null ? resultSubject.getValue() : false;
        if (task != null && !result) {
            if (running.compareAndSet(false, true)) {
                task.run()
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                            @Override
                            public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                                return Observable.just(Boolean.FALSE);
                            }
                        })
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean newResult) throws Exception {
                                Boolean oldResult = resultSubject.getValue();
                                if (oldResult == null || oldResult != newResult) {
                                    resultSubject.onNext(newResult);
                                }
                                running.set(false);
                            }
                        });
            }
        }
        return resultSubject;
    }
}
