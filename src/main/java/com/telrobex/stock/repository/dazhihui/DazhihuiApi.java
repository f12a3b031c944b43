/*
 * Retrofit interface declaring three calls: an access-token fetch, a symbol mapping search and a
 * stock announcement query. Each call carries a redirect-alias header, api_quote for the first two
 * and dazhihui-api for announcements. The first two return HttpResult wrappers, while
 * announcements come back as a bare Dzhua.UAResponse message.
 */
package com.telrobex.stock.repository.dazhihui;

import com.lorleto.proto.Dzhua;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbolMappingReq;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbolMappingResp;
import com.telrobex.stock.repository.model.TokenReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DazhihuiApi {

    /**
     * Posts the TokenReq as the request body and yields the token as a String inside HttpResult.
     */
    @Headers({"redirect-alias:api_quote"})
    @POST("/aramo/api/tpCredential/1/getEcpAccessToken")
    Observable<HttpResult<String>> fetchAccessToken(@Body TokenReq tokenReq);

    /**
     * Posts the mapping request as the body; the header annotation order has no effect on the
     * call.
     */
    @POST("/gamma/api/stockBase/1/query/stockIntegrationSearch")
    @Headers({"redirect-alias:api_quote"})
    Observable<HttpResult<DZHSymbolMappingResp>> searchSymbolMapping(@Body DZHSymbolMappingReq body);

    /**
     * 获取个股公告
     *
     * @param objs   查询对象
     * @param idx    公告起始索引
     * @param count  公告数量
     * @param output 输出类型
     */
    @GET("/announcemt/stock/v2")
    @Headers("redirect-alias:dazhihui-api")
    Observable<Dzhua.UAResponse> fetchAnnouncements(
            @Query("obj") String objs, @Query("start") int idx
            , @Query("count") int count, @Query("output") String output
    );

}
