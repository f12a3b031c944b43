/*
 * Declares a Retrofit POST endpoint that sends a TLIndexRequest body and returns, as an RxJava
 * Observable, an HttpResult wrapping a list of TLXLJResponseData.
 */
package com.telrobex.stock.repository.tonglian

import com.telrobex.platform.common.api.HttpResult
import com.telrobex.stock.repository.tonglian.model.TLIndexRequest
import com.telrobex.stock.repository.tonglian.model.TLXLJResponseData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DragonIndicatorApi {

    /**
     * The static redirect-alias header is attached to every call of this method.
     */
    @POST("/aramo/api/stockIndicator/1/queryDragonIndicator")
    @Headers("redirect-alias:api_quote")
    fun queryDragonIndicator(@Body body: TLIndexRequest): Observable<HttpResult<List<TLXLJResponseData>>>
}
