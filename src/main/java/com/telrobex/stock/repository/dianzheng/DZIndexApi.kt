/*
 * Declares a Retrofit service for indicator data, where each method POSTs its request object as a
 * JSON body and returns an RxJava Observable of HttpResult. Real-time, minute and history queries
 * share DZIndexRequest and DZIndexResponse, so callers can switch among them without changing
 * types.
 */
package com.telrobex.stock.repository.dianzheng

import com.telrobex.platform.common.api.HttpResult
import com.telrobex.stock.repository.dianzheng.model.DZIndexRequest
import com.telrobex.stock.repository.dianzheng.model.DZIndexResponse
import com.telrobex.stock.repository.dianzheng.model.DZYZMXIndexIconRequest
import com.telrobex.stock.repository.dianzheng.model.DZYZMXIndexIconResponse
import com.telrobex.stock.repository.dianzheng.model.IndexIconData
import com.telrobex.stock.repository.dianzheng.model.IndexIconRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DZIndexApi {

    /**
     * Every endpoint here sends this same static header.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/stockIndicator/1/queryRealIndicator")
    fun getRealIndicator(@Body body : DZIndexRequest) : Observable<HttpResult<DZIndexResponse>>

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/stockIndicator/1/queryMinutesIndicator")
    fun getMinutesIndicator(@Body body : DZIndexRequest) : Observable<HttpResult<DZIndexResponse>>

    /**
     * Chart data uses its own request and response pair rather than the shared indicator types.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/stockIndicator/1/queryIndicatorChartData")
    fun getIndicatorChartData(@Body body : DZYZMXIndexIconRequest) : Observable<HttpResult<DZYZMXIndexIconResponse>>

    /**
     * This path sits under /heisenberg rather than /aramo, but it still sends the api_quote
     * header, and its payload is a list.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/queryStockPoolAddRecord")
    fun getIndexIcons(@Body body : IndexIconRequest) : Observable<HttpResult<List<IndexIconData>>>

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/stockIndicator/1/queryHistoryIndicator")
    fun getHistoryIndicator(@Body body : DZIndexRequest) : Observable<HttpResult<DZIndexResponse>>
}
