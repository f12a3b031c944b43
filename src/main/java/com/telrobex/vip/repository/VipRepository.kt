/*
 * Builds the VIP screens' data by calling the VIP and information backends and turning their
 * responses into display models, each returned as an RxJava Observable. Most methods unwrap the
 * response with HttpResultTransformer, map the DTOs, and replace a failure with an empty or
 * default value, so combined screens still render when one source fails. Stock-bearing results
 * gather every symbol into one snapshot quote request through StockRepository, with a timeout, and
 * write the quotes into the same symbol objects. Entitlements are cached in authCache: loadAuthing
 * fills it, isAuthing reads it, and clearAuthCache forces the next read to go to the network. The
 * composite loaders buildResearch, getRcjyColumns and getServiceWithProducts start several
 * requests together and merge their results into one model.
 */
package com.telrobex.vip.repository

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.telrobex.information.InformationHelper
import com.telrobex.information.model.InfoUi
import com.telrobex.information.repository.InformationApi
import com.telrobex.information.repository.model.InformationRequest
import com.telrobex.platform.Runtime
import com.telrobex.platform.common.Logger2
import com.telrobex.platform.common.api.ApiManager
import com.telrobex.platform.common.api.HttpResult
import com.telrobex.platform.common.api.transformer.HttpResultTransformer
import com.telrobex.stock.model.QuotingSymbol
import com.telrobex.stock.model.Symbol
import com.telrobex.stock.repository.StockRepository
import com.telrobex.vip.Card
import com.telrobex.vip.Course
import com.telrobex.vip.EFT
import com.telrobex.vip.EFTs
import com.telrobex.vip.Features
import com.telrobex.vip.InvestmentAuthData
import com.telrobex.vip.News
import com.telrobex.vip.Prod
import com.telrobex.vip.R
import com.telrobex.vip.RTop
import com.telrobex.vip.Research
import com.telrobex.vip.SGModel
import com.telrobex.vip.SGSymbol
import com.telrobex.vip.Service
import com.telrobex.vip.Strategy
import com.telrobex.vip.Teacher
import com.telrobex.vip.TextRoom
import com.telrobex.vip.VipUserService
import com.telrobex.vip.VIPMember
import com.telrobex.vip.VideoRooms
import com.telrobex.vip.ZXLiveData
import com.telrobex.vip.model.LivePlaybackRequest
import com.telrobex.vip.model.LivePlaybackWrapper
import com.telrobex.vip.model.PlaybackVideoReq
import com.telrobex.vip.model.PlaybackVideoUI
import com.telrobex.vip.model.TodayLiveData
import com.telrobex.vip.module.ActionItem
import com.telrobex.vip.toDateTime
import com.telrobex.web.Webs
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import com.sankuai.waimai.router.Router
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so the only instance is the one held by the companion object; every
 * caller shares its API services and authCache.
 */
class VipRepository private constructor() {

    /**
     * Looked up through the router by interface and the key "vip_user"; it may be null, so every
     * use goes through a safe call with a fallback: the avatar falls back to null, the token is
     * null, stream addresses stay as they are, and the user counts as not logged in.
     */
    val userService: VipUserService? = Router.getService(VipUserService::class.java, "vip_user")
    val logger = Logger2.create("VIP")

    /**
     * 所有权益
     */
    var authCache: Features? = null

    /**
     * The service proxies are created once, together with the singleton, and are reused by every
     * request below.
     */
    val vipApi: VipApiService = ApiManager.createService(VipApiService::class.java)
    val informationApi: InformationApi = ApiManager.createService(InformationApi::class.java)
    val quoteApi: StockRepository = StockRepository.getInstance()

    fun log(msg: String) = logger.d(msg)

    /**
     * Reads the coupon number from runtime config as a String and returns the raw HttpResult
     * without HttpResultTransformer, so the caller has to check whether the call succeeded.
     */
    fun checkCouponUsed(): Observable<HttpResult<Any>> {
        val couponId: String = Runtime.getInstance().getConfigValue("couponId_5800", object : TypeToken<String>() {})
        return vipApi.getCouponByNo(couponId)
    }

    /**
     * After this, the next queryAuthing call (and so isAuthing) fetches entitlements from the
     * network again instead of using the cache.
     */
    fun clearAuthCache() {
        authCache = null
    }

    /**
     * Always hits the network. Each emitted Features replaces authCache before it reaches the
     * subscriber, so later isAuthing calls see it. Errors are not swallowed here; callers decide
     * how to recover.
     */
    fun loadAuthing(): Observable<Features> {
        return vipApi.getMyBenefits().compose(HttpResultTransformer())
            .map { it.toServices() }
            .doOnNext {
                authCache = it
                log("===================AUTH:${authCache?.list?.joinToString(",")}")
            }
    }

    /**
     * 优先使用缓存的权益
     */
    private fun queryAuthing(): Observable<Features> {
        // Emits the cached Features right away when present. Otherwise it subscribes to
        // loadAuthing and forwards its result. A failed fetch, or an error in this wrapper,
        // becomes an empty Features, so entitlement checks then answer false rather than erroring.
        return Observable.create<Features> { emitter ->
            if (authCache != null) {
                emitter.onNext(authCache!!)
            } else {
                loadAuthing().onErrorResumeNext { t: Throwable ->
                    Observable.just(Features(setOf()))
                }.subscribe { emitter.onNext(it) }
            }
        }.onErrorResumeNext { t: Throwable ->
            Observable.just(Features(setOf()))
        }
    }

