/*
 * Wraps ArticleApi so that callers get unwrapped data: each method makes its call and composes a
 * transformer that turns the HttpResult envelope into its payload.
 */
package com.telrobex.information.repository;

import com.telrobex.information.model.InformationArticle;
import com.telrobex.information.model.RelevantStock;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.common.api.transformer.StringTransformer;

import io.reactivex.Observable;

import java.util.List;

public class ArticleRepository {

    private ArticleApi api;

    {
        // Runs for every new ArticleRepository, so each instance gets its own service from
        // ApiManager.
        api = ApiManager.createService(ArticleApi.class);
    }

    public Observable<List<RelevantStock>> checkStocks(String code) {
        return api.checkBatchStocks(code)
                .compose(new DataTransformer<>());
    }

    public Observable<Object> collectArticle(String articleId) {
        return api.collectArticle(articleId).compose(new DataTransformer<Object>() {
            @Override
            protected Object fetchData(HttpResult<Object> body) throws Exception {
                // On a 200 reply, data is replaced with an empty string before the base fetchData
                // runs, so subscribers receive "" instead of whatever the server put in data.
                if (body.code == 200) {
                    body.data = "";
                }
                return super.fetchData(body);
            }
        });
    }

    public Observable<InformationArticle> getArticleDetail(String articleId) {
        return api.getArticleDetail(articleId).compose(new DataTransformer<>());
    }

    /**
     * The articleId argument is sent as the oid form field.
     */
    public Observable<String> likeArticle(int articleId, int type) {
        return api.likeArticle(articleId, type)
                .compose(new StringTransformer());
    }
}
