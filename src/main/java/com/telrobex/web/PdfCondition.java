/*
 * View model that turns a PDF url into a local file and reuses a cached copy when one exists.
 * fetchPdf names the cache file by the MD5 of the url bytes, then checks for it on an io thread.
 * When the file is missing, it downloads through PdfRepository into a temporary file, which is
 * renamed to the cache name. The result reaches the caller through the returned Plot.
 */
package com.telrobex.web;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.DigestUtil;
import com.telrobex.web.repository.PdfRepository;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import io.reactivex.functions.Function;

public class PdfCondition extends Condition {

    private final PdfRepository repository = new PdfRepository();

    public PdfCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * The download goes to a separate path built from the parent directory and the current millis.
     * The file under the cache name therefore appears only after the repository emits the finished
     * output.
     */
    private Observable<File> downloadToFile(String url, File file) {
        String parent = file.getParent();
        File temp = new File(parent + System.currentTimeMillis());
        return repository.download(url, temp).map(new Function<File, File>() {
            @Override
            public File apply(File output) throws Exception {
                output.renameTo(file);
                return file;
            }
        });
    }

    public Plot<File> fetchPdf(String url, String cachePath) {
        Plot<File> plot = new Plot<>();
        // The same url always maps to the same file name, so a second request for it finds the
        // existing file and skips the network.
        String pdf = String.format("%s/%s.pdf", cachePath, DigestUtil.md5(url.getBytes()));
        // The existence check and any download run inside the io-scheduled chain, not on the
        // calling thread.
        plot.subscribeSingle(Observable.just(new File(pdf)).flatMap(new Function<File, ObservableSource<File>>() {
            @Override
            public ObservableSource<File> apply(File target) throws Exception {
                if (target.exists()) {
                    return Observable.just(target);
                }
                return downloadToFile(url, target);
            }
        }).subscribeOn(Schedulers.io()));
        return plot;
    }
}
