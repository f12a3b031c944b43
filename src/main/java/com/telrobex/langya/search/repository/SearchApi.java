package com.telrobex.langya.search.repository;

import com.telrobex.course.repository.model.LYHttpResult;
import com.telrobex.langya.search.model.Essay;
import com.telrobex.langya.search.model.SPaging;
import com.telrobex.langya.search.model.SearchReq;
import com.telrobex.langya.search.model.SearchResp;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口
 */
public interface SearchApi {
    /**
     通过关键字搜索文章列表
     */
    @GET("/langya-plat/api/v1/home/articles")
    Observable<LYHttpResult<SPaging<Essay>>> searchArticles(@Query("query") String query, @Query("page") int page);

    //通过关键字搜索股票列表
    @GET("/langya-plat/api/v1/home/search-stock")
    Observable<LYHttpResult<SecuritiesResponse>> searchStockList(@Query("query") String query, @Query("page") int page, @Query("codeType") String codeType);

    //综合搜索（板块、成分股、股票）
    @Headers("redirect-alias:api_quote")
    @POST("/gamma/api/stockBase/1/query/stockIntegrationSearch")
    Observable<HttpResult<SearchResp>> integrationSearch(@Body SearchReq req);
}
