/*
 * Fetches the ad banners of one position through ServiceRepository and hands them to observers
 * through a plot.
 */
package com.telrobex.stock.service.condition

import android.app.Application
import com.telrobex.platform.architecture.Condition
import com.telrobex.platform.architecture.Plot
import com.telrobex.stock.service.model.AdBanner
import com.telrobex.stock.service.repository.ServiceRepository
import io.reactivex.schedulers.Schedulers

/**
 * Loads the ads of one ad position.
 */
class AdCondition(application: Application) : Condition(application) {

    private val repository = ServiceRepository()

    private val adBannersPlot = Plot<List<AdBanner>>()

    fun adBanners(): Plot<List<AdBanner>> = adBannersPlot

    /**
     * Each call drops the running subscription first, so a call for another position replaces the
     * earlier request.
     */
    fun loadAds(position: String) {
        adBannersPlot.cancelSubscription()
        // subscribeOn puts the repository work on RxJava's IO scheduler, off the main thread.
        adBannersPlot.subscribeSingle(repository.loadAdBanners(position).subscribeOn(Schedulers.io()))
    }
}
