/*
 * Declares the HTTP endpoints for membership, rooms, group chat, portfolios, news and video
 * playback as one Retrofit interface. Every path begins with a slash, so Retrofit resolves it
 * against the host root of the base URL and drops any path that the base URL carries. Some methods
 * add a redirect-alias header with the value api_vip or api_quote, and the rest add none.
 */
package com.telrobex.vip.repository;

import com.telrobex.course.repository.model.LYHttpResult;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.vip.AuthDataResp;
import com.telrobex.vip.InvestmentAuthData;
import com.telrobex.vip.RCJYData;
import com.telrobex.vip.model.LivePlaybackRequest;
import com.telrobex.vip.model.LivePlaybackWrapper;
import com.telrobex.vip.model.PlaybackVideoReq;
import com.telrobex.vip.model.PlaybackVideoResp;
import com.telrobex.vip.model.TodayLiveData;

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
 * Retrofit interface; each method returns a Observable stream for one HTTP call, and the call is sent
 * only when that stream is subscribed. Endpoints wrap their payload in either HttpResult or
 * LYHttpResult, so callers must unwrap the envelope that matches each method.
 */
public interface VipApiService {

    /**
     * The static header is sent on every call of this method, alongside any headers the client
     * adds to all requests. Other methods carry a different alias or none at all.
     */
    @Headers("redirect-alias:api_vip")
    @GET("/customer/v1/queryProductPermission")
    Observable<LYHttpResult<ProdsResp>> getProductPermissions(@Query("customerId") String customerId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for customerId,
     * productLevel or source drops that key from the URL instead of sending an empty value.
     */
    @Headers("redirect-alias:api_vip")
    @GET("/customer/v1/roomLevelMembershipDuration")
    Observable<HttpResult<List<LevelMembershipDuration>>> getLevelMembershipDuration(@Query("customerId") String customerId, @Query("productLevel") String productLevel, @Query("source") String source);

    @GET("/freyja/api/user/1/queryToBeSignedAgreement")
    Observable<HttpResult<ProtoResp>> getToBeSignedAgreement();

    @GET("/freyja/api/user/room/permission/1/queryByUserId")
    Observable<HttpResult<VIPZXLiveData>> getRoomPermission();

    @GET("/freyja/api/rights/1/queryChiefTeacherByUserId")
    Observable<HttpResult<List<TeacherInfo>>> getChiefTeacherList();

    @POST("/freyja/api/room/1/queryUserRoomByType")
    Observable<HttpResult<List<RoomInfo>>> getUserRoomsByType(@Body RoomReq req);

    @POST("/freyja/api/rights/1/queryOldTextRoomOnlineNum")
    Observable<HttpResult<List<TextRoomInfo>>> getOldTextRoomOnlineNum(@Body OldRoomsReq req);

    @POST("/freyja/api/rights/1/queryOldTextRoomMsg")
    Observable<HttpResult<List<TextRoomInfo>>> getOldTextRoomMessages(@Body OldRoomsReq req);

    /**
     * The form-encoded annotation puts the fields into an application/x-www-form-urlencoded body.
     * The Java parameter type goes out under the wire name id. Because all three parameters are
     * primitive ints, every field is always sent, including zero.
     */
    @FormUrlEncoded
    @POST("/langya-plat/api/v2/wechat-talk/mp-news-list")
    Observable<LYHttpResult<ReportResp>> getMpNewsList(@Field("page") int page, @Field("pageSize") int pageSize, @Field("id") int type);

    /**
     * The body is declared as Object, so any value passed is serialized by the Retrofit instance's
     * converter. The compiler gives no check on its shape.
     */
    @POST("/freyja/api/liveRoom/1/video/teacher/list")
    Observable<HttpResult<List<TodayLiveData>>> getTeacherLiveList(@Body Object object);

    @GET("/freyja/api/user/1/selectUserByUserId")
    Observable<HttpResult<UserResp>> getUserInfo();

    /**
     * The label group code is fixed inside the path string, so this method takes no arguments and
     * always queries the same group.
     */
    @Headers("redirect-alias:api_quote")
    @GET("/aramo/api/labelWithStock/1/batch/netValue/latest?labelGroupCode=qklv7q8v8d")
    Observable<HttpResult<LabelGroupResp>> getLatestNetValues();

    @GET("/freyja/api/rights/1/queryCourseInfoByUserId")
    Observable<HttpResult<List<CourseData>>> getCourseInfo();

    @Headers("redirect-alias:api_quote")
    @POST("/corvus/api/portfolio/1/query/lastAdjPortfolio")
    Observable<HttpResult<SGResp>> getLastAdjPortfolio(@Body Object object);

    @Headers("redirect-alias:api_quote")
    @POST("/corvus/api/portfolio/1/query/multiLastAdjPortfolio")
    Observable<HttpResult<List<SGResp>>> getMultiLastAdjPortfolio(@Body Object object);

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/statusPortfolioDetail/1/query/publicColumn/lastAdjPortfolio")
    Observable<LYHttpResult<List<RCJYData>>> getPublicColumnLastAdjPortfolio(@Body Object object);

    @GET("/langya-plat/api/v1/room-file/category-list")
    Observable<LYHttpResult<List<Category>>> getRoomFileCategories(@Query("roomIdList") String roomIdList);

    /**
     * timer is a long and id an int, so both are always present in the form body. Zero is sent as
     * a literal value, not left out.
     */
    @FormUrlEncoded
    @POST("/langya-plat/api/v2/wechat-talk/watch")
    Observable<LYHttpResult<List<CircleData>>> getWatchCircles(@Field("timer") long timer, @Field("id")int id);

    @GET("/langya-plat/api/v1/room/indexes")
    Observable<LYHttpResult<RoomHot>> getRoomIndexes(@Query("roomId") String roomId);

    @GET("/langya-plat/api/v2/group-chat/group-list")
    Observable<LYHttpResult<List<Group>>> getGroupList(@Query("roomId") String roomId);

    /**
     * The three String parameters are dropped from the URL when null, while pageSize, an int, is
     * always sent.
     */
    @GET("/langya-plat/api/v2/group-chat/list")
    Observable<LYHttpResult<ChatResp>> getGroupChatList(@Query("roomId")String roomId, @Query("groupId")String groupId, @Query("pageSize")int pageSize, @Query("lastId")String lastId,@Query("filterMode")String filterMode);

    @FormUrlEncoded
    @POST("/langya-plat/api/v2/wechat-talk/gold-vally")
    Observable<LYHttpResult<StrategyResp>> getGoldVallyStrategy(@Field("timer") long timer, @Field("id")int id, @Field("cursor") int cursor);

    @Headers("redirect-alias:api_quote")
    @POST("/aramo/api/selfSelectionNews/1/findNewsListBySeflSelection")
    Observable<HttpResult<NewsResp>> getSelfSelectionNews(@Body NewsReq req);

    /**
     * The payload is typed as Object, so the converter chooses its runtime structure and callers
     * must inspect or cast it before use.
     */
    @GET("/mercury/api/user/coupon/1/couponNo/customerUserId")
    Observable<HttpResult<Object>> getCouponByNo(@Query("couponNo")String couponNo);

    @POST("/freyja/api/quote/1/queryCasePublicColumn")
    Observable<HttpResult<List<RCJYRespModel>>> getCasePublicColumn(@Body Object object);

    /**
     * This method and the next post to the same path with the same ColumnReq body type, so the
     * same request gives responses of the same shape.
     */
    @POST("/freyja/api/quote/1/queryStrategyPublicColumn")
    Observable<HttpResult<List<RCJYRespModel>>> getStrategyPublicColumn(@Body ColumnReq req);

    @POST("/freyja/api/quote/1/queryStrategyPublicColumn")
    Observable<HttpResult<List<RCJYRespModel>>> getStrategyColumnList(@Body ColumnReq req);

    @POST("/freyja/api/quote/1/queryStoneSelect")
    Observable<HttpResult<RCJYRespModel>> getStoneSelect(@Body Object object);

    @Headers("redirect-alias:api_quote")
    @POST("/corvus/api/portfolio/1/query/portfolioListWithReturns")
    Observable<HttpResult<List<RCJYPortfolioRespModel>>> getPortfolioListWithReturns(@Body RCJYPortfolioReqModel req);

    @GET("/sirius/api/columnSet/1/queryAuthInfo")
    Observable<LYHttpResult<InvestmentAuthData>> getColumnAuthInfo();

    @POST("/freyja/api/liveRoom/1/video/elite/list")
    Observable<HttpResult<List<TodayLiveData>>> getEliteLiveList(@Body Object object);

    @GET("/freyja/api/user/1/queryMyBenefits")
    Observable<HttpResult<AuthDataResp>> getMyBenefits();

    @POST("/freyja/api/liveRoom/1/video/wonderful/list")
    Observable<HttpResult<List<LiveRoomInfo>>> getWonderfulLiveRooms(@Body Object object);

    @POST("/freyja/api/liveRoom/1/textLive/list")
    Observable<HttpResult<List<TextRoomInfo>>> getTextLiveRooms(@Body TextRoomReq req);

    /**
     * The request and response models come from com.telrobex.vip.model, not from this package.
     */
    @POST("/ims/api/streamMedia/1/vodId/playInfo")
    Observable<HttpResult<PlaybackVideoResp>> getPlaybackVideoInfo(@Body PlaybackVideoReq req);

    /**
     * The paged session list arrives wrapped in LivePlaybackWrapper inside the HttpResult
     * envelope, so callers unwrap two levels to reach it.
     */
    @POST("/nikola/api/session/1/queryPagePlaybackLiveSession")
    Observable<HttpResult<LivePlaybackWrapper>> getPlaybackLiveSessions(@Body LivePlaybackRequest req);
}
