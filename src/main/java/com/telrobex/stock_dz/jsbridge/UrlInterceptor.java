/*
 * Hook given a WebView, URL and favicon that returns a boolean decision for that URL.
 */
package com.telrobex.stock_dz.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface UrlInterceptor {
    boolean handleUrl(WebView view, String url, Bitmap favicon);
}
