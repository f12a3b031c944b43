/*
 * Reacts to the share-image download: failure only closes the loading panel, while success
 * compresses the saved file on an IO thread, returns to the main thread, stores the compressed
 * path in the share content and asks the handler to send the share result. ImageCompressMapper
 * reads this object's fields for the context, handler and target directory.
 */
package com.telrobex.langya.base;

import com.telrobex.langya.user.suggest.LoadingPanel;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.update.FileDownloader2;
import com.telrobex.platform.common.results.extensions.FileWrapper;
import com.telrobex.web.JsMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;

/**
 * 下载分享的图片流
 */

class ShareImageCallback implements FileDownloader2.DownloadListener2 {

    final ShareWithPermission permission;
    final File saveFile;
    final File shareDir;
    final LoadingPanel loading;

    ShareImageCallback(ShareWithPermission permission, File saveFile, File shareDir, LoadingPanel loading) {
        this.permission = permission;
        this.saveFile = saveFile;
        this.shareDir = shareDir;
        this.loading = loading;
    }

    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onFailure() {
        loading.dismiss();
    }

    @Override
    public void onSuccess() {
        // Both the result and the error path call loading.dismiss, so the panel opened by
        // ShareWithPermission is closed whether compression succeeds or fails.
        Observable.just(saveFile)
                .subscribeOn(Schedulers.io())
                .map(new ImageCompressMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> onImageReady(loading, permission.shareContent, permission.platform, permission.jsMessage, file), err -> onImageError(loading, err));
    }

    private void onImageReady(LoadingPanel loading, Sharing.Content shareContent, int platform, JsMessage jsMessage, FileWrapper wrapper) throws Exception {
        loading.dismiss();
        // The share content from ShareWithPermission is changed in place, so the handler receives
        // the compressed file's path, not the downloaded one.
        shareContent.imagePath = wrapper.file.getAbsolutePath();
        permission.handler.sendShareResult(platform, shareContent, jsMessage);
    }

    private static void onImageError(LoadingPanel loading, Throwable error) throws Exception {
        loading.dismiss();
    }
}
