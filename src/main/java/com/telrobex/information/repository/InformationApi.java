/*
 * Declares the Retrofit calls for the information module: flash news, article lists, column sets
 * and their items, stock-related news, adverts, sharing and upvotes. Each method returns an RxJava
 * Observable of an HttpResult envelope, which InformationRepository unwraps and maps. The relative
 * "v1/" paths resolve against the service base URL and carry the REDIRECT_ALIAS header. The paths
 * that start with "/" replace the base URL's path with their own.
 */
package com.telrobex.information.repository;

import com.telrobex.information.model.Advert;
import com.telrobex.information.model.ColumnData;
import com.telrobex.information.model.FlashNews;
import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.Information;
import com.telrobex.information.repository.model.AdvertReq;
import com.telrobex.information.repository.model.ColumnInfosReq;
import com.telrobex.information.repository.model.ColumnSetInfosReq;
import com.telrobex.information.repository.model.ColumnTabRequest;
import com.telrobex.information.repository.model.ColumnTabResponse;
import com.telrobex.information.repository.model.InformationRequest;
import com.telrobex.information.repository.model.InformationResponse;
import com.telrobex.information.repository.model.InformationShareRequest;
import com.telrobex.information.repository.model.InfosResp;
import com.telrobex.information.repository.model.LikeReq;
import com.telrobex.information.repository.model.NewsFlashRequest;
import com.telrobex.information.repository.model.NewsOptionalResponse;
import com.telrobex.information.repository.model.StockNewsRequest;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 资讯模块API
 */
public interface InformationApi {

    String REDIRECT_ALIAS = "redirect-alias:cms-java";

    /**
     * pageFrom is sent as a query parameter, and Retrofit drops it from the URL when it is null.
     */
    @GET("v1/flashnews/list")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<List<FlashNews>>> flashNewsList(@Query("pageFrom") String pageFrom);

    /**
     * 获取文章列表
     */
    @GET("v1/article/article-list")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<IPaging<Information>>> articleList(@Query("tagIds") String tagIds,
                                                             @Query("sinceTime") String sinceTime);

    /**
     * The request object is serialized as the body by Retrofit's configured converter; the reply's
     * data is a string.
     */
    @POST("/sirius/api/information/1/info/transmit")
    Observable<HttpResult<String>> transmitInfo(@Body InformationShareRequest request);

    @POST("/kapha/api/appAdvertisement/1/queryByAppSystemVersion")
    Observable<HttpResult<List<Advert>>> queryAdverts(@Body AdvertReq request);

    /**
     * This call is form-encoded: the set code goes in the columnSetCode field rather than in a
     * JSON body.
     */
    @FormUrlEncoded
    @POST("/sirius/api/columnSetRelation/1/queryRelationColumn")
    Observable<HttpResult<List<ColumnData>>> queryColumnSetRelation(@Field("columnSetCode") String request);

    @POST("/sirius/api/columnSet/1/queryByLocationColumnSet")
    Observable<HttpResult<List<ColumnTabResponse>>> queryLocationColumnSets(@Body ColumnTabRequest request);

    /**
     * Uses the same endpoint as pageColumnInfos below. This variant sends InformationRequest and
     * reads InformationResponse, which InformationRepository.informationList maps to Information
     * items.
     */
    @POST("/sirius/api/columnInfoRelation/1/page/queryByColumnCode")
    Observable<HttpResult<InformationResponse>> pageColumnInfoRelation(@Body InformationRequest request);

    /**
     * Takes only paging numbers; the repository first checks that the user's optional stock list
     * is not empty.
     */
    @POST("/sirius/api/information/1/pageQueryOptionalNews")
    Observable<HttpResult<NewsOptionalResponse>> queryOptionalNews(@Body InformationRequest request);

    @POST("/sirius/api/information/1/pageQueryByStockCode")
    Observable<HttpResult<NewsOptionalResponse>> pageByStockCode(@Body StockNewsRequest request);

    @POST("/sirius/api/information/1/pageQueryAuthPayInfo")
    Observable<HttpResult<InfosResp>> pageAuthPayInfos(@Body InformationRequest request);

    @POST("/sirius/api/columnInfoRelation/1/page/queryByColumnCode")
    Observable<HttpResult<InfosResp>> pageColumnInfos(@Body ColumnInfosReq request);

    @POST("/sirius/api/information/1/pageQueryByColumnSetCode")
    Observable<HttpResult<InfosResp>> pageByColumnSet(@Body ColumnSetInfosReq request);

    /**
     * pageOffsetFlash and countUnreadFlash share NewsFlashRequest, which carries a page number, a
     * seqId and a code or creation time.
     */
    @POST("/sirius/api/columnInfoRelation/1/page/pageOffsetQueryFlash")
    Observable<HttpResult<InfosResp>> pageOffsetFlash(@Body NewsFlashRequest request);

    @POST("/sirius/api/columnInfoRelation/1/countUnreadFlashInfo")
    Observable<HttpResult<Integer>> countUnreadFlash(@Body NewsFlashRequest request);

    /*** 获取关注的文章 */
    @GET("v1/article/follow-articles")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<IPaging<Information>>> followArticles(@Query("sinceTime") String sinceTime);

    /**
     * Form-encoded like queryColumnSetRelation, but it calls a different endpoint.
     */
    @FormUrlEncoded
    @POST("/sirius/api/columnSetRelation/1/queryColumnInfoByColumnSetCode")
    Observable<HttpResult<List<ColumnData>>> queryColumnInfoByCode(@Field("columnSetCode") String columnSetCode);

    /**
     * Uses a raw HttpResult with no payload type; InformationRepository.upvote reads only whether
     * the call succeeded.
     */
    @POST("/sirius/api/upvote/1/user/upvote")
    Observable<HttpResult> upvote(@Body LikeReq likeReq);

    @GET("v1/article/theme-articles")
    @Headers(REDIRECT_ALIAS)
    Observable<HttpResult<IPaging<Information>>> themeArticles(@Query("sinceTime") String sinceTime);
}