    /**
     * Resolves to false for every service when entitlements could not be loaded, because the
     * fallback Features holds an empty set.
     */
    fun isAuthing(service: String): Observable<Boolean> {
        return queryAuthing().map { it.isAuthing(service) }
    }

    /**
     * Loads the user's watchlist, fetches news for those codes, keeps only news that mentions a
     * watched stock, then fills in live quotes. Every stage has a fallback: a failed watchlist
     * load is treated as empty, a slow quote call leaves quotes null, and any other error yields
     * an empty list, so subscribers never receive an error. The log lines report the elapsed
     * milliseconds since the call for each stage.
     */
    fun getOptionals(): Observable<List<News>> {
        val startTime = System.currentTimeMillis()
        return quoteApi.queryOptionalSymbols()
            .onErrorResumeNext { t: Throwable ->
                log("+++++loadOptionalsError $t")
                // An empty watchlist is handled by the isEmpty check just below, so no news
                // request is sent.
                Observable.just(emptyList())
            }.flatMap { optionals ->
                log("-------loadWatch 自选${System.currentTimeMillis() - startTime}ms")
                if (optionals.isEmpty()) {
                    return@flatMap Observable.just(emptyList<News>())
                }
                // The codes are joined with Kotlin's default ", " separator; for example codes A
                // and B are sent as "A, B".
                vipApi.getSelfSelectionNews(NewsReq(1, 2, optionals.map { item -> item.getCode() }.joinToString()))
                    .compose(HttpResultTransformer())
                    .map {
                        log("-------loadWatch 资讯${System.currentTimeMillis() - startTime}ms")
                        it.data
                    }
                    .flatMap { list ->
                        val om = mutableMapOf<String, Symbol>()
                        // 过滤出股票
                        optionals.filter { it.type == "0" }.forEach { symbol ->
                            om[symbol.getCode()] = symbol
                        }
                        // Each news item gets only the tickers that match a watched stock of type
                        // "0", de-duplicated by symbol, so ticker codes outside the watchlist are
                        // dropped.
                        Observable.just(list).map { dataList ->
                            dataList.map { item ->
                                News(
                                    item.content?.title,
                                    item.content?.description,
                                    item.content?.getTime(),
                                    item.getUrl(),
                                    detailStatus = item.detailStatus,
                                    sourceId = item.sourceId
                                ).apply {
                                    // For example, with watched stocks X and Y and a news item
                                    // listing X, Z and X, symbols becomes [X]. Items left with no
                                    // symbols are removed by the filter after the map.
                                    symbols = item.content?.tickers?.mapNotNull { ticker -> om[ticker.tickerCode] }
                                        ?.distinctBy { symbol -> symbol.symbol }
                                        ?.map { symbol -> QuotingSymbol.from(symbol) }
                                    // Keeps only tags whose name contains "重大利"; tags with a null
                                    // name are excluded.
                                    tags = item.content?.tags?.filter { tag -> tag.name?.contains("重大利") ?: false }
                                        ?.map { tag -> tag.name }
                                }
                            }.filter { !it.symbols.isNullOrEmpty() }
                        }.flatMap { newsList ->
                            val allSymbols = newsList.flatMap { it.symbols ?: emptyList() }.toTypedArray()
                            // Avoids an empty snapshot request when no news survived the filter.
                            if (allSymbols.isEmpty()) {
                                return@flatMap Observable.just(newsList)
                            }
                            // One snapshot call covers the symbols of all news items. It is cut
                            // off after 3 seconds, and a timeout or failure gives an empty map, so
                            // each symbol's quote is then null.
                            quoteApi.queryQuotesSnapshot(*allSymbols)
                                .timeout(3, TimeUnit.SECONDS)
                                .onErrorReturnItem(emptyMap())
                                .map { quotes ->
                                    log("-------loadWatch 行情${System.currentTimeMillis() - startTime}ms")
                                    // onEach mutates the QuotingSymbol objects in place and
                                    // returns the same list, so the quotes are visible through the
                                    // News items already built.
                                    newsList.onEach { news ->
                                        news.symbols?.forEach { stock ->
                                            stock.quote = quotes[stock.symbol]
                                        }
                                    }
                                }
                        }
                    }
            }.onErrorResumeNext { t: Throwable ->
                log("======LoadWatchError:${t.message}")
                Observable.just(emptyList())
            }
    }

    /**
     * Merges index-related and label-related net values into one list ordered by sort, descending,
     * and formats the trade time. Every index group is given sort 4.5 and noUrl = true, so it
     * lands between label groups scored above and below 4.5; for example, label sorts 5 and 4 give
     * the order label 5, index groups, label 4. sortByDescending is stable, so index groups keep
     * their server order among themselves.
     */
    fun getLabelGroups(): Observable<EFTs> {
        return vipApi.getLatestNetValues().compose(HttpResultTransformer())
            .map { lg: LabelGroupResp ->
                val groups = mutableListOf<LabelGroup>()
                lg.indexRelatedNetValueLastDTOS?.onEach {
                    it.sort = 4.5f
                    it.noUrl = true
                    groups.add(it)
                }
                lg.labelRelatedNetValueLastDTOS?.also { groups.addAll(it) }
                groups.sortByDescending { it.sort }
                // tradeTime is read as six digits and split into pairs, so "093015" becomes
                // "09:30:15".
                EFTs(
                    groups.map { g ->
                        EFT(
                            g.lableName,
                            g.stockNetValueDTO?.netValue,
                            g.stockNetValueDTO?.ret,
                            g.getUrl()
                        )
                    },
                    lg.tradeTime?.let { time: String ->
                        "${time.substring(0, 2)}:${time.substring(2, 4)}:${time.substring(4, 6)}"
                    }
                )
            }
    }

