/*
 * Declares the sharing contract the article screens use. A caller can ask isShareAvailable, then
 * either share one article straight to a chosen platform or open a platforms panel for stock
 * content. Both methods report the outcome through ShareCallback.
 */
package com.telrobex.information.article;

import android.view.View;

import com.telrobex.platform.common.base.BaseActivity;

public interface ArticleShareHelper {
    /**
     * 判断分享组件是否可用
     */
    boolean isShareAvailable();

    /**
     * 分享资讯到不同渠道: platform is a SharingManager.PLATFORM_* code (2 WeChat, 5 Moments).
     */
    void shareArticle(BaseActivity host,
                      int platform,
                      String source, String articleId, String title, String content,
                      String thumbUrl,
                      String link,
                      View rootView,
                      ShareCallback callback);

    /**
     * 分享股票资讯到不同渠道: the platforms panel, with contentView shown above the platforms.
     */
    void shareStockArticle(BaseActivity activity, String source, String articleId, String title, String content, String img_url, String url, View contentView, ShareCallback callback);

    /**
     * Single-method callback taken by both share methods, so callers learn the result without
     * depending on the sharing implementation.
     */
    interface ShareCallback {
        void onShareResult(boolean isSuccess);
    }
}
