/*
 * Retrofit declarations of the watch endpoints. Each returns an RxJava Observable of HttpResult,
 * so a request is sent only when something subscribes.
 */
package com.telrobex.watch.repository;

import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.watch.model.Programs;
import com.telrobex.watch.model.Vods;
import com.telrobex.watch.model.Watch;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The watch screens' backend, on the app's main API host.
 */
public interface WatchApi {

    @GET("v1/live/watch")
    Observable<HttpResult<Watch>> getWatch(@Query("roomId") String roomId, @Query("vid") String vid);

    @GET("v1/live/vods")
    Observable<HttpResult<Vods>> getVods(@Query("roomId") String roomId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Form-encoded, so roomId, vid and password travel in the request body rather than in the
     * query string. The raw HttpResult carries no typed data.
     */
    @FormUrlEncoded
    @POST("v1/live/check-password")
    Observable<HttpResult> checkPassword(@Field("roomId") String roomId, @Field("vid") String vid, @Field("password") String password);

    @GET("v1/live/programs")
    Observable<HttpResult<Programs>> getPrograms();
}
