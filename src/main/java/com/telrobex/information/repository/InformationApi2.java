/*
 * Retrofit declaration of the information endpoints: each method maps to one HTTP call and returns
 * an Observable of HttpResult wrapping the payload, which InformationRepository2 unwraps and
 * reshapes into app models. Paths starting with "/" are resolved against the host of the base URL
 * and replace its path, while the "v1/..." paths are appended to the base URL's path. Methods
 * carrying the redirect-alias header send that header with every request. Body methods send a
 * whole request object, while form-encoded methods send single named fields.
 */
package com.telrobex.information.repository;

import com.telrobex.information.model.ArticleBean;
import com.telrobex.information.model.ArticleListReq;
import com.telrobex.information.model.ArticleResult;
import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.Information;
import com.telrobex.information.model.Topic;
import com.telrobex.information.model.TopicHotReq;
import com.telrobex.information.model.TopicHotResp;
import com.telrobex.information.model.TopicItem;
import com.telrobex.information.repository.model.ColumnsResp;
import com.telrobex.information.repository.model.TopicRequest;
import com.telrobex.information.repository.model.TopicResponse;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 资讯
 */
public interface InformationApi2 {


    /**
     *
     * 查询专题
     * redirect-alias:cms-java
     * @param requestParams 请求体
     */
    @Headers({"redirect-alias:cms-java"})
    @POST("/sirius/api/columnSetRelation/1/queryRelationColumn")
    Observable<HttpResult<TopicHotResp>> queryHotTopics(@Body TopicHotReq requestParams);

    /**
     * 获取专题下的栏目
     */
    @POST("http://mock.example/mock/436/api/infoTopicColumnRelation/1/queryRelationColumn")
    Observable<HttpResult<TopicResponse>> queryTopicColumns(@Body TopicRequest requestParams);

    /**
     * Uses the same path as queryHotTopics but sends only columnSetCode as a form field instead of
     * a body object; the repository calls this method for both hot topics and column lists.
     */
    @FormUrlEncoded
    @POST("/sirius/api/columnSetRelation/1/queryRelationColumn")
    Observable<HttpResult<List<ColumnsResp.Item>>> queryRelatedColumns(@Field("columnSetCode") String columnSetCode);

    /**
     * Form-encoded lookup of one column, sending its code as the columnCode field.
     */
    @FormUrlEncoded
    @POST("/sirius/api/column/1/queryByCode")
    Observable<HttpResult<TopicItem>> queryColumnByCode(@Field("columnCode") String columnCode);


    /**
     * 获取专题详情
     *
     * @param topicId 话题ID
     */
    @Headers({"redirect-alias:cms-java"})
    @GET("v1/article/topic-detail")
    Observable<HttpResult<Topic>> getTopicDetail(@Query("topicId") String topicId);

    /**
     * 获取栏目下的资讯信息列表
     */
    @POST("/sirius/api/columnInfoRelation/1/page/queryByColumnCode")
    Observable<HttpResult<ArticleResult<ArticleBean>>> queryArticlesByColumn(@Body ArticleListReq articleListReq);


    /**
     * 获取专题下的资讯列表
     * 
     * @param topicId 所属专题对应Id
     * @param sinceTime 上次加载数据最后一条资讯的创建时间，第一次加载传""
     */
    @Headers({"redirect-alias:cms-java"})
    @GET("v1/article/topic-article-list")
    Observable<HttpResult<IPaging<Information>>> queryTopicArticles(@Query("topicId") String topicId,
            @Query("sinceTime") String sinceTime);
}
