package com.telrobex.information.article;

import android.view.View;

import com.telrobex.platform.common.base.BaseActivity;

public interface ArticleShareHelper {
    /**
     * 判断分享组件是否可用
     */
    boolean isShareAvailable();

    /**
     * 分享资讯到不同渠道
     */
    void shareArticle(BaseActivity host,
                      int articleId,
                      String thumbUrl, String title, String content, String link,
                      String contentImg,
                      String targetUrl,
                      View rootView,
                      ShareCallback callback);

    /**
     * 分享股票资讯到不同渠道
     */
    void shareStockArticle(BaseActivity activity, String title, String content, String img_url, String url, String code, String name, View contentView, ShareCallback callback);

    interface ShareCallback {
        void onShareResult(boolean isSuccess);
    }
}
