/*
 * Wraps the platform utility compressor in an Rx stream that runs on the io scheduler, optionally
 * moves the result into a chosen cache folder, and builds a FileWrapper with a file uri for it;
 * compressWrapper adds optional removal of the source.
 */
package com.telrobex.platform.common.results.extensions;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

/**
 * Shrinks a picture (com.telrobex.platform.utils.ImageCompressor: upright, within 800 by 800,
 * JPEG) into the cache folder, off the main thread.
 */
public class ImageCompressor {

    private String cacheDir;

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * The shrunk copy; when shrinking fails, forceDeliver hands on the original instead of the
     * error.
     */
    public ObservableSource<FileWrapper> compressFile(Context context, File file, int quality, boolean forceDeliver) {
        Observable<FileWrapper> compressed = Observable.fromCallable(() -> {
            // Quality is set on the utility class itself before each call, so it is shared by
            // every compression that runs at the same time.
            com.telrobex.platform.utils.ImageCompressor.setQuality(quality);
            File output = com.telrobex.platform.utils.ImageCompressor.compress(context, file.getPath());
            if (cacheDir != null) {
                File moved = new File(cacheDir, output.getName());
                // If the rename fails, for example across storage volumes, the wrapper keeps the
                // file where the utility wrote it.
                if (output.renameTo(moved)) {
                    output = moved;
                }
            }
            return new FileWrapper(output, Uri.fromFile(output));
        }).subscribeOn(Schedulers.io());
        if (forceDeliver) {
            return compressed.onErrorReturnItem(new FileWrapper(file, Uri.fromFile(file)));
        }
        return compressed;
    }

    /**
     * Shrinks the wrapper's file; deleteOriginal removes that file once the copy is made.
     */
    public ObservableSource<FileWrapper> compressWrapper(Context context, FileWrapper input, int quality, boolean deleteOriginal) {
        // forceDeliver is false here, so a failure reaches the caller and the original is never
        // deleted on error.
        return Observable.wrap(compressFile(context, input.file, quality, false)).doOnNext(output -> {
            if (deleteOriginal && !output.file.equals(input.file)) {
                input.file.delete();
            }
        });
    }
}
