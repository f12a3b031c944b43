/*
 * Declares the main module's HTTP endpoints as a Retrofit interface, and MainRepository builds its
 * instance through ApiManager. Every call returns an RxJava Observable of the platform HttpResult
 * envelope, and subscribing to it sends the request. Paths with a leading slash resolve against
 * the host root of the base URL, while relative paths such as "version/v1/check" resolve against
 * the base URL's own path. Selected calls carry a "redirect-alias:..." header line through
 * @Headers.
 */
package com.telrobex.langya.main.repository;

import com.telrobex.langya.main.model.AppAd;
import com.telrobex.langya.main.model.HotTopics;
import com.telrobex.langya.main.model.Update;
import com.telrobex.langya.main.repository.model.AdvertReq;
import com.telrobex.langya.main.repository.model.AdvertResp;
import com.telrobex.langya.main.repository.model.ConfigurationsResp;
import com.telrobex.langya.main.repository.model.DeviceReq;
import com.telrobex.langya.main.repository.model.JumperResp;
import com.telrobex.langya.main.repository.model.ModuleReq;
import com.telrobex.langya.main.repository.model.ModuleResp;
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
 * uploadDevice and followTheme return a raw HttpResult, so callers read only its status fields.
 * queryConfigurations accepts any Object as its JSON body, and MainRepository sends an empty
 * Object.
 */
public interface MainApi {

    String userAlias = "redirect-alias:user-java";
    /**
     * Sent by queryHotTopics and followTheme. Both use relative paths, so they resolve against the
     * base URL's path.
     */
    String cmsAlias = "redirect-alias:cms-java";

    /**
     * 上传设备信息
     */
    @POST("/nemea/api/userInfo/1/uploadUserInfo")
    Observable<HttpResult> uploadDevice(@Body DeviceReq req);

    /**
     * 检测更新
     */
    @FormUrlEncoded
    @Headers({userAlias})
    @POST("version/v1/check")
    Observable<HttpResult<Update>> checkUpdate(@Field("projectId") String projectId,
                                                 @Field("patchNo") String patchNo);

    /**
     * 快捷入口
     */
    @GET("/kapha/api/appFunction/1/queryByPositionCode")
    Observable<HttpResult<List<JumperResp>>> queryJumpers(
            @Query("positionCode") String positionCode);

    /**
     * 广告查询
     */
    @POST("/kapha/api/appAdvertisement/1/queryByAppSystemVersion")
    Observable<HttpResult<List<AdvertResp>>> queryAdverts(@Body AdvertReq req);

    /**
     * 热门话题
     */
    @GET("v1/article/themes")
    @Headers(cmsAlias)
    Observable<HttpResult<HotTopics>> queryHotTopics();

    /**
     * 是否为上线版
     */
    @POST("/kapha/api/appVersion/1/queryVersionPublishStatus")
    Observable<HttpResult<Integer>> queryPublishStatus(@Body ModuleReq req);

    /**
     * 广告信息
     */
    @GET("v1/ad/lists")
    Observable<HttpResult<AppAd>> queryAd(@Query("adId") int AdId);

    /**
     * 远程配置
     */
    @Headers({"redirect-alias:api_remote"})
    @POST("/kapha/api/appParamConfig/1/queryByAppSystemVersion")
    Observable<HttpResult<List<ConfigurationsResp>>> queryConfigurations(@Body Object req);

    /**
     * 板块入口
     */
    @POST("/kapha/api/appVersionSectionRelation/1/queryByAppSystemVersion")
    Observable<HttpResult<List<ModuleResp>>> queryModules(@Body ModuleReq req);

    /**
     * 订阅热门话题
     */
    @FormUrlEncoded
    @Headers(cmsAlias)
    @POST("v1/article/follow-theme")
    Observable<HttpResult> followTheme(@Field("themeId") String theme);

}
