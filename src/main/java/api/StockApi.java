/*
 * Declares the core-pool calls as Retrofit endpoints that return RxJava Observables of HttpResult.
 * Five of them send a request body and one sends a query parameter. Every pool call carries the
 * api_quote redirect-alias header, while the ad call carries none.
 */
package api;

import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.stock.service.model.AdBannerReq;
import com.telrobex.stock.service.model.AdBannerResp;
import com.telrobex.stock.service.repository.GroupReq;
import com.telrobex.stock.service.repository.NetValuesReq;
import com.telrobex.stock.service.repository.NetValuesResp;
import com.telrobex.stock.service.repository.PoolDesc;
import com.telrobex.stock.service.repository.PoolInfo;
import com.telrobex.stock.service.repository.StockInfo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the core pools (KJ / YSKJ pages): ads, the stocks of a pool group or of one
 * pool, the group's net values against its index, its sub-pools and a pool's description. The
 * pool calls go to the quote host.
 */
public interface StockApi {

    @POST("/kapha/api/appAdvertisement/1/queryByAppSystemVersion")
    Observable<HttpResult<List<AdBannerResp>>> loadAdBanner(@Body AdBannerReq req);

    /**
     * This call and loadStocks take the same GroupReq and differ only in path: one asks for the
     * group's full portfolio, the other for its stock list.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/queryFullPortfolioByGroupCode")
    Observable<HttpResult<List<StockInfo>>> loadAllStocks(@Body GroupReq req);

    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/queryNetValue")
    Observable<HttpResult<NetValuesResp>> loadNetValues(@Body NetValuesReq req);

    /**
     * Returns the sub-pools of a group, keyed by the same GroupReq as the stock calls.
     */
    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/querySubPoolList")
    Observable<HttpResult<List<PoolInfo>>> loadPools(@Body GroupReq req);

    @Headers("redirect-alias:api_quote")
    @POST("/heisenberg/api/strategyStockPool/1/query/queryStockListByGroupCode")
    Observable<HttpResult<List<StockInfo>>> loadStocks(@Body GroupReq req);

    /**
     * The only GET: the pool code goes in the pcode query parameter rather than in a body.
     */
    @Headers("redirect-alias:api_quote")
    @GET("/heisenberg/api/strategyStockPool/1/query/queryPoolDesc")
    Observable<HttpResult<PoolDesc>> queryPoolDesc(@Query("pcode") String poolCode);
}
