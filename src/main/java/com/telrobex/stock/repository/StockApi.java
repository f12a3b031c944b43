/*
 * Retrofit declaration of the stock, stock pool, screening, self-select and reference-data
 * endpoints, each returning an Observable of an HttpResult envelope around its typed payload.
 * Retrofit builds the implementation, serializes each @Body with its configured converter and adds
 * each @Query as a URL parameter. All endpoints except queryStockIndicators and
 * queryStockEventNote send the static header redirect-alias with value api_quote, so those two go
 * out without it. Several methods take an untyped Object body, which leaves the request shape to
 * the caller.
 */
package com.telrobex.stock.repository;

import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.stock.model.ConditionStockReq;
import com.telrobex.stock.model.CoreKJStockPoolResponse;
import com.telrobex.stock.model.LongTouStock;
import com.telrobex.stock.model.PlanReq;
import com.telrobex.stock.model.StockDetailItem;
import com.telrobex.stock.model.StockFilterConfig;
import com.telrobex.stock.model.StockPoolAuthReq;
import com.telrobex.stock.model.StockPoolReq;
import com.telrobex.stock.model.StockPoolResponse;
import com.telrobex.stock.model.StockPoolTab;
import com.telrobex.stock.model.StockRightsProtection;
import com.telrobex.stock.repository.model.IndexAuth;
import com.telrobex.stock.repository.model.IndexAuthNew;
import com.telrobex.stock.repository.model.NoticeReq;
import com.telrobex.stock.repository.model.NoticesResp;
import com.telrobex.stock.repository.model.OptionalAddReq;
import com.telrobex.stock.repository.model.OptionalRemoveReq;
import com.telrobex.stock.repository.model.OptionalReq;
import com.telrobex.stock.repository.model.OptionalResp;
import com.telrobex.stock.repository.model.OptionalSortReq;
import com.telrobex.stock.repository.model.TokenResp;
import com.telrobex.stock.repository.yourui.model.SymbolMapping;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StockApi {

    /**
     * Newest cases use the same StockPoolReq request type as the pool queries below but return a
     * list of LongTouStock.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/queryNewestCase")
    Observable<HttpResult<List<LongTouStock>>> queryNewestCases(@Body StockPoolReq request);

    @Headers("redirect-alias:api_quote")
    @POST("/gamma/api/stockReport/1/query/pageQueryStockNewsReport")
    Observable<HttpResult<NoticesResp>> queryStockNotices(@Body NoticeReq body);

    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockScreen/1/query/queryStocks")
    Observable<HttpResult<List<StockDetailItem>>> queryStocksByCondition(@Body ConditionStockReq body);

    /**
     * The body is typed Object, so any value the converter can serialize is accepted and no field
     * is checked here.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/queryDragonHeadModel")
    Observable<HttpResult<List<StockPoolTab>>> queryDragonHeadModel(@Body Object body);

    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/queryAuthByCondition")
    Observable<HttpResult<List<StockPoolTab>>> queryPoolAuthByCondition(@Body StockPoolAuthReq body);

    /**
     * Shares its path with queryCoreStockPool; the same request body is parsed into
     * StockPoolResponse here and into CoreKJStockPoolResponse there, so the caller picks the model
     * by which method it calls.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/queryStockListByGroupCode")
    Observable<HttpResult<StockPoolResponse>> queryStockPool(@Body StockPoolReq body);

    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/queryStockListByGroupCode")
    Observable<HttpResult<CoreKJStockPoolResponse>> queryCoreStockPool(@Body StockPoolReq body);

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/stockIndicator/1/batch/queryStockIndicator")
    Observable<HttpResult<List<IndexAuthNew>>> queryIndicators(@Body Object body);

    /**
     * Uses the same request type as the two pool queries on a different path, and yields the same
     * response model as queryCoreStockPool.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/queryFullPortfolioByGroupCode")
    Observable<HttpResult<CoreKJStockPoolResponse>> queryFullPortfolio(@Body StockPoolReq body);

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/selfSelect/1/addSelfSelectSecurity")
    Observable<HttpResult<Object>> addOptionalSecurity(@Body OptionalAddReq body);

    /**
     * Removal is batched by security codes in one request body, and the payload comes back as an
     * Integer.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/selfSelect/1/batchLogicDeleteBySecurityCodes")
    Observable<HttpResult<Integer>> batchRemoveOptional(@Body OptionalRemoveReq body);

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/selfSelect/1/checkSelfSelectFollowed")
    Observable<HttpResult<Boolean>> checkOptionalFollowed(@Body OptionalReq body);

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/selfSelect/1/batchUpdateSecuritySort")
    Observable<HttpResult<String>> updateOptionalSort(@Body OptionalSortReq body);

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/labelWithStock/1/check/i853LabelGroup")
    Observable<HttpResult<Boolean>> checkLabelGroup(@Body PlanReq body);

    /**
     * Token refresh posts an untyped body and returns a TokenResp payload.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/youRui/1/refreshAccessToken")
    Observable<HttpResult<TokenResp>> refreshAccessToken(@Body Object body);

    /**
     * Unlike queryIndicators, this one is a GET with no body and returns IndexAuth rather than
     * IndexAuthNew.
     */
    @GET("/freyja/api/user/1/queryStockIndicators")
    Observable<HttpResult<List<IndexAuth>>> queryStockIndicators();

    /**
     * Annotation order does not matter to Retrofit, so this GET still carries the redirect-alias
     * header. The payload maps each String key to a list of OptionalResp entries.
     */
    @GET("/aramo/api/selfSelect/1/queryAllByGroup")
    @Headers("redirect-alias:api_quote")
    Observable<HttpResult<Map<String, List<OptionalResp>>>> queryAllOptionalByGroup();

    @Headers("redirect-alias:api_quote")
    @POST("/gamma/api/stockBase/1/query/localStockCodeTable")
    Observable<HttpResult<List<SymbolMapping>>> queryLocalStockCodeTable(@Body Object body);

    /**
     * The market value is sent as the market query parameter, and the payload is a plain list of
     * integers.
     */
    @GET("/gamma/api/stockBase/1/query/queryThreeMonthCalendar")
    @Headers("redirect-alias:api_quote")
    Observable<HttpResult<List<Integer>>> queryThreeMonthCalendar(@Query("market") String market);

    /**
     * Both values go as separate query parameters, stockCode and channelScene; Retrofit drops a
     * null one from the URL.
     */
    @GET("/obru/api/rightsProtectionStock/1/queryStockEventNote")
    Observable<HttpResult<StockRightsProtection>> queryStockEventNote(@Query("stockCode") String stockCode,
                                                                      @Query("channelScene") String channelScene);

    /**
     * Takes no parameters; the filter configuration comes back inside the same HttpResult
     * envelope.
     */
    @GET("/heisenberg/api/strategyStockScreen/1/query/queryFilterConfig")
    @Headers("redirect-alias:api_quote")
    Observable<HttpResult<StockFilterConfig>> queryFilterConfig();
}
