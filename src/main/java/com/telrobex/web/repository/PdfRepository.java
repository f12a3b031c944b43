/*
 * Makes a blocking OkHttp call inside Observable.fromCallable, streams the response body to the
 * target in 8 KB chunks, and then emits that same File.
 */
package com.telrobex.web.repository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a document (pdf, doc, xls, ppt) from its URL into a file.
 */
public class PdfRepository {

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Emits the target once the whole body is written; an answer other than 2xx is an IOException
     * and leaves no file.
     */
    public Observable<File> download(final String url, final File target) {
        // The work runs when subscribed, on the subscribing thread, and it blocks. It must be
        // subscribed on a background scheduler, since Android rejects network access on the main
        // thread.
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // try-with-resources closes the response, and with it the body, even when the copy
                // throws.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("download failed: " + response.code());
                    }
                    // Creates missing parent folders. The mkdirs result is ignored, so a folder
                    // that can't be made shows up as FileOutputStream failing.
                    File parent = target.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                return target;
            }
        });
    }
}
