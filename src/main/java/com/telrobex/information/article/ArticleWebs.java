/*
 * Wraps a WebView for articles: loads HTML through loadUrlWithoutHook, keeping the last string
 * passed in, and changes the text zoom.
 */
package com.telrobex.information.article;

import android.webkit.WebView;

import com.telrobex.web.JsHandler;
import com.telrobex.web.Webs;

public class ArticleWebs extends Webs {

    protected JsHandler webHelper;
    private String html;
    public ArticleWebs(WebView webView) {
        super(webView);
    }

    public void loadHtml(String html) {
        try {
            this.html = html;
            loadUrlWithoutHook(html);
        } catch (Exception e) {
        }


    }

    public void setTextZoom(int textZoom) {
        applyTextZoom(textZoom, false);
    }

    /**
     * The zoom is stored in the WebView settings; forceReplace also reloads the page, while
     * setTextZoom never reloads.
     */
    public void applyTextZoom(int textzoom, boolean forceReplace) {
        webView.getSettings().setTextZoom(textzoom);
        if (forceReplace) {
            webView.reload();
        }
    }
}
