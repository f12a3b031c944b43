/*
 * Retrofit declarations for strategy stock-pool, theme and concept queries, plus a market trading
 * calendar. Each of the six methods carries the redirect-alias header with the value api_quote.
 * Each returns an RxJava Observable of HttpResult: POST methods send their request object as the
 * JSON body, and the single GET passes the market as a query parameter.
 */
package com.telrobex.stock.repository;

import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.stock.repository.dianzheng.model.DZHttpResult;
import com.telrobex.stock.repository.model.BelongReq;
import com.telrobex.stock.repository.model.BelongResp;
import com.telrobex.stock.service.AuthReq;
import com.telrobex.stock.service.AuthResp;
import com.telrobex.stock.service.JZLTReq;
import com.telrobex.stock.service.JZLTResp;
import com.telrobex.stock.service.TCZZStockReq;
import com.telrobex.stock.service.TCZZStockResp;
import com.telrobex.stock.service.TCZZWindReq;
import com.telrobex.stock.service.TCZZWindResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StrategyApi {

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/stockIndicator/1/queryStockConcept")
    Observable<HttpResult<List<BelongResp>>> queryStockConcept(@Body BelongReq req);

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/strategyStockPool/1/query/byCondition")
    Observable<HttpResult<List<AuthResp>>> queryByCondition(@Body AuthReq req);

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/strategyStockPool/1/query/queryStockPoolList")
    Observable<HttpResult<JZLTResp>> queryStockPoolList(@Body JZLTReq req);

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/strategyStockPool/1/queryThemeStock")
    Observable<HttpResult<List<TCZZStockResp>>> queryThemeStock(@Body TCZZStockReq req);

    /**
     * Reaches the same path as StockApi's calendar call but declares the dates as strings, so the
     * same response is decoded as text here.
     */
    @GET("/gamma/api/stockBase/1/query/queryThreeMonthCalendar")
    @Headers("redirect-alias:api_quote")
    Observable<HttpResult<List<String>>> queryThreeMonthCalendar(@Query("market") String market);

    /**
     * The payload is wrapped twice: HttpResult holds a DZHttpResult, which holds the list, so
     * callers must unwrap both layers.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/strategyStockPool/1/queryThemeTrack")
    Observable<HttpResult<DZHttpResult<List<TCZZWindResp>>>> queryThemeTrack(@Body TCZZWindReq req);
}
