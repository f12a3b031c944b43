/*
 * Declares two Retrofit form-encoded POST calls keyed by a QR-code uuid: one reports that the code
 * was scanned, the other sends the user's confirm or reject answer in isConfirm.
 */
package com.telrobex.langya.main.scan.repository;

import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ScanApi {

    String REDIRECT_ALIAS = "redirect-alias:user-java";

    @FormUrlEncoded
    @Headers(REDIRECT_ALIAS)
    @POST("passport/v1/qr_scan")
    Observable<HttpResult<Object>> scanQrCode(@Field("uuid") String uuid);

    @FormUrlEncoded
    @Headers(REDIRECT_ALIAS)
    @POST("passport/v1/qr_confirm")
    Observable<HttpResult<Object>> confirmQrLogin(@Field("uuid") String uuid, @Field("isConfirm") String isConfirm);

}
