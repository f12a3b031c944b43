/*
 * Acts on a permission request result: when it is granted, it shows a loading panel, prepares a
 * share folder under the external cache and downloads the image URL into a new file there, leaving
 * the rest to ShareImageCallback. A denied result does nothing at all.
 */
package com.telrobex.langya.base;

import com.telrobex.langya.user.suggest.LoadingPanel;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.update.FileDownloader2;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.FileUtils;
import com.telrobex.web.JsMessage;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 获得权限后下载并分享图片
 */

class ShareWithPermission implements Consumer<Boolean> {

    final ShareBridge.ShareHandler handler;
    final Sharing.Content shareContent;
    final int platform;
    final JsMessage jsMessage;
    final String url;

    ShareWithPermission(ShareBridge.ShareHandler handler, Sharing.Content shareContent, int platform, JsMessage jsMessage, String url) {
        this.handler = handler;
        this.shareContent = shareContent;
        this.platform = platform;
        this.jsMessage = jsMessage;
        this.url = url;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            // The cast requires the web container's context to be a BaseActivity; any other
            // context makes accept throw a ClassCastException.
            LoadingPanel loading = new LoadingPanel((BaseActivity) handler.webs.getContext());
            loading.show();
            FileDownloader2 downloader = new FileDownloader2();
            //外部缓存目录
            File externalCache = FileUtils.getExternalCacheDir(handler.webs.getContext());
            File shareDir = new File(String.format("%s/share", externalCache.getPath()));
            if (!shareDir.exists()) {
                shareDir.mkdir();
            }
            // The current time in milliseconds gives each saved image a file name distinct from
            // those of earlier shares in the same folder.
            File saveFile = new File(shareDir, "share_image_" + System.currentTimeMillis() + ".jpg");
            // The callback receives this object, the target file, the folder and the panel,
            // because it needs all of them after the download ends.
            downloader.setListener(new ShareImageCallback(ShareWithPermission.this, saveFile, shareDir, loading));
            downloader.setUrl(url);
            downloader.setSaveFile(saveFile);
            downloader.start();
        }
    }

}
