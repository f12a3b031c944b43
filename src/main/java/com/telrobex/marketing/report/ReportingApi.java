package com.telrobex.marketing.report;

import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.w_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ReportingApi {

    /**
     * Form-encoded POST; the iscache field carries whatever the caller passes as status.
     */
    @POST("listar/v1/imei/info")
    @FormUrlEncoded
    w_2<HttpResult> uploadImeiInfo(
        @Field("device") String deviceId,
        @Field("oaid") String oaId,
        @Field("iscache") String deviceCache);

    @GET("listar/v1/imei/msa")
    w_2<HttpResult<Pem>> fetchMsa();
}
