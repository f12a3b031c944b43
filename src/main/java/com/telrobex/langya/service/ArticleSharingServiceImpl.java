/*
 * Both share paths build the same content with Sharing.buildContent and wrap the caller's callback
 * with relay(), which reports only whether the share succeeded.
 */
package com.telrobex.langya.service;

import android.view.View;

import com.telrobex.information.article.ArticleShareHelper;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.telrobex.platform.common.base.BaseActivity;

/**
 * Shares an article from its page: straight to the platform its share buttons name, or through the
 * platforms panel (with the page's own view above the platforms), the article's title, summary,
 * picture and link.
 */
public class ArticleSharingServiceImpl implements ArticleShareHelper {

    @Override
    public boolean isShareAvailable() {
        // Sharing counts as available exactly when SharingManager has an instance.
        return SharingManager.getInstance() != null;
    }

    @Override
    public void shareArticle(BaseActivity host, int platform, String source, String articleId, String title,
                             String content, String thumbUrl, String link, View rootView, ArticleShareHelper.ShareCallback callback) {
        SharingManager manager = SharingManager.getInstance();
        // Without a manager, nothing is shared and the callback is never called.
        if (manager != null) {
            manager.share(platform, Sharing.buildContent(host, title, content, thumbUrl, link), relay(callback));
        }
    }

    @Override
    public void shareStockArticle(BaseActivity activity, String source, String articleId, String title, String content,
                                  String img_url, String url, View contentView, ArticleShareHelper.ShareCallback callback) {
        // The panel lets the user pick the platform.
        Sharing.PlatformsPanel.create(activity)
                .setContent(Sharing.buildContent(activity, title, content, img_url, url))
                .setExtraView(contentView)
                .setCallback(relay(callback))
                .show();
    }

    /**
     * Adapts the society ShareCallback to the article one: the start event and the platform are
     * dropped, and with a null callback the result goes nowhere.
     */
    private com.telrobex.langya.common.operation.society.ShareCallback relay(ArticleShareHelper.ShareCallback callback) {
        return new com.telrobex.langya.common.operation.society.ShareCallback() {
            @Override
            public void onShareStart(int platform) {
            }

            @Override
            public void onShareResult(int platform, boolean result) {
                if (callback != null) {
                    callback.onShareResult(result);
                }
            }
        };
    }
}
