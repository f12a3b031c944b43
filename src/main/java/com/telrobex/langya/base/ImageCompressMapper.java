/*
 * Compresses a downloaded share image with Luban into the share directory held by the
 * ShareImageCallback, then wraps the result with a content Uri through the share handler; it runs
 * on whichever thread performs the map.
 */
package com.telrobex.langya.base;

import com.telrobex.platform.common.results.extensions.FileWrapper;
import com.telrobex.platform.utils.FileUtils;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 压缩图片
 */

class ImageCompressMapper implements Function<File, FileWrapper> {

    final ShareImageCallback callback;

    ImageCompressMapper(ShareImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public FileWrapper apply(File file) throws Exception {
        List<File> out = Luban.with(callback.permission.handler.webs.getContext())
                .setTargetDir(callback.shareDir.getAbsolutePath())
                .ignoreBy(2048)
                .load(file)
                .get();
        // One file is loaded, so only the first output is used; an empty list throws here and
        // reaches the subscriber's error handler.
        File outFile = out.get(0);

        return callback.permission.handler.toFileWrapper(outFile, FileUtils.getUriForFile(callback.permission.handler.webs.getContext(), outFile));
    }

}
