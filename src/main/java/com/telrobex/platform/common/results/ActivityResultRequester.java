/*
 * Follows the same pattern as PermissionRequester. Each subscription registers a launcher under a
 * fresh key from a static counter and launches the intent. The callback then unregisters the
 * launcher before emitting one RxResult with the result code and data. Nothing is launched until
 * subscription, and every subscription launches the screen again.
 */
package com.telrobex.platform.common.results;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Starts a screen for its result and hands the result on as one RxResult, through the activity's
 * result registry.
 */
public class ActivityResultRequester {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public ActivityResultRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * A shorthand that builds a requester for a single launch.
     */
    public static Observable<RxResult> launch(FragmentActivity activity, Intent intent, Bundle options) {
        return new ActivityResultRequester(activity).startForResult(intent, options);
    }

    /**
     * The screen starts when this is subscribed; the result comes once, then the stream completes.
     */
    public Observable<RxResult> startForResult(Intent intent, Bundle options) {
        return Observable.create(emitter -> {
            if (options != null) {
                // The options travel inside the intent under the contract's extra, which is how
                // StartActivityForResult passes them on; the caller's intent is changed by this.
                intent.putExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE, options);
            }
            String key = "activity_result_" + NEXT_KEY.incrementAndGet();
            ResultCallback callback = new ResultCallback(emitter);
            callback.launcher = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.StartActivityForResult(), callback);
            callback.launcher.launch(intent);
        });
    }

    private static class ResultCallback implements ActivityResultCallback<ActivityResult> {

        final io.reactivex.ObservableEmitter<RxResult> emitter;
        ActivityResultLauncher<Intent> launcher;

        ResultCallback(io.reactivex.ObservableEmitter<RxResult> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            // Unregistering first frees the key. The result code and data are passed on as they
            // came, with data null when the screen set none.
            launcher.unregister();
            emitter.onNext(new RxResult(result.getResultCode(), result.getData()));
            emitter.onComplete();
        }
    }
}
