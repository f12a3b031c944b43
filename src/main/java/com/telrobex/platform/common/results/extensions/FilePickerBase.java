/*
 * Runs the shared flow for every picker: after the configured delay on the main thread it requests
 * any permissions, starts the subclass's intent, turns an OK result into a file through
 * resolveResult, passes it through the optional processor, and posts the outcome to a LiveData
 * made for that call. Subclasses supply only createIntent and resolveResult; processor and
 * delayMillis are read when the delayed task runs.
 */
package com.telrobex.platform.common.results.extensions;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.permissions.PermissionRequester;
import com.telrobex.platform.common.results.ActivityResultRequester;
import com.telrobex.platform.common.results.RxResult;
import com.telrobex.platform.utils.FileUtils;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Gets a file from another screen (camera, gallery, files) and delivers it once, after the
 * processor has worked on it; null when the user cancels, refuses the permission or it fails.
 */
public abstract class FilePickerBase {

    /**
     * Works on the picked file (compresses it, for one) before it is delivered.
     */
    public interface FileProcessor {
        ObservableSource<FileWrapper> process(FileWrapper file);
    }

    protected FileProcessor processor;
    protected long delayMillis;

    public void setProcessor(FileProcessor processor) {
        this.processor = processor;
    }

    /**
     * How long to wait before the other screen is started, so a closing panel can go first.
     */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * The cache folder that picked and made files go to.
     */
    public String getFetchDir(Context context) {
        File dir = new File(FileUtils.getExternalCacheDir(context), "fetch");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Builds the intent of the screen to start, or null when it cannot be made.
     */
    protected abstract Intent createIntent(BaseActivity activity) throws Exception;

    /**
     * The file a successful result stands for.
     */
    protected abstract FileWrapper resolveResult(BaseActivity activity, RxResult result) throws Exception;

    protected LiveData<FileWrapper> pick(BaseActivity activity, String... permissions) {
        MutableLiveData<FileWrapper> liveData = new MutableLiveData<>();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // An empty permission list skips the request and counts as granted.
            Observable<Boolean> granted = permissions.length == 0
                    ? Observable.just(true)
                    : new PermissionRequester(activity).request(permissions);
            // A refusal becomes an empty stream, which ends in the completion branch below.
            granted.flatMap(allowed -> allowed ? start(activity) : Observable.<FileWrapper>empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(liveData::setValue, error -> liveData.setValue(null), () -> {
                        // The LiveData is new per call, so null here means nothing was delivered;
                        // completion then posts null so the observer still hears once that the
                        // pick ended without a file.
                        if (liveData.getValue() == null) {
                            liveData.setValue(null);
                        }
                    });
        }, delayMillis);
        return liveData;
    }

    private Observable<FileWrapper> start(BaseActivity activity) throws Exception {
        Intent intent = createIntent(activity);
        if (intent == null) {
            return Observable.empty();
        }
        // A cancelled or failed screen gives an empty stream rather than an error.
        return ActivityResultRequester.launch(activity, intent, null).flatMap(result -> {
            if (!result.isOK) {
                return Observable.empty();
            }
            FileWrapper file = resolveResult(activity, result);
            // With a processor set, only its output is delivered; if it returns null the pick ends
            // empty instead of passing on the raw file.
            ObservableSource<FileWrapper> processed = processor != null && file != null ? processor.process(file) : null;
            if (processed != null) {
                return Observable.wrap(processed);
            }
            // The raw file goes out only when no processor is set; a null file always ends empty.
            return file != null && processor == null ? Observable.just(file) : Observable.empty();
        });
    }
}
