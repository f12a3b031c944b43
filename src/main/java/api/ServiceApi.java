/*
 * Declares the stock-service calls as Retrofit endpoints. Each one POSTs its request object as the
 * body and returns an RxJava Observable of the server's HttpResult wrapper. The payload is a list
 * of ads, one video's play info or a list of authorisations.
 */
package api;

import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.stock.service.model.AdBannerReq;
import com.telrobex.stock.service.model.AdBannerResp;
import com.telrobex.stock.service.repository.ServiceAuth;
import com.telrobex.stock.service.repository.ServiceAuthReq;
import com.telrobex.stock.service.repository.VideoReq;
import com.telrobex.stock.service.repository.VideoResp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the stock-service screens: ads of one position, a video's play info and
 * the user's service authorisations.
 */
public interface ServiceApi {

    /**
     * Uses the same path and body as StockApi.loadAdBanner, but without the redirect-alias header
     * that the pool calls carry.
     */
    @POST("/kapha/api/appAdvertisement/1/queryByAppSystemVersion")
    Observable<HttpResult<List<AdBannerResp>>> loadAdBanner(@Body AdBannerReq req);

    @POST("/ims/api/streamMedia/1/vodId/playInfo")
    Observable<HttpResult<VideoResp>> loadVideo(@Body VideoReq req);

    @POST("/freyja/api/rights/1/queryServiceAuth")
    Observable<HttpResult<List<ServiceAuth>>> queryAuths(@Body ServiceAuthReq req);
}