    /**
     * Maps each chief teacher to a Teacher with its detail URL; any failure yields an empty list.
     */
    fun getTeachers(): Observable<List<Teacher>> {
        return vipApi.getChiefTeacherList()
            .compose(HttpResultTransformer())
            .map { list: List<TeacherInfo> ->
                mutableListOf<Teacher>().apply {
                    list.forEach { item ->
                        add(Teacher(item.name, item.avatar, item.nickName, item.getUrl()))
                    }
                }.toList()
            }
            .onErrorResumeNext { e: Throwable ->
                Observable.just(emptyList())
            }
    }

    /**
     * The isOld flag set here is what getOldRoomMessages filters on when it refreshes messages and
     * online counts for older rooms. Failures yield an empty list.
     */
    fun getTextRooms(): Observable<List<TextRoom>> {
        return vipApi.getTextLiveRooms(TextRoomReq())
            .compose(HttpResultTransformer())
            .map { rooms: List<TextRoomInfo> ->
                rooms.map {
                    TextRoom(
                        it.roomId,
                        it.roomName,
                        it.roomImageHead,
                        it.getUrl(),
                        it.getVideoUrl()
                    ).apply {
                        isOld = it.isOld()
                        userCount = it.onlineNum
                        roomStatus = it.roomStatus
                        messageList = it.messages
                    }
                }
            }
            .onErrorResumeNext { e: Throwable ->
                Observable.just(emptyList())
            }
    }

    /**
     * Every room becomes a Card. partition splits the cards into those whose type is Card.LIVE and
     * all others, each keeping server order. A failure yields VideoRooms with both lists null
     * rather than empty.
     */
    fun getVideoRooms(): Observable<VideoRooms> {
        return vipApi.getWonderfulLiveRooms(Any()).compose(HttpResultTransformer())
            .map { rooms: List<LiveRoomInfo> ->
                val (lives, others) = rooms.map {
                    Card(
                        it.getStatus(),
                        it.roomName,
                        it.getCover(),
                        null,
                        it.getTime(),
                        it.getUrl(),
                        it.roomId
                    )
                }.partition { it.type == Card.LIVE }
                VideoRooms(lives, others)
            }
            .onErrorResumeNext { e: Throwable ->
                Observable.just(VideoRooms(null, null))
            }
    }

    fun getCourses(): Observable<List<Course>> {
        return vipApi.getCourseInfo()
            .compose(HttpResultTransformer())
            .map { courses: List<CourseData> ->
                courses.map {
                    Course(it.courseCode, it.courseName, it.courseLevel, it.dataSource, it.coursePage, it.getUrl())
                }
            }
            .onErrorResumeNext { e: Throwable ->
                Observable.just(emptyList())
            }
    }

    /**
     * Requests play info for the given video id with the fixed "ALI" value, and uses the cover URL
     * and the play URL of the first play-info entry. Errors are not recovered here.
     */
    fun loadPlaybackVideo(vid: String): Observable<PlaybackVideoUI> {
        return vipApi.getPlaybackVideoInfo(PlaybackVideoReq("ALI", vid))
            .compose(HttpResultTransformer())
            .map {
                PlaybackVideoUI(
                    vid,
                    it.vodMediaBaseInfo?.coverURL,
                    it.vodPlayInfoList?.first()?.playUrl
                )
            }
    }

    /**
     * The three arguments are passed into the request as they are, nulls included.
     */
    fun getLivePlayback(liveId: String?, pageNo: Int?, pageSize: Int?): Observable<LivePlaybackWrapper> {
        val req = LivePlaybackRequest(liveId, pageNo, pageSize)
        return vipApi.getPlaybackLiveSessions(req)
            .compose(HttpResultTransformer())
    }

    /**
     * 最多取 6 条
     */
    fun getStrategies(): Observable<List<Strategy>> {
        // Reads the raw response body without HttpResultTransformer. Cards with no stock detail
        // are skipped, every detail becomes a Strategy that carries its card's today flag, and the
        // flattened list is cut to the first six; for example, two cards with four details each
        // give eight, and six are kept. If data or list is null, the mapper returns null, which
        // RxJava 2 treats as an error, so onErrorResumeNext turns that case into an empty list
        // too.
        return vipApi.getGoldVallyStrategy(System.currentTimeMillis() / 1000, -88888888, 0)
            .map {
                it.data
                    ?.list
                    ?.filter { card -> !card.stock_detail.isNullOrEmpty() }
                    ?.flatMap { card ->
                        card.stock_detail!!.map { sd ->
                            Strategy(sd.getId(), sd.getName(), sd.getCode(), sd.getDesc(), sd.getPrice(), card.isToady())
                        }
                    }?.let { all ->
                        all.subList(0, Math.min(all.size, 6))
                    }
            }
            .onErrorResumeNext { e: Throwable ->
                Observable.just(emptyList())
            }
    }

