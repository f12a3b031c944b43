package com.telrobex.library.emoticons.utils.imageloader;

import android.content.Context;
import android.text.TextUtils;

/**
 * Where an emoticon image comes from, written as "scheme://path".
 */
public final class ImageBase {

    private ImageBase() {
    }

    public enum Scheme {
        DRAWABLE("drawable");

        private final String scheme;

        Scheme(String scheme) {
            this.scheme = scheme;
        }

        public String toUri(String path) {
            return scheme + "://" + path;
        }

        /**
         * The path of a uri in this scheme, or null for another scheme.
         */
        public String crop(String uri) {
            String prefix = scheme + "://";
            return uri != null && uri.startsWith(prefix) ? uri.substring(prefix.length()) : null;
        }
    }

    /**
     * The drawable a "drawable://name" uri names; 0 when there is none.
     */
    public static int drawableId(Context context, String uri) {
        String name = Scheme.DRAWABLE.crop(uri);
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        // getIdentifier returns 0 when the package has no drawable by that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
