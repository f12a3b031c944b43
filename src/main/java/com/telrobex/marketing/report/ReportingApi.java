/*
 * Retrofit declarations for two calls that return RxJava Observables: a form-encoded POST that
 * sends device, oaid and cache flag, and a GET that reads a Pem wrapped in HttpResult.
 */
package com.telrobex.marketing.report;

import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ReportingApi {

    @POST("listar/v1/imei/info")
    @FormUrlEncoded
    Observable<HttpResult> uploadImeiInfo(
        @Field("device") String deviceId,
        @Field("oaid") String oaId,
        @Field("iscache") String deviceCache);

    @GET("listar/v1/imei/msa")
    Observable<HttpResult<Pem>> fetchMsa();
}
