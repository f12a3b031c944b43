/*
 * Abstracts which schedulers Rx streams run on, so the computation, I/O and UI schedulers and a
 * combined transformer can be substituted.
 */
package pelvador.com.vss.utils.schedulers;

import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    @NonNull
    Scheduler computation();

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();

    @NonNull
    <T>ObservableTransformer<T, T> applySchedulers();
}
