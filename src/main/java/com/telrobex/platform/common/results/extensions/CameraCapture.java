/*
 * Starts the system camera with a content uri that points at a new timestamped JPEG in the fetch
 * folder, remembers that file, and on success hands it back only if the camera actually wrote it.
 */
package com.telrobex.platform.common.results.extensions;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.results.RxResult;
import com.telrobex.platform.utils.FileUtils;

import java.io.File;

/**
 * Takes a photo with the camera app into the fetch folder.
 */
public class CameraCapture extends FilePickerBase {

    /**
     * Set by createIntent and read by resolveResult, so each launch must build its intent before
     * its result is resolved; a newer capture replaces it.
     */
    private FileWrapper output;

    /**
     * Asks for the camera permission first.
     */
    public LiveData<FileWrapper> capturePhotoWithPermission(BaseActivity activity) {
        return pick(activity, Manifest.permission.CAMERA);
    }

    @Override
    protected Intent createIntent(BaseActivity activity) {
        File file = new File(getFetchDir(activity), "capture_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileUtils.getUriForFile(activity, file);
        output = new FileWrapper(file, uri);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    protected FileWrapper resolveResult(BaseActivity activity, RxResult result) {
        // The camera returns no data when EXTRA_OUTPUT is given, so success is judged by the file
        // existing rather than by the result intent.
        return output != null && output.file.exists() ? output : null;
    }
}
