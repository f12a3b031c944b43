/*
 * Supplies the image loading setup used by GlideConfigurer: no placeholder, error or fallback
 * resources, Glide's default OkHttp client, and no extra options. Its main job is resolveUrl,
 * which appends a resize suffix to each image address based on the view's measured size, or on the
 * screen size before layout.
 */
package com.telrobex.platform.common.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import okhttp3.OkHttpClient;

/**
 * 默认配置：按控件测量尺寸（未测量时用屏幕尺寸）给图片地址拼接缩放参数
 */
public class DefaultConfigProvider implements GlideConfigurer.ConfigProvider {

    /**
     * Added after the original URL with '?', or with '&' when the URL already has a query string.
     */
    private static final String URL_FORMAT = "%s%simageView2/0/w/%s/h/%s";

    private Context context;
    private int screenWidth;
    private int screenHeight;

    public DefaultConfigProvider(Context context) {
        this.context = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Screen size is read once here, so a later rotation is not reflected in the fallback
        // size.
        screenWidth  = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getPlaceholderRes() {
        // Zero means no resource is set, which ImagerView's thumbnail check also treats as no
        // placeholder.
        return 0;
    }

    @Override
    public int getErrorRes() {
        return 0;
    }

    @Override
    public int getFallbackRes() {
        return 0;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // Returning null makes GlideConfigurer fall back to a default OkHttpUrlLoader.Factory.
        return null;
    }

    @Override
    public String resolveUrl(ImageView imageView, String originUrl) {

        // Null or empty addresses pass through unchanged.
        if (TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }

        int width = imageView.getMeasuredWidth() > 0 ? imageView.getMeasuredWidth() : getScreenWidth();
        int height = imageView.getMeasuredHeight() > 0 ? imageView.getMeasuredHeight() : getScreenHeight();

        // The longer side is always written as w and the shorter as h. For a 300x500 view, "a.jpg"
        // becomes "a.jpg?imageView2/0/w/500/h/300", and "a.jpg?v=1" gets "&" instead of "?".
        int max = Math.max(width, height);
        int min = Math.min(width, height);

        String separator = originUrl.contains("?") ? "&" : "?";
        return String.format(URL_FORMAT, originUrl, separator, max, min);
    }

    @Override
    public void applyDefaults(RequestOptions defaultOptions) {
    }

    protected int getScreenHeight() {
        return screenHeight;
    }

    protected int getScreenWidth() {
        return screenWidth;
    }

}
