package com.telrobex.web;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.DigestUtil;
import com.telrobex.web.repository.PdfRepository;

import io.reactivex.a0_2;
import io.reactivex.w_2;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import functions.Function;

public class PdfCondition extends Condition {

    private final PdfRepository repository = new PdfRepository();

    public PdfCondition(@NonNull Application application) {
        super(application);
    }

    private w_2<File> downloadToFile(String url, File file) {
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
        String pdf = String.format("%s/%s.pdf", cachePath, DigestUtil.md5(url.getBytes()));
        plot.subscribeSingle(w_2.just(new File(pdf)).flatMap(new Function<File, a0_2<File>>() {
            @Override
            public a0_2<File> apply(File target) throws Exception {
                if (target.exists()) {
                    return w_2.just(target);
                }
                return downloadToFile(url, target);
            }
        }).subscribeOn(Schedulers.c()));
        return plot;
    }
}
