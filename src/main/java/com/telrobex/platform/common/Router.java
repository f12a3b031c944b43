package com.telrobex.platform.common;

import android.content.Context;
import android.text.TextUtils;

import com.telrobex.platform.Runtime;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 路由。
 */
public class Router {

    /**
     * 打开Url的回调。
     */
    public interface OpenCallback {
        /**
         * @param url url
         * @param callback 结果回调
         */
        void open(Context context, String url, ResultCallback callback);
    }

    /**
     * 结果回调。
     */
    public interface ResultCallback {
        /**
         * @param success 是否成功
         */
        void onResult(boolean success);
    }

    /**
     * Url构造器。
     */
    public static class UrlBuilder {

        private String url;
        /**
         * Keeps parameters in the order they were added. Duplicates are judged on the whole
         * "key=value" text, so the same key with a different value is kept as a second entry.
         */
        private List<String> params = new ArrayList<>();

        protected UrlBuilder(String path) {
            this.url = String.format("%s://%s%s", delegate.getScheme(), delegate.getHost(), path);
        }

        protected UrlBuilder(String path, UrlSource source) {
            // Same as above, except the host part comes from the source's getDomain.
            this.url = String.format("%s://%s%s", source.getScheme(), source.getDomain(), path);
        }

        public UrlBuilder addParam(String key, Object value) {
            if (value != null) {
                if (value instanceof String) {
                    String string = (String) value;
                    // String values are encoded, so text or a URL passed as a value does not leak
                    // its own "://", "?", "&" or "=" into this query. A value already containing
                    // the encoded form of "://" is left alone so it is not encoded twice.
                    if (!isEncodedUrl(string)) {
                        try {
                            value = URLEncoder.encode(string, "UTF-8");
                        } catch (Exception e2) {
                            // If encoding fails, the raw string is used unchanged as the value.
                            e2.printStackTrace();
                        }
                    }
                }
            }
            // Keys and non-string values are inserted as is; a null value becomes the text "null".
            String param = String.format("%s=%s", key, value);
            // Adding ("id", 1) twice stores a single "id=1". Adding ("id", 2) afterwards appends
            // "id=2" as a separate entry.
            if (!params.contains(param)) {
                params.add(param);
            }
            return this;
        }

        public String build() {
            String result;
            if (params.isEmpty()) {
                result = url;
            } else {
                StringBuilder builder = new StringBuilder(url);
                builder.append("?");
                for (String param : params) {
                    builder.append(param);
                    builder.append("&");
                }
                result = builder.substring(0, builder.length() - 1);
            }
            return result;
        }

        public void open(Context context) {
            // The boolean result of openUrl is discarded here.
            Router.openUrl(context, build());
        }

        /*
         * The other names the callers use for addParam and open.
         */
        public UrlBuilder putExtra(String key, Object value) {
            return addParam(key, value);
        }

        public UrlBuilder putParam(String key, Object value) {
            return addParam(key, value);
        }

        public UrlBuilder withParam(String key, Object value) {
            return addParam(key, value);
        }

        public UrlBuilder withString(String key, Object value) {
            return addParam(key, value);
        }

        public UrlBuilder with(String key, Object value) {
            return addParam(key, value);
        }

        public UrlBuilder param(String key, Object value) {
            return addParam(key, value);
        }

        public UrlBuilder put(String key, Object value) {
            return addParam(key, value);
        }

        public UrlBuilder putString(String key, Object value) {
            return addParam(key, value);
        }

        public String toUrl() {
            return build();
        }

        public String buildUrl() {
            return build();
        }

        public void navigate(Context context) {
            open(context);
        }

        public void start(Context context) {
            open(context);
        }
    }

    /**
     * Url构造源。
     */
    public interface UrlSource {
        /**
         * 协议。
         */
        String getScheme();

        /**
         * 主机。
         */
        String getDomain();
    }

    /**
     * 路由配置代理。
     */
    public interface RouterDelegate {
        /**
         * 协议。
         */
        String getScheme();

        /**
         * 主机。
         */
        String getHost();

        /**
         * 处理url。
         */
        boolean handleUri(Context context, String url, boolean picker);

        /**
         * 发消息：加入白名单的地址。
         */
        void addWhiteUrl(String name);
    }

    private static RouterDelegate delegate;

    /**
     * Forwards only non-empty names. The call does nothing while no delegate is set.
     */
    public static void notifyMessage(String name) {
        if (delegate != null && !TextUtils.isEmpty(name)) {
            delegate.addWhiteUrl(name);
        }
    }

    public static UrlBuilder newRequest(String path) {
        return new UrlBuilder(path);
    }

    public static UrlBuilder newRequestWith(String path, UrlSource url) {
        return new UrlBuilder(path, url);
    }

    protected static Context resolveContext(Context context) {
        // The context is resolved through the Runtime singleton. A null result makes
        // openUrlWithFlag return false.
        return Runtime.getInstance().resolveContext(context);
    }

    /**
     * Returns false for null or empty input. Only the encoded separator is checked, so a value
     * such as "a%20b" is not matched and is encoded again to "a%2520b".
     */
    public static boolean isEncodedUrl(String originalUrl) {
        if (!TextUtils.isEmpty(originalUrl)) {
            return originalUrl.contains("%3A%2F%2F");// "://"
        }
        return false;
    }

    public static void setDelegate(RouterDelegate delegate) {
        Router.delegate = delegate;
    }

    public static boolean open(Context context, String url) {
        return openUrl(context, url);
    }

    public static boolean openUrl(Context context, String url) {
        // Passes false, which the delegate receives as its picker argument.
        return openUrlWithFlag(context, url, false);
    }

    public static boolean openUrlWithFlag(Context context, String url, boolean flag) {
        if (!TextUtils.isEmpty(url)) {
            context = resolveContext(context);
            if (context != null) {
                if (delegate != null) {
                    // The URL is trimmed before hand-off, and the result is whatever the delegate
                    // reports.
                    return delegate.handleUri(context, url.trim(), flag);
                }
            }
        }
        return false;
    }

}
