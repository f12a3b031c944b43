package com.telrobex.langya.service;

import android.view.View;

import com.telrobex.information.article.ArticleShareHelper;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.telrobex.platform.common.base.BaseActivity;

/**
 * Shares an article from its page: the platforms panel, then the chosen platform's share of the
 * article's title, summary, picture and link.
 */
public class ArticleSharingServiceImpl implements ArticleShareHelper {

    @Override
    public boolean isShareAvailable() {
        return SharingManager.getInstance() != null;
    }

    @Override
    public void shareArticle(BaseActivity host, int articleId, String thumbUrl, String title, String content,
                             String link, String contentImg, String targetUrl, View rootView, ArticleShareHelper.ShareCallback callback) {
        showPanel(host, Sharing.buildContent(host, title, content, thumbUrl, link), callback);
    }

    @Override
    public void shareStockArticle(BaseActivity activity, String title, String content, String img_url, String url,
                                  String code, String name, View contentView, ArticleShareHelper.ShareCallback callback) {
        showPanel(activity, Sharing.buildContent(activity, title, content, img_url, url), callback);
    }

    private void showPanel(BaseActivity activity, Sharing.Content content, ArticleShareHelper.ShareCallback callback) {
        Sharing.PlatformsPanel.create(activity)
                .setContent(content)
                .setCallback(new com.telrobex.langya.common.operation.society.ShareCallback() {
                    @Override
                    public void onShareStart(int platform) {
                    }

                    @Override
                    public void onShareResult(int platform, boolean result) {
                        if (callback != null) {
                            callback.onShareResult(result);
                        }
                    }
                })
                .show();
    }
}
