/*
 * Retrofit interface for the comment and like endpoints. Each method returns an RxJava Observable
 * of the server's HttpResult wrapper, which CommentRepository unwraps.
 */
package com.telrobex.comment.repository;

import com.telrobex.comment.model.CommentBean;
import com.telrobex.comment.model.CommentData;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {

    /**
     * The Java parameter names differ from the wire names: artId is sent as infoOid, replyCid as
     * pid and atOid as type, all as form fields.
     */
    @FormUrlEncoded
    @POST("v1/article/add-comment")
    Observable<HttpResult<CommentBean>> addComment(@Field("infoOid") int artId, @Field("pid") String replyCid
            , @Field("content") String content, @Field("type") int atOid, @Field("image") String image);

    @FormUrlEncoded
    @POST("v1/post-comment/like")
    Observable<HttpResult<String>> likeComment(@Field("id") String commentId);

    /**
     * This is a GET, so the four values travel as query-string parameters rather than in a form
     * body.
     */
    @GET("v1/article/comment-list")
    Observable<HttpResult<CommentData>> loadComments(@Query("infoOid") int artId, @Query("type") int infoType
            , @Query("page") int page, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("v1/article/like")
    Observable<HttpResult<String>> likeArticle(@Field("oid") int articleId, @Field("type") int infoType);

}