    /**
     * Uses no explicit avatar, so the avatar comes from userService when it is available.
     */
    fun getVipMember(): Observable<VIPMember> {
        return getUserVipMember()
    }

    /**
     * The explicit defaultAvatar wins over userService's avatar. Errors are not recovered here.
     */
    fun getUserVipMember(defaultAvatar: String? = null): Observable<VIPMember> {
        return vipApi.getUserInfo()
            .compose(HttpResultTransformer())
            .map { body ->
                var label: String? = null
                // levels keeps every vipLevel in server order, while label is the name of the
                // first entry whose level is strictly above the running maximum, which starts at
                // 0. For example, levels 1, 3, 3, 2 give the array [1, 3, 3, 2] and the label of
                // the first 3. If no level is above 0, label stays null.
                val levels: FloatArray? = body.userLevelDTOList?.let { grades ->
                    var max = 0f
                    grades.map {
                        if (max < it.vipLevel) {
                            max = it.vipLevel
                            label = it.vipLevelName
                        }
                        it.vipLevel
                    }.toFloatArray()
                }
                VIPMember(
                    body.shortUserCode,
                    body.nickname,
                    defaultAvatar ?: userService?.avatar,
                    label,
                    levels,
                    body.pausedStatus
                )
            }
    }

    /**
     * The endpoint returns one model, which is tagged as item type 3 with a fixed icon and name,
     * wrapped in a one-element list, and then given quotes.
     */
    private fun getStoneSelect(): Observable<List<RCJYRespModel>> {
        return vipApi.getStoneSelect(Any())
            .compose(HttpResultTransformer())
            .map { model: RCJYRespModel ->
                model.itemType = 3
                model.itemIcon = R.drawable.ic_rcjy_item_3
                model.itemName = "磐石严选"
                listOf(model)
            }.flatMap { newsList: List<RCJYRespModel> ->
                processSymbolsWithQuotes(newsList)
            }
    }

    /**
     * 可见组合的策略名合并为一条
     */
    private fun getPortfolioListWithReturns(): Observable<List<RCJYRespModel>> {
        // An empty response gives an empty list. Otherwise the names of all visible portfolios
        // (viewStatus == 0) are joined with "、" into one item of type 4, whose code is that of the
        // first visible portfolio. If none is visible, the single item is still produced, with an
        // empty title and a null code.
        return vipApi.getPortfolioListWithReturns(RCJYPortfolioReqModel())
            .compose(HttpResultTransformer())
            .map { resp: List<RCJYPortfolioRespModel> ->
                if (resp.isEmpty()) {
                    emptyList()
                } else {
                    val strategyName = resp
                        .filter { it.viewStatus == 0 }
                        .mapNotNull { it.strategyName }
                        .joinToString(separator = "、")
                    val model = RCJYRespModel()
                    model.itemType = 4
                    model.itemIcon = R.drawable.ic_rcjy_item_4
                    model.lastResType = 1
                    model.name = "量策有道"
                    model.title = strategyName
                    model.code = resp.firstOrNull { it.viewStatus == 0 }?.strategyCode
                    listOf(model)
                }
            }
    }

    /**
     * Tags every returned column item as type 1 with a fixed icon and name, then fills in quotes.
     * The model objects are mutated in place, not copied.
     */
    private fun getCasePublicColumn(): Observable<List<RCJYRespModel>> {
        return vipApi.getCasePublicColumn(Any())
            .compose(HttpResultTransformer())
            .map { resp: List<RCJYRespModel> ->
                resp.map { newsBean ->
                    newsBean.itemType = 1
                    newsBean.itemIcon = R.drawable.ic_rcjy_item_1
                    newsBean.itemName = "E投学苑"
                    newsBean
                }
            }
            .flatMap { newsList: List<RCJYRespModel> ->
                processSymbolsWithQuotes(newsList)
            }
    }

    /**
     * Same as the case column, but the items are tagged as type 2 with their own icon and name.
     */
    private fun getStrategyPublicColumn(): Observable<List<RCJYRespModel>> {
        return vipApi.getStrategyPublicColumn(ColumnReq())
            .compose(HttpResultTransformer())
            .map { resp: List<RCJYRespModel> ->
                resp.map { newsBean ->
                    newsBean.itemType = 2
                    newsBean.itemIcon = R.drawable.ic_rcjy_item_2
                    newsBean.itemName = "风口猎手"
                    newsBean
                }
            }.flatMap { newsList: List<RCJYRespModel> ->
                processSymbolsWithQuotes(newsList)
            }
    }

    /**
     * 为各条目中的股票补充行情
     */
    private fun <T : RCJYRespModel> processSymbolsWithQuotes(newsList: List<T>): Observable<List<T>> {
        // buildQuotingSymbolList runs on each model before its symbols are read, so symbols must
        // be ready by the time the list is flattened.
        val allSymbols = newsList.flatMap { model ->
            model.buildQuotingSymbolList()
            model.symbols ?: emptyList()
        }.toTypedArray()
        // Skips the quote call when no item carries symbols, returning the list unchanged.
        if (allSymbols.isEmpty()) {
            return Observable.just(newsList)
        }
        // One snapshot request for all items, with a 5-second limit. A timeout or error gives an
        // empty map, leaving every quote null. The same model objects are returned with their
        // symbols updated in place.
        return quoteApi.queryQuotesSnapshot(*allSymbols)
            .timeout(5, TimeUnit.SECONDS)
            .onErrorReturnItem(emptyMap())
            .map { quotes ->
                newsList.onEach { model ->
                    model.symbols?.forEach { stock ->
                        stock.quote = quotes[stock.symbol]
                    }
                }
            }
    }

