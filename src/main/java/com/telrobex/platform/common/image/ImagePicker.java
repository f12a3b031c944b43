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
import com.luck.picture.lib.basic.n_2;
import com.luck.picture.lib.config.g_2;
import com.luck.picture.lib.config.i_2;
import com.luck.picture.lib.engine.f_2;
import com.luck.picture.lib.entity.LocalMedia;

import f0.c0_2;
import f0.l_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.e_2;

public class ImagePicker {

    /** ------------------------------------------------------------
     *                  Singleton / Static Area
     * ------------------------------------------------------------- */

    private static String getFetchDir(Context context) {
        // Compressed output goes to a fetch subfolder of the external cache. mkdir creates only
        // that one level.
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

        // With no callback there is nowhere to send results, so the picker is never opened.
        if (callback == null) {
            return;
        }

        n_2.a(context)
            .j(i_2.c())
            .m(false)
            .t0(maxCount)
            .a0(new com.luck.picture.lib.engine.b_2() {
                @Override
                public void a(Context context, ArrayList<Uri> list, final l_2 listener) {

                    logDebug("onStartCompress %s %s", list.size(), listener != null);

                    List<File> files = new ArrayList<>();

                    for (Uri uri : list) {
                        // Every picked uri has to resolve to a file path; the list order is kept
                        // so callbacks can be matched by position.
                        files.add(new File(FileUtils.resolveUriPath(context, uri)));
                        logDebug("onStartCompress uri=%s files=%s", uri.toString(), files.get(files.size() - 1).getAbsolutePath());
                    }

                    Luban.n(context)
                        .w(getFetchDir(context))
                        .q(files)
                        .l(100)
                        .i(new top.zibin.luban.b_2() {
                            @Override
                            public boolean a(String source) {
                                // GIFs and empty paths are excluded from compression, because
                                // compressing would drop the animation.
                                return !TextUtils.isEmpty(source) && !source.toLowerCase().endsWith(".gif");
                            }
                        })
                        .t(new e_2() {

                            // Success and error each advance index once. This relies on Luban
                            // reporting in input order, once per file, so list.get(index) names
                            // the matching source.
                            int index = 0;

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void a(File file) {

                                // The result is paired with its source path; a failed file is
                                // reported with null as its output.
                                String source = resolvePath(list.get(index++));

                                logDebug("onStartCompress onSuccess src=%s file=%s", source, file.getAbsolutePath());

                                if (listener != null) {
                                    listener.a(source, file.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                                logDebug("onStartCompress onError e=%s", e.toString());

                                String source = resolvePath(list.get(index++));

                                if (listener != null) {
                                    listener.a(source, null);
                                }
                            }

                        })
                        .m();

                }

                protected String resolvePath(Uri uri) {
                    if (uri == null) {
                        return null;
                    }
                    // Content URIs are kept whole as strings. Other URIs are reduced to their file
                    // path.
                    return g_2.d(uri.toString()) ? uri.toString() : uri.getPath();
                }

            })
            .n0(GlideEngine.getInstance())
            .e(new c0_2<LocalMedia>() {

                // This list belongs to the callback object and is never cleared, so a later
                // delivery on the same instance would include the earlier entries.
                private final List<FileWrapper> results = new ArrayList<>();

                @Override
                public void a(ArrayList<LocalMedia> result) {
                    logDebug("onResult result=%s", result != null ? result.size() : -1);
                    try {
                        // A null result throws inside the try; the callback then still gets
                        // whatever was collected, possibly an empty list.
                        for (LocalMedia localMedia : result) {
                            FileWrapper wrapper = new FileWrapper();
                            wrapper.uri = g_2.d(localMedia.A()) ? Uri.parse(localMedia.A()) : Uri.fromFile(new File(localMedia.A()));
                            // The second path is used when the first one is empty.
                            wrapper.file = new File(!TextUtils.isEmpty(localMedia.k()) ? localMedia.k() : localMedia.C());
                            results.add(wrapper);
                            logDebug("-----------localMedia=%s %s %s %s", localMedia.A(), localMedia.C(), localMedia.k(), localMedia.E());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (callback != null) {
                        callback.onResult(this.results);
                    }

                }

                @Override
                public void onCancel() {
                    // Cancelling still calls onResult, so callers always get one answer; it is
                    // usually an empty list.
                    if (callback != null) {
                        callback.onResult(this.results);
                    }
                }

            });

    }

    private static class GlideEngine implements f_2 {

        private static class SingletonHolder {
            /**
             * Holder class gives a lazy singleton that is safe across threads, with no locking.
             */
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
        public void c(Context context, String url, ImageView imageView) {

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
        public void e(Context context, String url, ImageView imageView) {

            // A 180x180 override halved by sizeMultiplier decodes at about 90x90 before the crop
            // and the 8px rounding.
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
        public void f(Context context, String url, ImageView imageView) {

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
        public void b(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {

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
        public void a(Context context) {

            Glide.with(context).pauseRequests();

        }

        /**
         * 恢复加载
         *
         * @param context 上下文
         */
        @Override
        public void d(Context context) {

            Glide.with(context).resumeRequests();

        }

    }

    /** ------------------------------------------------------------
     *                       Inner Classes
     * ------------------------------------------------------------- */

    public interface ResultCallback {
        void onResult(List<FileWrapper> results);
    }

    public static void logDebug(String format, Object... args) {
        // Formats its arguments even when debug logging is off.
        Log.d("Hello-ImageSelector", String.format(format, args));
    }

}
