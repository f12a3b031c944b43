/*
 * Each request runs when subscribed. If everything is already granted it answers true without
 * prompting. Otherwise it registers a one-time launcher under a unique key with the activity's
 * result registry, launches the system dialog and emits the answer from the callback.
 * requestWithHint builds on this with getPermissionStatus and panels that explain or redirect. The
 * static key counter is shared by all instances, so two pending requests never share a key.
 */
package com.telrobex.platform.common.permissions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.PermissionRefusePanel;
import com.telrobex.platform.common.widgets.PermissionRequestPanel;
import com.telrobex.platform.common.widgets.notify.ToastUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks the system for runtime permissions and answers whether all of them are granted; what was
 * asked and refused goes to PermissionHistoryManager.
 */
public class PermissionRequester {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
        // Prepared here so the result callback can record answers; without it, record drops them.
        PermissionHistoryManager.init(activity);
    }

    public Observable<Boolean> request(PermissionRequest request) {
        return request(request.getPermissions());
    }

    /**
     * Emits true once every permission is granted, false otherwise; asks only when one is
     * missing.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            // Registering by key without a lifecycle owner works at any point in the activity's
            // life, but the launcher must then be unregistered by hand, which the callback does.
            String key = "permission_request_" + NEXT_KEY.incrementAndGet();
            ResultCallback callback = new ResultCallback(emitter);
            // The launcher is stored on the callback after registration because the callback needs
            // it to unregister itself once the answer arrives.
            callback.launcher = activity.getActivityResultRegistry().register(key, new ActivityResultContracts.RequestMultiplePermissions(), callback);
            callback.launcher.launch(permissions);
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static String firstMissing(BaseActivity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        // Reached only when everything is granted; the first name then stands for the whole set.
        return permissions[0];
    }

    /**
     * Runs the callback's onAllowed once the permissions are granted. A first request shows what
     * they are for at the top while the system asks; after a refusal the user is pointed at the
     * system settings instead.
     */
    public static void requestWithHint(BaseActivity activity, String[] permissions, int hintResId, PermissionCallback callback) {
        // GRANTED calls onAllowed at once without showing anything.
        PermissionStatus status = PermissionStatusKtKt.getPermissionStatus(activity, permissions);
        if (status == PermissionStatus.GRANTED) {
            callback.onAllowed();
            return;
        }
        String permission = firstMissing(activity, permissions);
        // After a refusal no system dialog is shown. The refuse panel names the first missing
        // permission, and the callback hears onDenied right away.
        if (status == PermissionStatus.DENIED) {
            new PermissionRefusePanel(activity, permission).show();
            callback.onDenied();
            return;
        }
        PermissionRequestPanel hintPanel = new PermissionRequestPanel(activity, permission);
        // The hint panel stays up while the system dialog is open and closes once the answer
        // comes, whatever it is.
        hintPanel.show();
        new PermissionRequester(activity).request(permissions).subscribe(granted -> {
            hintPanel.dismiss();
            if (granted) {
                callback.onAllowed();
                return;
            }
            // The toast needs both the callback's opt-in and a non-zero resource id.
            if (callback.hintOnDenied && hintResId != 0) {
                ToastUtils.show(activity, hintResId);
            }
            callback.onDenied();
        });
    }

    /**
     * What requestWithHint does once the answer is known.
     */
    public abstract static class PermissionCallback {

        /**
         * Whether a refusal shows the request's hint text.
         */
        final boolean hintOnDenied;

        public PermissionCallback(boolean hintOnDenied) {
            this.hintOnDenied = hintOnDenied;
        }

        public abstract void onAllowed();

        public void onDenied() {
        }
    }

    private static class ResultCallback implements ActivityResultCallback<Map<String, Boolean>> {

        final ObservableEmitter<Boolean> emitter;
        ActivityResultLauncher<String[]> launcher;

        ResultCallback(ObservableEmitter<Boolean> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onActivityResult(Map<String, Boolean> results) {
            // Unregistering first drops the key and this callback from the registry before
            // anything downstream runs.
            launcher.unregister();
            PermissionHistoryManager.record(results);
            // An empty map counts as refused, which is what the contract returns when there is no
            // answer. Example: {A: true, B: false} gives false.
            emitter.onNext(!results.isEmpty() && !results.containsValue(false));
            emitter.onComplete();
        }
    }
}
