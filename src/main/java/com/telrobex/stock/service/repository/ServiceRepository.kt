/*
 * Fetches ad banners, video info and service authorizations through one ServiceApi instance,
 * unwraps each response with HttpResultTransformer, then maps it into a UI-facing type. Each
 * public method returns an Observable that emits the mapped result.
 */
package com.telrobex.stock.service.repository

import android.text.TextUtils
import api.ServiceApi
import com.telrobex.platform.common.api.ApiManager
import com.telrobex.platform.common.api.transformer.HttpResultTransformer
import com.telrobex.stock.service.Video4UI
import com.telrobex.stock.service.model.AdBanner
import com.telrobex.stock.service.model.AdBannerReq
import com.telrobex.stock.service.model.AdBannerResp
import io.reactivex.Observable

class ServiceRepository {

    val mApi = ApiManager.createService(ServiceApi::class.java)

    fun loadAdBanners(position: String): Observable<List<AdBanner>> {
        return mApi.loadAdBanner(AdBannerReq(position))
                .compose(HttpResultTransformer())
                .map({ adBanners ->
                    mapAdBanners(adBanners)
                })
    }

    fun loadVideo(vid: String): Observable<Video4UI> {
        // The provider is fixed to "ALI"; only the video id varies per call.
        return mApi.loadVideo(VideoReq("ALI", vid))
                .compose(HttpResultTransformer())
                .map { video ->
                    mapVideo(video)
                }
    }

    fun queryServiceAuth(referNo: String, serviceType: String): Observable<Boolean> {
        return mApi.queryAuths(ServiceAuthReq(referNo, serviceType))
                .compose(HttpResultTransformer())
                .map { list ->
                    hasMatchingAuth(serviceType, referNo, list)
                }
    }

    /**
     * Copies fields one to one, so order and count match the response; an empty response gives an
     * empty list.
     */
    private fun mapAdBanners(adBanners: List<AdBannerResp>): List<AdBanner> = adBanners.map {
        AdBanner().apply {
            image = it.advImageUrl
            description = it.advImageName
            url = it.advJumpUrl
            advPositionId = it.advPositionId
            advPositionName = it.advPositionName
        }
    }

    private fun mapVideo(it: VideoResp): Video4UI {
        val cover = it.vodMediaBaseInfo?.coverURL
        // Only the first play entry's URL is used; a null media info or play list yields a null
        // cover or source.
        val source = it.vodPlayInfoList?.first()?.playUrl
        return Video4UI(cover, source)
    }

    /**
     * True when any entry matches both fields, e.g. type "A" and referNo "1" match only an entry
     * with exactly those values; an empty list gives false, and TextUtils.equals counts two nulls
     * as equal.
     */
    private fun hasMatchingAuth(serviceType: String, referNo: String, list: List<ServiceAuth>): Boolean {
        return list.any {
            TextUtils.equals(it.serviceType, serviceType)
                    && TextUtils.equals(it.referNo, referNo)
        }
    }
}
