/*
 * Builds an ACTION_GET_CONTENT intent for openable content of the requested MIME types, then turns
 * the returned uri into a local path through FileUtils.resolveUriPath, so content uris are copied
 * into the fetch folder before delivery. The accepted types are kept in a field between pick and
 * createIntent.
 */
package com.telrobex.platform.common.results.extensions;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.permissions.PermissionGroups;
import com.telrobex.platform.common.results.RxResult;
import com.telrobex.platform.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one file of the given types from the gallery or the files app; a copy of it goes to the
 * cache.
 */
public class MediaPicker extends FilePickerBase {

    private String[] acceptTypes;

    /**
     * Asks for the photos and files permission first; no types, or empty ones, mean any file.
     */
    public LiveData<FileWrapper> pickMediaWithPermission(BaseActivity activity, String[] acceptTypes) {
        this.acceptTypes = acceptTypes;
        return pick(activity, PermissionGroups.getStoragePermission());
    }

    public LiveData<FileWrapper> pickImage(BaseActivity activity) {
        this.acceptTypes = new String[]{"image/*"};
        // No permissions are passed, so this skips the storage request and starts the chooser
        // straight away.
        return pick(activity);
    }

    @Override
    protected Intent createIntent(BaseActivity activity) {
        List<String> types = new ArrayList<>();
        if (acceptTypes != null) {
            for (String type : acceptTypes) {
                if (!TextUtils.isEmpty(type)) {
                    types.add(type);
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(types.size() == 1 ? types.get(0) : "*/*");
        if (types.size() > 1) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        return intent;
    }

    @Override
    protected FileWrapper resolveResult(BaseActivity activity, RxResult result) {
        Uri uri = result.intent != null ? result.intent.getData() : null;
        if (uri == null) {
            return null;
        }
        String path = FileUtils.resolveUriPath(activity, uri);
        return path != null ? new FileWrapper(new File(path), uri) : null;
    }
}
