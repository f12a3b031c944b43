/*
 * Holds the single process-wide image provider and a shared set of default Glide RequestOptions.
 * configure must run before any ImagerView is built, because views copy the defaults when
 * constructed and resolveUrl calls into the stored provider.
 */
package com.telrobex.platform.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class GlideConfigurer {

    private static ConfigProvider provider;

    /**
     * Shared template that is only modified by configure; views receive clones through
     * copyDefaultOptions.
     */
    protected final static RequestOptions defaultOptions = new RequestOptions();

    protected static String resolveUrl(ImageView imageView, String originUrl) {
        return provider.resolveUrl(imageView, originUrl);
    }

    public interface ConfigProvider {
        Context getContext();

        int getPlaceholderRes();

        int getErrorRes();

        int getFallbackRes();

        OkHttpClient getOkHttpClient();

        String resolveUrl(ImageView imageView, String originUrl);

        void applyDefaults(RequestOptions defaultOptions);
    }

    public static void configure(ConfigProvider provider) {

        GlideConfigurer.provider = provider;

        // Replaces Glide's GlideUrl-to-InputStream loader so network images are fetched through
        // OkHttp, using the provider's client when it gives one.
        Glide glide = Glide.get(provider.getContext());

        OkHttpClient client = GlideConfigurer.provider.getOkHttpClient();

        OkHttpUrlLoader.Factory factory = client == null ? new OkHttpUrlLoader.Factory()
                    : new OkHttpUrlLoader.Factory(client);

        glide.getRegistry().replace(GlideUrl.class, InputStream.class, factory);

        // Placeholder, error and fallback are set before applyDefaults, so the provider can
        // override them there.
        defaultOptions
            .placeholder(GlideConfigurer.provider.getPlaceholderRes())
            .error(GlideConfigurer.provider.getErrorRes())
            .fallback(GlideConfigurer.provider.getFallbackRes())
        ;

        GlideConfigurer.provider.applyDefaults(defaultOptions);
    }

    protected static RequestOptions copyDefaultOptions() {
        // The clone keeps one view's changes, such as circle crop or corners, out of the shared
        // defaults and out of other views.
        return defaultOptions.clone();
    }

}
