/*
 * Retrofit declarations of the quote service calls, each a POST returning an RxJava Observable.
 * Every method sends the redirect-alias header naming api_quote. The three data calls also send a
 * fixed Origin header and take the caller's token as the Authorization header. fetchAccessToken
 * takes no token and returns a standard HttpResult instead of a YRHttpResult.
 */
package com.telrobex.stock.repository.yourui;

import com.google.gson.JsonObject;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.stock.repository.model.IndexRequest;
import com.telrobex.stock.repository.model.TokenReq;
import com.telrobex.stock.repository.yourui.model.YRFundFlow;
import com.telrobex.stock.repository.yourui.model.YRHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface YouRuiApi {

    String ORIGIN_HEADER = "Origin:http://quote.youruitech.com";

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/tpCredential/1/getEcpAccessToken")
    Observable<HttpResult<String>> fetchAccessToken(@Body TokenReq req);

    @Headers({"redirect-alias:api_quote", ORIGIN_HEADER})
    @POST("/ytcls/api/level-stock/stock/fund_flow")
    Observable<YRHttpResult<YRFundFlow>> getFundFlow(@Header("Authorization") String token, @Body StockCodeReq req);

    @Headers({"redirect-alias:api_quote", ORIGIN_HEADER})
    @POST("/ytcls/api/level-stock/stock/fund_flow_date")
    Observable<YRHttpResult<List<List<String>>>> getFundFlowDate(@Header("Authorization") String token, @Body StockCodeReq req);

    @Headers({"redirect-alias:api_quote", ORIGIN_HEADER})
    @POST("/ytcida/api/index_data/exp_cal")
    Observable<YRHttpResult<JsonObject>> getIndexExpCal(@Header("Authorization") String token, @Body IndexRequest req);

}
