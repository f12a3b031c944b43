/*
 * Opens the PictureSelector gallery for images only, compresses the chosen files with Luban into a
 * cache folder, and returns them as FileWrapper items to a ResultCallback. The compress engine
 * maps each picked Uri to a File, runs Luban, and reports each output path back to the selector
 * keyed by its source. The result listener then prefers each item's compressed path over its real
 * path. GlideEngine draws the picker's own thumbnails.
 */
package com.telrobex.platform.common.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telrobex.platform.R;
import com.telrobex.platform.common.results.extensions.FileWrapper;
import com.telrobex.platform.utils.FileUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImagePicker {

    /** ------------------------------------------------------------
     *                  Singleton / Static Area
     * ------------------------------------------------------------- */

    private static String getFetchDir(Context context) {
        // Builds "<external cache>/fetch" and creates it on first use. mkdir makes only the last
        // segment, so the parent cache folder must already exist.
        File dir = new File(String.format("%s/fetch", FileUtils.getExternalCacheDir(context).getPath()));
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 选择并压缩
     * @param maxCount 最大可用图片数量
     * @param callback 回调
     */
    public static void selectAndCompress(final Context context, int maxCount, final ResultCallback callback) {

        // With no callback, the picker is never opened.
        if (callback == null) {
            return;
        }

        // Images only, no camera tile, and at most maxCount picks. Compression and thumbnail
        // loading are both routed through the engines set below.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setMaxSelectNum(maxCount)
            .setCompressEngine(new com.luck.picture.lib.engine.CompressFileEngine() {
                @Override
                public void onStartCompress(Context context, ArrayList<Uri> list, final OnKeyValueResultCallbackListener listener) {

                    logDebug("onStartCompress %s %s", list.size(), listener != null);

                    List<File> files = new ArrayList<>();

                    // files stays aligned with list index by index, and the compress listener's
                    // counter relies on that alignment.
                    for (Uri uri : list) {
                        files.add(new File(FileUtils.resolveUriPath(context, uri)));
                        logDebug("onStartCompress uri=%s files=%s", uri.toString(), files.get(files.size() - 1).getAbsolutePath());
                    }

                    // Outputs go to the fetch folder. ignoreBy(100) is Luban's size threshold in
                    // kilobytes; smaller files are not compressed.
                    Luban.with(context)
                        .setTargetDir(getFetchDir(context))
                        .load(files)
                        .ignoreBy(100)
                        .filter(new top.zibin.luban.CompressionPredicate() {
                            @Override
                            public boolean apply(String source) {
                                // GIFs and empty paths are excluded from compression, so animated
                                // images are not flattened into a single frame.
                                return !TextUtils.isEmpty(source) && !source.toLowerCase().endsWith(".gif");
                            }
                        })
                        .setCompressListener(new OnCompressListener() {

                            // Each onSuccess or onError takes the next Uri in list, pairing
                            // outputs with sources purely by order. This assumes Luban reports
                            // exactly once per file, in load order.
                            int index = 0;

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {

                                // The key is the source string from resolvePath, which ties this
                                // output path to its picked item.
                                String source = resolvePath(list.get(index++));

                                logDebug("onStartCompress onSuccess src=%s file=%s", source, file.getAbsolutePath());

                                if (listener != null) {
                                    listener.onCallback(source, file.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                logDebug("onStartCompress onError e=%s", e.toString());

                                // A failed file still advances the index, which keeps later
                                // pairings correct, and it is reported with a null path so that
                                // item gets no compressed file.
                                String source = resolvePath(list.get(index++));

                                if (listener != null) {
                                    listener.onCallback(source, null);
                                }
                            }

                        })
                        .launch();

                }

                // Content Uris are kept as their full string; any other Uri is reduced to its
                // path, so a file Uri becomes a plain filesystem path.
                protected String resolvePath(Uri uri) {
                    if (uri == null) {
                        return null;
                    }
                    return PictureMimeType.isContent(uri.toString()) ? uri.toString() : uri.getPath();
                }

            })
            .setImageEngine(GlideEngine.getInstance())
            .forResult(new OnResultCallbackListener<LocalMedia>() {

                // Filled in onResult and handed to the callback as the same list instance.
                private final List<FileWrapper> results = new ArrayList<>();

                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    logDebug("onResult result=%s", result != null ? result.size() : -1);
                    try {
                        for (LocalMedia localMedia : result) {
                            FileWrapper wrapper = new FileWrapper();
                            // uri comes from the original path: a content string is parsed as-is,
                            // and anything else is wrapped as a file Uri.
                            wrapper.uri = PictureMimeType.isContent(localMedia.getPath()) ? Uri.parse(localMedia.getPath()) : Uri.fromFile(new File(localMedia.getPath()));
                            // A compressed output is used when present; otherwise, for example for
                            // a skipped GIF, the real path is used.
                            wrapper.file = new File(!TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getCompressPath() : localMedia.getRealPath());
                            results.add(wrapper);
                            logDebug("-----------localMedia=%s %s %s %s", localMedia.getPath(), localMedia.getRealPath(), localMedia.getCompressPath(), localMedia.getSandboxPath());
                        }

                    } catch (Exception e) {
                        // If one item throws, the items added before it are still delivered,
                        // because the callback runs after the try block.
                        e.printStackTrace();
                    }

                    if (callback != null) {
                        callback.onResult(this.results);
                    }

                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        // Cancel still reports through onResult, normally with an empty list, so
                        // callers can treat an empty result as no selection.
                        callback.onResult(this.results);
                    }
                }

            });

    }

    /**
     * Lazily created singleton through the holder class. It uses plain Glide.with calls, so
     * GlideConfigurer's defaults and URL resizing do not apply to picker thumbnails.
     */
    private static class GlideEngine implements ImageEngine {

        private static class SingletonHolder {
            static final GlideEngine INSTANCE = new GlideEngine();
        }

        public static GlideEngine getInstance() {
            return SingletonHolder.INSTANCE;
        }

        /**
         * Glide 加载本地/网络(.gif)图片
         *
         * @param context   上下文
         * @param url       图片路径或者网络地址
         * @param imageView 承载图片ImageView
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {

            Glide.with(context)
                .load(url)
                .into(imageView);

        }

        /**
         * 加载圆角缩略图
         *
         * @param context   上下文
         * @param url       图路径或者网络地址
         * @param imageView 承载图片ImageView
         */
        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {

            // override(180, 180) scaled by sizeMultiplier(0.5) decodes at about 90x90, then
            // applies center crop and 8 px rounded corners, in that order.
            RequestOptions requestOptions = new RequestOptions().override(180, 180).sizeMultiplier(0.5f)
                .transforms(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder);

            Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(imageView);

        }

        /**
         * 加载居中裁剪的小图
         *
         * @param context   上下文
         * @param url       图路径或者网络地址
         * @param imageView 图片ImageView
         */
        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {

            // Grid cells decode at 200x200 with center crop.
            RequestOptions requestOptions = new RequestOptions().override(200, 200).centerCrop()
                .placeholder(R.drawable.ps_image_placeholder);

            Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);

        }

        /**
         * 按指定尺寸加载图片
         *
         * @param context   上下文
         * @param url       图路径或者网络地址
         * @param imageView 图片ImageView
         */
        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {

            // Limits the decoded size to the given maximum width and height.
            RequestOptions requestOptions = new RequestOptions().override(maxWidth, maxHeight);

            Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);

        }

        /**
         * 暂停加载
         *
         * @param context 上下文
         */
        @Override
        public void pauseRequests(Context context) {

            // Pauses every request of this context's RequestManager until resumeRequests is called
            // with the same context.
            Glide.with(context).pauseRequests();

        }

        /**
         * 恢复加载
         *
         * @param context 上下文
         */
        @Override
        public void resumeRequests(Context context) {

            Glide.with(context).resumeRequests();

        }

    }

    /** ------------------------------------------------------------
     *                       Inner Classes
     * ------------------------------------------------------------- */

    public interface ResultCallback {
        /**
         * Receives the list of picked files, which may be empty.
         */
        void onResult(List<FileWrapper> results);
    }

    public static void logDebug(String format, Object... args) {
        // Arguments are formatted under a fixed tag even when debug output is filtered out.
        Log.d("Hello-ImageSelector", String.format(format, args));
    }

}