    /**
     * Starts up to three requests on the io scheduler and zips them. Each request writes its own
     * piece into the shared research object from doOnNext, and the zip combiner ignores the zipped
     * values and returns that same object with the action list added. Because doOnNext runs before
     * each error fallback, a failed request leaves its field unset instead of overwriting it. The
     * circle request is added only for the research_circle entitlement; the column and information
     * requests are always added.
     */
    fun buildResearch(service: Service): Observable<Research> {
        val startTime = System.currentTimeMillis()
        val research = Research()
        val requests = mutableListOf<Observable<*>>()
        if (service.isAuthing("research_circle")) {
            requests.add(
                vipApi.getWatchCircles(System.currentTimeMillis() / 1000, -88888888)
                    .map {
                        // Only the first circle entry is shown, as a News with a title, time and
                        // URL. Missing data throws, and the fallback below then emits a blank News
                        // while research.circle stays unset.
                        it.data?.get(0)?.let { first ->
                            News(first.getTitle(), null, first.getTime(), first.getUrl())
                        }!!
                    }
                    .doOnNext {
                        log("-------Research投研圈 ${System.currentTimeMillis() - startTime}ms")
                        research.circle = it
                    }
                    .onErrorResumeNext { t: Throwable ->
                        Observable.just(News(null, null, null, null))
                    }
                    .subscribeOn(Schedulers.io())
            )
        }
        // The column entry is the first element of the response data. research.top is built
        // differently depending on lastResType.
        requests.add(
            vipApi.getStrategyColumnList(ColumnReq(Features.getID("column_ltxj")))
                .map { it.data[0] }
                .doOnNext { model ->
                    val titleUrl = Webs.concatBaseUrl("/ldx/public-policy?code=${model.code}")
                    // With lastResType 0, the subtitle is the first holding adjustment's time
                    // followed by its content, with newlines turned into spaces, and it links to
                    // the news anchor of the policy page. Otherwise it is the model's own time and
                    // title, linked to the information detail page for newsId. The time prefix
                    // ends in a space, or is empty when there is no time.
                    research.top = if (model.lastResType == 0) {
                        val first = model.lastAdjHoldList?.getOrNull(0)
                        val time = first?.createTime?.toDateTime()?.let { "$it " } ?: ""
                        RTop(
                            model.name,
                            titleUrl,
                            "${time}${first?.dynamicContent?.replace("\n", " ") ?: ""}",
                            Webs.concatBaseUrl("/ldx/public-policy?code=${model.code}&anchor=news")
                        )
                    } else {
                        val time = model.createTime?.toDateTime()?.let { "$it " } ?: ""
                        RTop(
                            model.name,
                            titleUrl,
                            "${time}${model.title}",
                            InformationHelper.detailUrl(model.newsId)
                        )
                    }
                }
                .onErrorReturn { RCJYRespModel() }
                .subscribeOn(Schedulers.io())
        )
        requests.add(
            informationApi.pageAuthPayInfos(InformationRequest(1, 3))
                .map { infosResp ->
                    val sdf = SimpleDateFormat("MM-dd\nHH:mm")
                    val today = sdf.format(Date()).substring(0, 5)
                    infosResp.data?.data?.map { info ->
                        val data = InfoUi(info)
                        // 当天的只显示时间
                        val time = info.publishTime?.let {
                            val date = sdf.format(it)
                            // An item published today keeps only the text after the newline. For
                            // example, "05-14\n09:30" on the 14th of May becomes "09:30"; other
                            // days keep both lines.
                            if (date.startsWith(today)) date.substring(6) else date
                        }
                        News(data.titleText, data.contentText, time, data.detailUrl)
                    } ?: emptyList()
                }
                .doOnNext {
                    log("-------Research资讯 ${System.currentTimeMillis() - startTime}ms")
                    research.information = it
                    // The "more" link depends on the research_news entitlement: users who hold it
                    // get the full information page, all others the column page.
                    research.informationMore = if (service.isAuthing("research_news"))
                        Webs.concatBaseUrl("/ldx/vip/information?navbar=0")
                    else
                        Webs.concatBaseUrl("/ldx/vip/column?code=vip_clsqzd&navbar=0")
                }
                .onErrorResumeNext { t: Throwable ->
                    Observable.just(emptyList())
                }
                .subscribeOn(Schedulers.io())
        )
        // Emits once every request in the list has emitted. Any error that escapes is replaced by
        // a fresh, empty Research, so data already gathered into the shared object is dropped.
        return Observable.zip(requests) { os ->
            log("-------Research All ${System.currentTimeMillis() - startTime}ms")
            research.apply {
                // Shortcut actions are added in this fixed order, each only when its entitlement
                // is present in the passed Service. The k-line link embeds the member number from
                // that Service.
                actions = mutableListOf<ActionItem>().apply {
                    if (service.isAuthing("853_stock_pool")) {
                        add(ActionItem(R.drawable.vip_research_853, R.string.vip_stocks_title,
                            Webs.concatBaseUrl("/ldx/stock/853c/index")))
                    }
                    if (service.isAuthing("risk_warning")) {
                        add(ActionItem(R.drawable.vip_research_warn, R.string.vip_research_function_warn,
                            Webs.concatBaseUrl("/ldx/earlyWarning/list")))
                    }
                    if (service.isAuthing("k_line_training")) {
                        add(ActionItem(R.drawable.vip_research_practise, R.string.vip_research_function_practise,
                            Webs.concatBaseUrl("/klinetraining/historyPattern?userId=${service.getMember()?.no}")))
                    }
                    if (service.isAuthing("intelligent_diagnosis_stocks")) {
                        add(ActionItem(R.drawable.vip_research_diagnosis, R.string.vip_research_function_diagnosis,
                            Webs.concatBaseUrl("/ldx/stock/diagnosis/index")))
                    }
                    if (service.isAuthing("tuoshuiyanbaovip")) {
                        add(ActionItem(R.drawable.vip_research_report, R.string.vip_research_function_report,
                            Webs.concatBaseUrl("/ldx/information/column?code=tuoshuiyanbaovip")))
                    }
                }
            }
        }.onErrorResumeNext { t: Throwable ->
            Observable.just(Research())
        }
    }

