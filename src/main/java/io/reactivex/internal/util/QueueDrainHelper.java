/*
 * Provides static drain routines for code that buffers values in a queue and emits them to an
 * Observer or Subscriber. The drain loops poll items, hand each to the caller's accept, and after
 * every poll ask checkTerminatedObserver or checkTerminatedSubscriber whether cancellation, an
 * error or completion ends the stream; the count returned by leave decides whether another pass
 * runs. The postComplete methods share one AtomicLong whose top bit marks completion and whose
 * lower 63 bits count outstanding requests, so items still queued at completion go out only as
 * requests arrive.
 */
package io.reactivex.internal.util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Contains methods to help emitting queued values in a serialized fashion.
 */
public final class QueueDrainHelper {

    /**
     * Top bit of the postComplete state, set once completion is recorded; it equals
     * Long.MIN_VALUE, so a state of exactly MIN_VALUE means completed with zero requests
     * outstanding.
     */
    static final long COMPLETED_MASK = 0x8000_0000_0000_0000L;
    /**
     * Lower 63 bits of the state hold the outstanding request count; example: MIN_VALUE|3 means
     * completed with three items still requested.
     */
    static final long REQUEST_MASK = 0x7FFF_FFFF_FFFF_FFFFL;

    private QueueDrainHelper() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Returns true when the drain must stop. Cancellation clears the queue and disposes with no
     * signal. With delayError, a finished source ends only once the queue is empty, then signals
     * its error if any, else completion. Without it, an error drops pending items and is signalled
     * at once, while completion still waits for an empty queue. Each terminal path disposes before
     * signalling.
     */
    public static <T, U> boolean checkTerminatedObserver(boolean d, boolean empty, Observer<?> observer,
                                                         boolean delayError, SimpleQueue<?> q, Disposable disposable,
                                                         ObservableQueueDrain<T, U> qd) {
        if (qd.cancelled()) {
            q.clear();
            disposable.dispose();
            return true;
        }
        if (d) {
            if (delayError) {
                if (empty) {
                    disposable.dispose();
                    Throwable err = qd.error();
                    if (err != null) {
                        observer.onError(err);
                    } else {
                        observer.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = qd.error();
                if (err != null) {
                    q.clear();
                    disposable.dispose();
                    observer.onError(err);
                    return true;
                } else
                if (empty) {
                    disposable.dispose();
                    observer.onComplete();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same decision as checkTerminatedObserver, but it disposes nothing; drainSubscriberLoop
     * disposes after a true result.
     */
    public static <T, U> boolean checkTerminatedSubscriber(boolean d, boolean empty, Subscriber<?> subscriber,
                                                           boolean delayError, SimpleQueue<?> q,
                                                           QueueDrain<T, U> qd) {
        if (qd.cancelled()) {
            q.clear();
            return true;
        }
        if (d) {
            if (delayError) {
                if (empty) {
                    Throwable err = qd.error();
                    if (err != null) {
                        subscriber.onError(err);
                    } else {
                        subscriber.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = qd.error();
                if (err != null) {
                    q.clear();
                    subscriber.onError(err);
                    return true;
                } else
                if (empty) {
                    subscriber.onComplete();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Example: hint -16 gives a linked array queue sized 16, hint 16 a fixed array queue of 16.
     * Negating Integer.MIN_VALUE overflows back to itself, so that hint reaches the linked queue
     * still negative.
     */
    public static <T> SimpleQueue<T> createQueue(int capacityHint) {
        if (capacityHint < 0) {
            return new SpscLinkedArrayQueue<>(-capacityHint);
        }
        return new SpscArrayQueue<>(capacityHint);
    }

    /**
     * Each outer pass first checks termination with the current done flag and emptiness, then
     * polls until the queue is empty, passing each item to qd.accept.
     */
    public static <T, U> void drainObserverLoop(final SimplePlainQueue<T> queue, final Observer<? super U> observer,
                                                boolean delayError, Disposable disposable, ObservableQueueDrain<T, U> qd) {
        int missed = 1;

        for (;;) {
            if (checkTerminatedObserver(qd.done(), queue.isEmpty(), observer, delayError, queue, disposable, qd)) {
                return;
            }

            for (;;) {
                // done is read before polling, so a null poll with done true means the queue
                // emptied after the source finished, not before a late item was added.
                boolean d = qd.done();
                T v = queue.poll();

                boolean empty = v == null;

                if (checkTerminatedObserver(d, empty, observer, delayError, queue, disposable, qd)) {
                    return;
                }

                if (empty) {
                    break;
                }

                qd.accept(observer, v);
            }

            // leave receives the negated missed count; zero ends the loop, and any other result
            // starts another pass and becomes the next missed count.
            missed = qd.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Like drainObserverLoop, but emits only against outstanding requests and runs no termination
     * check before its first poll.
     */
    public static <T, U> void drainSubscriberLoop(final SimplePlainQueue<T> queue, final Subscriber<? super U> subscriber,
                                                  boolean delayError, Disposable disposable, QueueDrain<T, U> qd) {
        int missed = 1;

        for (;;) {
            for (;;) {
                boolean d = qd.done();
                T v = queue.poll();

                boolean empty = v == null;

                if (checkTerminatedSubscriber(d, empty, subscriber, delayError, queue, qd)) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    return;
                }

                if (empty) {
                    break;
                }

                // Long.MAX_VALUE counts as unbounded, so produced is skipped for it; otherwise one
                // request is consumed only when accept returns true.
                long r = qd.requested();
                if (r != 0L) {
                    if (qd.accept(subscriber, v)) {
                        if (r != Long.MAX_VALUE) {
                            qd.produced(1);
                        }
                    }
                } else {
                    // An item with zero requests cannot be delivered, so the queue is dropped, the
                    // resource disposed and the subscriber gets a MissingBackpressureException.
                    queue.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    subscriber.onError(new MissingBackpressureException("Could not emit value due to lack of requests."));
                    return;
                }
            }

            missed = qd.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Any exception from the supplier, after fatal ones are rethrown by throwIfFatal, reads as
     * cancelled, so the drain stops instead of looping on a failing check.
     */
    static boolean safeGetAsBoolean(BooleanSupplier supplier) {
        try {
            return supplier.getAsBoolean();
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            return true;
        }
    }

    /**
     * Called when the source completes. An empty queue completes at once without touching state.
     * Otherwise it first emits against requests already in state; if items remain, it sets the
     * completed bit by CAS and, when requests had arrived before that succeeded, drains them. With
     * none, state stays at MIN_VALUE for postCompleteRequest to resume.
     */
    public static <T> void postComplete(Subscriber<? super T> subscriber, Queue<T> queue, AtomicLong state, BooleanSupplier isCancelled) {

        if (queue.isEmpty()) {
            subscriber.onComplete();
            return;
        }
        if (postCompleteDrain(state.get(), subscriber, queue, state, isCancelled)) {
            return;
        }

        for (;;) {
            long r = state.get();
            // Completion is already recorded, so this call has nothing more to do.
            if ((r & COMPLETED_MASK) != 0) {
                return;
            }

            long u = r | COMPLETED_MASK;
            if (state.compareAndSet(r, u)) {
                if (r != 0L) {
                    postCompleteDrain(u, subscriber, queue, state, isCancelled);
                }
                return;
            }
        }
    }

    /**
     * Emits up to the request count in n, counting e up from n's completed bit so e == n means all
     * requested items are sent; example: n = MIN_VALUE|2 starts e at MIN_VALUE and stops after two
     * polls. It then re-reads state: a change means new requests and another round, otherwise the
     * emitted count is subtracted. Returns true on cancellation or after completing on an empty
     * queue, false when requests run out.
     */
    static <T> boolean postCompleteDrain(long n,
            Subscriber<? super T> subscriber,
            Queue<T> queue,
            AtomicLong state,
            BooleanSupplier isCancelled) {
        long e = n & COMPLETED_MASK;

        for (;;) {
            while (e != n) {
                if (safeGetAsBoolean(isCancelled)) {
                    return true;
                }

                T t = queue.poll();

                if (t == null) {
                    subscriber.onComplete();
                    return true;
                }

                subscriber.onNext(t);

                e++;
            }

            if (safeGetAsBoolean(isCancelled)) {
                return true;
            }

            if (queue.isEmpty()) {
                subscriber.onComplete();
                return true;
            }

            n = state.get();

            if (n == e) {
                // Example: state MIN_VALUE|2 after two emissions becomes MIN_VALUE, keeping the
                // completed bit with zero requests.
                n = state.addAndGet(-(e & REQUEST_MASK));
                if ((n & REQUEST_MASK) == 0L) {
                    return false;
                }
                e = n & COMPLETED_MASK;
            }
        }
    }

    /**
     * Adds n to the request count while keeping the completed bit. Returns true only when the
     * previous state was MIN_VALUE, completed with nothing requested, and then drains up to n
     * items itself; example: state MIN_VALUE with n = 3 becomes MIN_VALUE|3 and emits up to three
     * items. Any other previous state returns false, and a running postCompleteDrain sees the
     * larger count when it re-reads state.
     */
    public static <T> boolean postCompleteRequest(long n,
            Subscriber<? super T> subscriber,
            Queue<T> queue,
            AtomicLong state,
            BooleanSupplier isCancelled) {

        for (;;) {
            long r = state.get();

            long u = (r & COMPLETED_MASK) | BackpressureHelper.addCap(r & REQUEST_MASK, n);

            if (state.compareAndSet(r, u)) {
                if (r == Long.MIN_VALUE) {
                    postCompleteDrain(n | COMPLETED_MASK, subscriber, queue, state, isCancelled);
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * A negative prefetch means unbounded and requests Long.MAX_VALUE; otherwise exactly prefetch
     * items are requested.
     */
    public static void request(Subscription s, int prefetch) {
        s.request(prefetch < 0 ? Long.MAX_VALUE : prefetch);
    }
}
