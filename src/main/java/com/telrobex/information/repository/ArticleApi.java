/*
 * Declares the Retrofit calls for article detail, collecting, liking and the batch stock check.
 * Each call returns an RxJava Observable of the server's HttpResult envelope, which
 * ArticleRepository unwraps.
 */
package com.telrobex.information.repository;

import com.telrobex.information.model.InformationArticle;
import com.telrobex.information.model.RelevantStock;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ArticleApi {

    @FormUrlEncoded
    @POST("v1/article/collect")
    Observable<HttpResult<Object>> collectArticle(@Field("articleId") String articleId);

    /**
     * Of the calls here, only this one carries the REDIRECT_ALIAS header from InformationApi.
     */
    @GET("v1/article/detail")
    @Headers(InformationApi.REDIRECT_ALIAS)
    Observable<HttpResult<InformationArticle>> getArticleDetail(@Query("articleId") String articleId);

    @FormUrlEncoded
    @POST("v1/article/like")
    Observable<HttpResult<String>> likeArticle(@Field("oid") int oid, @Field("type") int type);

    /**
     * All tickets travel as a single string in one form field.
     */
    @FormUrlEncoded
    @POST("v1/mystock/check-batch")
    Observable<HttpResult<List<RelevantStock>>> checkBatchStocks(@Field("tickets") String tickets);
}