    /**
     * Each source turns its own error into an empty list, so one failing column does not hide the
     * others. The combined list keeps the order case, strategy, stone select, portfolio, and it is
     * recomputed whenever any source emits again.
     */
    fun getRcjyColumns(): Observable<List<RCJYRespModel>> {
        return Observable.combineLatest(
            getCasePublicColumn().onErrorReturn { emptyList() },
            getStrategyPublicColumn().onErrorReturn { emptyList() },
            getStoneSelect().onErrorReturn { emptyList() },
            getPortfolioListWithReturns().onErrorReturn { emptyList() },
            Function4 { caseList, strategyList, stoneList, portfolioList ->
                mutableListOf<RCJYRespModel>().apply {
                    if (caseList.isNotEmpty()) {
                        addAll(caseList)
                    }
                    if (strategyList.isNotEmpty()) {
                        addAll(strategyList)
                    }
                    if (stoneList.isNotEmpty()) {
                        addAll(stoneList)
                    }
                    if (portfolioList.isNotEmpty()) {
                        addAll(portfolioList)
                    }
                }.toList()
            }
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Builds one strategy's last adjustment. Each holding shows its ratio before and after with
     * two decimals, a missing ratio shows as "0.00"; for example, 12.5 and null give "12.50% -
     * 0.00%". createTime is read as epoch milliseconds. Any error yields an SGModel with all
     * fields null.
     */
    fun getPosition(): Observable<SGModel> {
        return vipApi.getLastAdjPortfolio(Any())
            .compose(HttpResultTransformer())
            .map { resp ->
                SGModel(resp.strategyCode, resp.strategyName, null)
                    .apply {
                        val show = SimpleDateFormat("yyyy.MM.dd HH:mm")
                        detailUrl = resp.getUrl()
                        this.list = resp.lastAdjHoldList?.map { sd ->
                            val beforeRatio = sd.beforeHoldingRatio?.let { String.format("%.2f", it) } ?: "0.00"
                            val afterRatio = sd.afterHoldingRatio?.let { String.format("%.2f", it) } ?: "0.00"
                            SGSymbol(
                                sd.stockName,
                                sd.stockCode,
                                "$beforeRatio% - $afterRatio%",
                                show.format(Date(sd.createTime))
                            ).apply {
                                detailUrl = sd.getUrl(resp.strategyCode)
                            }
                        }
                    }
            }.onErrorReturn { SGModel(null, null, null) }
    }

    /**
     * Same mapping as getPosition, but applied to every strategy in the response, each with its
     * own URLs. Any error yields an empty list.
     */
    fun getMultiLastAdjPortfolio(): Observable<List<SGModel>> {
        return vipApi.getMultiLastAdjPortfolio(Any())
            .compose(HttpResultTransformer())
            .map { resp ->
                resp.map { item ->
                    SGModel(item.strategyCode, item.strategyName, null)
                        .apply {
                            val show = SimpleDateFormat("yyyy.MM.dd HH:mm")
                            detailUrl = item.getUrl()
                            this.list = item.lastAdjHoldList?.map { sd ->
                                val beforeRatio = sd.beforeHoldingRatio?.let { String.format("%.2f", it) } ?: "0.00"
                                val afterRatio = sd.afterHoldingRatio?.let { String.format("%.2f", it) } ?: "0.00"
                                SGSymbol(
                                    sd.stockName,
                                    sd.stockCode,
                                    "$beforeRatio% - $afterRatio%",
                                    show.format(Date(sd.createTime))
                                ).apply {
                                    detailUrl = sd.getUrl(item.strategyCode)
                                }
                            }
                        }
                }
            }.onErrorReturn { emptyList() }
    }

    /**
     * 旧版文字直播间的消息与在线人数
     */
    fun getOldRoomMessages(rooms: List<TextRoom>): Observable<Map<String, TextRoom>> {
        // Collects only the rooms marked isOld into one list and sends a single pair of requests
        // for all of them: one for messages and one for online counts, each falling back to an
        // empty list. The passed TextRoom objects are updated in place and returned keyed by room
        // id.
        return Observable.fromIterable(rooms)
            .filter { it.isOld }
            .toList().toObservable()
            .flatMap { list ->
                val req = OldRoomsReq(requestCode = userService?.token, roomIdList = list.map { it.id })
                val msg: Observable<List<TextRoomInfo>> =
                    vipApi.getOldTextRoomMessages(req).compose(HttpResultTransformer())
                        .onErrorResumeNext { t: Throwable -> Observable.just(emptyList<TextRoomInfo>()) }
                val nums: Observable<List<TextRoomInfo>> =
                    vipApi.getOldTextRoomOnlineNum(req).compose(HttpResultTransformer())
                        .onErrorResumeNext { t: Throwable -> Observable.just(emptyList<TextRoomInfo>()) }
                Observable.zip(msg, nums, BiFunction { msgList, numList ->
                    mutableMapOf<String, TextRoom>().apply {
                        // Both responses are read by index, assuming each list holds one entry per
                        // old room in the same order as the request; a room beyond the end of the
                        // message list is left out of the result.
                        list.forEachIndexed { index, room ->
                            msgList.getOrNull(index)?.run {
                                room.messageList = messages
                                // A room without a matching online-count entry gets a count of 0
                                // instead of keeping its old value.
                                room.userCount = numList.getOrNull(index)?.onlineNum ?: 0
                                put(room.id, room)
                            }
                        }
                    }
                })
            }
    }

    /**
     * 权益、产品和直播间
     */
    fun getServiceWithProducts(userId: String?): Observable<Service> {
        // Starting from just(0) and flatMap delays creating the three requests until subscription.
        // The requests are zipped into one Service. Product and room failures fall back to empty
        // values; an entitlement failure gives an empty Features. Because loadAuthing is used,
        // each subscription also refreshes authCache.
        return Observable.just(0)
            .flatMap {
                val featureReq: Observable<Features> = loadAuthing()
                    .onErrorReturn { Features(emptySet()) }
                // Reads the raw body without HttpResultTransformer. Items from the list are marked
                // isNewSystem = true and the single legacy item false. Items that are not
                // authorised are skipped, and so are items already in the list by equals, which is
                // why a legacy item equal to a listed one is not added again.
                val prodReq: Observable<List<ProdItem>> = vipApi.getProductPermissions(userId)
                    .map {
                        mutableListOf<ProdItem>().apply {
                            it.data?.run {
                                roomAndProductList?.forEach { item ->
                                    if (!contains(item) && item.isAuthing()) {
                                        add(item.apply { isNewSystem = true })
                                    }
                                }
                                roomAndProduct?.also { item ->
                                    if (!contains(item) && item.isAuthing()) {
                                        add(item.apply { isNewSystem = false })
                                    }
                                }
                            }
                        }.toList()
                    }.onErrorResumeNext { t: Throwable ->
                        Observable.just(Collections.emptyList())
                    }
                val zxRoomsReq: Observable<VIPZXLiveData> = vipApi.getRoomPermission()
                    .compose(HttpResultTransformer())
                    .onErrorResumeNext { t: Throwable ->
                        Observable.just(VIPZXLiveData())
                    }
                return@flatMap Observable.zip(
                    featureReq,
                    prodReq,
                    zxRoomsReq,
                    Function3 { features, prods, zxRooms ->
                        Service().apply {
                            featureList = features
                            // endTime keeps only the text before the first space, so a value
                            // holding a date and a time is reduced to the date.
                            prodList = prods.map { product ->
                                Prod(
                                    product.productName,
                                    product.endTime?.let { it.split(" ")[0] },
                                    product.productLevel,
                                    product.isNewSystem,
                                    product.pausedStatus
                                )
                            }
                            // The room list is built in this order: chief packages, then public
                            // video packages de-duplicated by packageNo (the first one kept), then
                            // public text rooms, then simple rooms. Only the simple rooms can be
                            // marked live, when highlight is 1.
                            val chiefPackageList = zxRooms.chiefPackageList
                            val publicPackageList = zxRooms.publicPackageList
                            val roomSimpleDTOList = zxRooms.roomSimpleDTOList
                            val tempRoomList = mutableListOf<ZXLiveData>()
                            // 专属直播
                            chiefPackageList?.forEach { cr ->
                                val zx = ZXLiveData()
                                zx.name = cr.serviceName
                                zx.roomId = cr.referNo
                                zx.living = false
                                zx.url = cr.getUrl()
                                zx.isCZJYH = false
                                tempRoomList.add(zx)
                            }
                            val videoList = mutableListOf<ZXLiveData>()
                            val textList = mutableListOf<ZXLiveData>()
                            // 公共直播
                            publicPackageList?.forEach { cr ->
                                val zx = ZXLiveData()
                                zx.living = false
                                // Video packages carry a package number but no URL; text packages
                                // carry a URL. Only video packages are flagged isCZJYH.
                                if (cr.isVideoLive()) {
                                    zx.name = cr.packageName
                                    zx.isCZJYH = true
                                    zx.packageNo = cr.packageNo
                                    videoList.add(zx)
                                } else {
                                    zx.name = cr.serviceName
                                    zx.url = cr.getUrl()
                                    zx.isCZJYH = false
                                    textList.add(zx)
                                }
                            }
                            tempRoomList.addAll(videoList.distinctBy { it.packageNo })
                            tempRoomList.addAll(textList)
                            roomSimpleDTOList?.forEach { cr ->
                                val zx = ZXLiveData()
                                zx.name = cr.roomName
                                zx.roomId = cr.roomId
                                zx.living = cr.highlight == 1
                                zx.url = cr.getUrl()
                                zx.isCZJYH = false
                                tempRoomList.add(zx)
                            }
                            zxLiveDataList = tempRoomList
                        }
                    })
            }
    }

    /**
     * Drops the auth-detail entry whose cardCode is "tuoshuiyanbaovip". A null data block becomes
     * an empty InvestmentAuthData, as does a timeout after 5 seconds or any error, so the stream
     * always ends with one value and the completion log.
     */
    fun getInvestmentAuth(): Observable<InvestmentAuthData> {
        val startTime = System.currentTimeMillis()
        return vipApi.getColumnAuthInfo()
            .map {
                it.data?.apply {
                    queryAuthInfoDetailsDTOList = queryAuthInfoDetailsDTOList?.filter { item ->
                        !TextUtils.equals(item.cardCode, "tuoshuiyanbaovip")
                    }
                } ?: InvestmentAuthData()
            }
            .doOnNext {
                log("-------投资智囊库-栏目分组 ${System.currentTimeMillis() - startTime}ms")
            }
            .timeout(5L, TimeUnit.SECONDS)
            .onErrorResumeNext { e: Throwable ->
                log("-------投资智囊库错误: ${e.message}")
                Observable.just(InvestmentAuthData())
            }
            .doOnComplete { log("-------投资智囊库-最终完成") }
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取会员等级的天数，未登录时返回空列表
     */
    fun getLevelMembershipDuration(userId: String?, productLevel: String?, source: String?): Observable<List<LevelMembershipDuration>> {
        // A null userService also counts as logged out, so no request is made and an empty list is
        // returned.
        if (userService?.isLogin() != true) {
            return Observable.just(listOf())
        }
        return vipApi.getLevelMembershipDuration(userId, productLevel, source)
            .compose(HttpResultTransformer())
    }

    /**
     * Reads the raw body without HttpResultTransformer and only decrypts stream addresses; unlike
     * the other live loaders, it neither rounds times nor sorts. Failures yield an empty list.
     */
    fun getLiveTeacher(): Observable<List<TodayLiveData>> {
        return vipApi.getTeacherLiveList(Any())
            .map {
                decryptStreamUrls(it.data ?: emptyList())
            }
            .onErrorResumeNext { e: Throwable ->
                Observable.just(listOf<TodayLiveData>())
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Like getLiveTeacher, but it also rounds and sorts start times, and errors reach the caller.
     */
    fun getTeacherLiveRoomsRaw(): Observable<List<TodayLiveData>> {
        return vipApi.getTeacherLiveList(Any())
            .compose(HttpResultTransformer())
            .map {
                val decryptedList = decryptStreamUrls(it)
                processLiveData(decryptedList)
            }
    }

    /**
     * Decrypts and processes the elite list from the raw body, and falls back to an empty list on
     * error.
     */
    fun getLiveElite(): Observable<List<TodayLiveData>> {
        return vipApi.getEliteLiveList(Any())
            .map {
                val decryptedList = decryptStreamUrls(it.data ?: emptyList())
                processLiveData(decryptedList)
            }.onErrorResumeNext { e: Throwable ->
                Observable.just(listOf<TodayLiveData>())
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same processing as getLiveElite, but it goes through HttpResultTransformer and lets errors
     * reach the caller.
     */
    fun getEliteLiveRoomsRaw(): Observable<List<TodayLiveData>> {
        return vipApi.getEliteLiveList(Any())
            .compose(HttpResultTransformer())
            .map {
                val decryptedList = decryptStreamUrls(it)
                processLiveData(decryptedList)
            }
    }

    /**
     * 非 m3u8 的推流地址需要解密
     */
    private fun decryptStreamUrls(list: List<TodayLiveData>): List<TodayLiveData> {
        // Addresses containing "m3u8" are left as they are. Every other non-null address is
        // replaced by userService's decrypted value, or kept unchanged when userService is null or
        // returns null. The stream objects are changed in place and the same items are returned.
        return list.map { liveData: TodayLiveData ->
            liveData.liveSessionSimpleInfoDTO?.apply {
                liveStreamInfoList?.forEach { streamInfo ->
                    if (streamInfo.address?.contains("m3u8") != true) {
                        streamInfo.address = streamInfo.address?.let {
                            userService?.decrypt(it) ?: it
                        }
                    }
                }
            }
            liveData
        }
    }

    /**
     * 开始时间取整到秒并生成 HH:mm 文本
     */
    private fun processLiveData(list: List<TodayLiveData>): List<TodayLiveData> {
        // Returns the same empty list without creating a formatter.
        if (list.isEmpty()) return list
        val fmt = SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        )
        // Start times are truncated to whole seconds, so 1700000000123 becomes 1700000000000, and
        // formatted as HH:mm in the default locale and time zone. sortedBy puts items with a null
        // start time first.
        return list.map { item: TodayLiveData ->
            item.planStartTime?.let {
                val start = it / 1000 * 1000
                item.planStartTime = start
                item.planStartTimeStr = fmt.format(Date(start))
            }
            item
        }.sortedBy { it.planStartTime }
    }

    companion object {
        val INSTANCE: VipRepository = VipRepository()

        @JvmStatic
        fun getInstance(): VipRepository = INSTANCE
    }
}
