/*
 * Default scheduler provider, a lazily created singleton backed by RxJava's computation and io
 * schedulers and the Android main thread. applySchedulers combines them so that upstream work is
 * subscribed on io and results are delivered on the main thread.
 */
package pelvador.com.vss.utils.schedulers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class SchedulerProvider implements BaseSchedulerProvider {

    @Nullable
    private static SchedulerProvider INSTANCE;

    private SchedulerProvider() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static SchedulerProvider getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new SchedulerProvider();
        }
        return INSTANCE;
    }

    @Override
    @NonNull
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    @NonNull
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    @NonNull
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @NonNull
    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the subscription and upstream work to the io pool, and
                // observeOn hands each emission and terminal event to the main thread.
                return upstream.subscribeOn(io())
                        .observeOn(ui());
            }
        };
    }
}
