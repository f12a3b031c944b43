/*
 * Loads a member and, from that member's service, the content blocks of a VIP page. It fans out
 * parallel requests per block, keeps the non-empty results as ItemModule entries, sorts them and
 * publishes them through modulesPlot. Callers get each result from a Plot field or a returned
 * Plot, fed by RxJava observables that subscribe on the io scheduler. loadMembershipDurations only
 * returns real data after loadUser has set currentUser. loadStockPool only runs after
 * loadAllModules has posted a service with the stock pool feature. ServiceCache is shared by
 * loadAllModules and refreshStockPool, so a cached service can stand in for a fresh fetch.
 */
package com.telrobex.vip;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.quote.QuoteRecycler;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.repository.StockRepository;
import com.telrobex.vip.help.ServiceCache;
import com.telrobex.vip.model.PlaybackVideoUI;
import com.telrobex.vip.module.BoutiqueCourseModule;
import com.telrobex.vip.module.CZJYHModule;
import com.telrobex.vip.module.InvestmentModule;
import com.telrobex.vip.module.ItemModule;
import com.telrobex.vip.module.MasterTeacherLiveModule;
import com.telrobex.vip.module.NewsModule;
import com.telrobex.vip.module.RcjyModule;
import com.telrobex.vip.module.ResearchModule;
import com.telrobex.vip.module.RoomListModule;
import com.telrobex.vip.module.StockModule;
import com.telrobex.vip.module.StrategyGroupModule;
import com.telrobex.vip.module.StrategyModule;
import com.telrobex.vip.module.UserModule;
import com.telrobex.vip.module.VideoRoomsModule;
import com.telrobex.vip.module.WatchModule;
import com.telrobex.vip.repository.LevelMembershipDuration;
import com.telrobex.vip.repository.RCJYRespModel;
import com.telrobex.vip.repository.VipRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class VipCondition extends Condition {

    /**
     * Shared repository from VipRepository's companion getInstance; every network load and every
     * log line goes through it.
     */
    final VipRepository repository = VipRepository.Companion.getInstance();

    /**
     * Fed by loadUser, whose chain also sets currentUser and may start loading the modules.
     */
    public final Plot<VIPMember> userPlot = new Plot();

    /**
     * Fed by loadUserOnly, which emits the member without touching currentUser, the service or the
     * modules.
     */
    public final Plot<VIPMember> userLoadPlot = new Plot();

    /**
     * Receives each service from loadAllModules through postValue; loadStockPool reads it to check
     * the stock pool feature.
     */
    public final Plot<Service> servicePlot = new Plot();

    public final Plot<Features> serviceInfoPlot = new Plot();

    /**
     * Latest stock pool data from the polling chain in loadStockPool; its previous value is the
     * fallback when a tick is skipped or fails.
     */
    public final Plot<EFTs> stockPlot = new Plot();

    /**
     * Position of stockModule inside the current modules list, posted after each stock pool
     * refresh.
     */
    public final Plot<Integer> stockIndexPlot = new Plot();

    /**
     * Sorted page modules; refreshStockPool(false, ...) sets it to null.
     */
    public final Plot<List<ItemModule>> modulesPlot = new Plot();

    public final MutableLiveData<Integer> indexLiveData = new MutableLiveData<Integer>();

    private LifecycleOwner lifecycleOwner;

    /**
     * Set only inside loadUser's chain; loadMembershipDurations reads it to get the member number.
     */
    private VIPMember currentUser;

    /**
     * Stock Pool is special
     */
    private final StockModule stockModule = new StockModule();

    /**
     * Start of the latest loadUser call; the final END log of loadAllModules measures total time
     * from here.
     */
    private long startTime = 0;

    /**
     * Reset at the start of loadAllModules and again when the parallel loads start, so the
     * per-block logs show time since the fan-out began.
     */
    long moduleStartTime = System.currentTimeMillis();

    /**
     * Shared with each RcjyModule; stopStockLoad stops it, and refreshQuotes and the rcjy
     * completion step refresh it.
     */
    QuoteRecycler quoteRecycler = new QuoteRecycler(StockRepository.getInstance());

    public VipCondition(@NonNull Application application) {
        super(application);
    }

    //----------------------------------------------------------------------------------------------

    /**
     * Loads the user and, for VIP or paused members, all modules.
     */
    public void loadUser(boolean boo){
        // The START marker pairs with the END line logged when loadAllModules completes.
        log("================START=================");
        startTime = System.currentTimeMillis();
        // Cancels whatever subscription the plot holds before it subscribes the new one.
        userPlot.cancelSubscription();
        Observable<VIPMember> observable = repository.getVipMember()
                .doOnNext(user -> {
                    currentUser = user;
                    log("loadUser %s %sms", user.isVip(), System.currentTimeMillis() - startTime);
                    // Only VIP or paused members get modules; for any other member the chain just
                    // emits the member into userPlot.
                    if (user.isVip() || user.isPause())
                    {
                        // boo is passed through: when it is false and a service is cached,
                        // loadAllModules reuses the cached service instead of fetching.
                        loadAllModules(user,boo);
                    }
                })
                .doOnError(this::onUserLoadError)
                .subscribeOn(Schedulers.io());
        userPlot.subscribeSingle(observable);
    }

    //----------------------------------------------------------------------------------------------

    protected void log(String format, Object...arguments){
        // The arguments fill the format with String.format before it goes to the repository. For
        // example "loadUser %s %sms" with true and 120 gives "loadUser true 120ms".
        repository.log(String.format(format, arguments));
    }

    /**
     * 取消订阅
     */
    public void stopStockLoad(){
        // Stops both quote sources: the stock pool poll and the quote recycler that the rcjy
        // module uses.
        stockPlot.cancelSubscription();
        if (quoteRecycler!=null){
            quoteRecycler.stop();
        }
    }

    /**
     * @apiNote 刷新报价
     * */
    public void refreshQuotes(){
        if (quoteRecycler!=null){
            quoteRecycler.refresh(100);
        }
    }

    //--------------------------------------------------------------------------------------------//

    protected Plot<Map<String, TextRoom>> loadQuotesMap(List<TextRoom> roomBeans) {
        // Each call creates its own Plot, so every room list has a separate map of old messages,
        // keyed by String.
        Plot<Map<String, TextRoom>> plot = new Plot<>();

        Observable<Map<String, TextRoom>> observable = repository.getOldRoomMessages(roomBeans)
                .subscribeOn(Schedulers.io());
        plot.subscribeSingle(observable);

        return plot;
    }

    public Observable<List<LevelMembershipDuration>> loadMembershipDurations(String start,String end) {
        // Returns an empty list at once when no member has been loaded through loadUser, or when
        // the member number is empty or "-1". No request is made in that case.
        if (currentUser==null||TextUtils.isEmpty(currentUser.getNo())||"-1".equals(currentUser.getNo())){
            return Observable.just(new ArrayList<>());
        }
        return repository.getLevelMembershipDuration(currentUser.getNo(),start,end)
                .subscribeOn(Schedulers.io());
    }

    /**
     * load user only, not load any services or modules.
     */
    public void loadUserOnly(){
        // Cancels whatever subscription the plot holds before it subscribes the new one.
        userLoadPlot.cancelSubscription();
        Observable<VIPMember> observable = repository.getVipMember()
                .doOnError(this::onUserLoadError)
                .subscribeOn(Schedulers.io());
        userLoadPlot.subscribeSingle(observable);
    }

    /**
     * Only logs the error; doOnError still passes the error on to the plot's subscription.
     */
    private void onUserLoadError(Throwable e) throws Exception {
        log("loadUserError:%s", e.toString());
    }

    /**
     * The Disposable from subscribe is not kept, so this request cannot be cancelled from here; it
     * only writes the fetched service into ServiceCache.
     */
    @SuppressLint("CheckResult")
    public void refreshStockPool(boolean boo,String vipNo){
        // Passing false clears the cached service, cancels the module load and empties
        // modulesPlot, whatever vipNo is.
        if (!boo){
            ServiceCache.Companion.setCachedService(null);
            modulesPlot.cancelSubscription();
            modulesPlot.setValue(null);
            return;
        }
        // An empty number or "-1" means there is no member to fetch for, so the cache is left as
        // it is.
        if (TextUtils.isEmpty(vipNo)||vipNo.equals("-1")) {
            return;
        }
        repository.getServiceWithProducts(vipNo)
                .subscribeOn(Schedulers.io())
                .subscribe(ServiceCache.Companion::setCachedService,
                        throwable -> log("refreshStockPool error:%s", throwable.toString()));
    }


    //----------------------------------stock-----------------------------------------------------

    /**
     * Polls the stock pool; outside 9:00 - 16:00 the last loaded value is reused.
     */
    protected void loadStockPool(int interval) {
        // Depends on loadAllModules having posted the service first; with no service, or a service
        // without the stock pool feature, nothing is polled.
        Service service = servicePlot.getValue();
        if (service==null||!service.hasFeature("853_stock_pool"))
            return;

        // Cancels any earlier poll before the new chain is subscribed.
        stockPlot.cancelSubscription();

        // Used to round the current time down to local midnight: formatting as a date and parsing
        // it back drops the time of day.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMdd");
        // Each tick from QuoteUtils.pollDuringTrading runs the flatMap below; the arguments are
        // the "EFT" tag, the caller's interval and 3000.
        Observable<EFTs> observable = QuoteUtils.pollDuringTrading("EFT", interval, 3000L)
                .flatMap(aLong -> {
                    // Captured at each tick; it is the value this tick falls back on.
                    EFTs eftsValue = stockPlot.getValue();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Milliseconds since local midnight. At 10:30 this is 37,800,000, which lies
                    // in the range checked below.
                    long nowTime = currentTimeMillis
                            - dataFormat.parse(dataFormat.format(new Date(currentTimeMillis))).getTime();
                    // The window is from 32,400,000 ms (9:00) inclusive to 57,600,000 ms (16:00)
                    // exclusive.
                    boolean duringTrading = nowTime >= 9 * 3600000 && nowTime < 16 * 3600000;
                    // Outside the window the last value is emitted again and nothing is fetched;
                    // before the first value exists, a fetch is made anyway.
                    if (!duringTrading&&eftsValue!=null)
                        return Observable.just(eftsValue);
                    return repository.getLabelGroups()
                            .doOnNext(new Consumer<EFTs>() {
                                @Override
                                public void accept(EFTs efts) throws Exception {
                                    // Writes the new data into the shared module instance so the
                                    // row already in the list shows it.
                                    stockModule.setData(efts);
                                    List<ItemModule> value = modulesPlot.getValue();
                                    if (value == null || value.isEmpty())
                                        return;
                                    // Reports the row position only when the stock module is in
                                    // the current list, for example index 1 right after UserModule
                                    // when nothing sorts ahead of it.
                                    int indexOf = value.indexOf(stockModule);
                                    if (indexOf >= 0 && indexOf < value.size())
                                        stockIndexPlot.postValue(indexOf);
                                }
                            })
                            .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends EFTs>>() {
                                @Override
                                public ObservableSource<? extends EFTs> apply(Throwable throwable) throws Exception {
                                    // A failed fetch repeats the last value when there is one;
                                    // with no earlier value the error reaches stockPlot.
                                    return eftsValue != null ? Observable.just(eftsValue) : Observable.error(throwable);
                                }
                            });
                })
                .subscribeOn(Schedulers.io());
        stockPlot.subscribeSingle(observable);
    }


    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    //------服务信息----
    public void loadServiceInfo(boolean boo) {
        // false clears the repository's auth cache and loads nothing.
        if (!boo){
            repository.clearAuthCache();
            return;
        }
        // A load already held by serviceInfoPlot is not started again, so repeated true calls
        // share one request.
        if (serviceInfoPlot.hasSubscription())
            return;
        Observable<Features> observableSub = repository.loadAuthing()
                .subscribeOn(Schedulers.io());
        serviceInfoPlot.subscribeSingle(observableSub);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    //----------------------------------------------------------------------------------------------

    protected void loadAllModules(VIPMember member,boolean boo) {
        // Logs whether a member was given; a null member ends the call here.
        log("loadAllModule user=%s",member!=null);
        if (member == null)
            return;

        // Cancels any earlier module load before the new chain is subscribed.
        modulesPlot.cancelSubscription();

        moduleStartTime = System.currentTimeMillis();

        // Synchronized because each block's doOnNext runs on its own io thread, and those threads
        // add to this list at the same time.
        final List<ItemModule> modules = Collections.synchronizedList(new ArrayList<>());
        Service cachedService = ServiceCache.Companion.getCachedService();
        log("loadAllModule 缓存的Service =%s",cachedService);
        // A cached service is reused only when boo is false; boo true, or an empty cache, fetches
        // the service for the member number.
        Observable<Service> observable = (cachedService!=null&&!boo)?
                Observable.just(cachedService):this.repository.getServiceWithProducts(member.getNo());
        // When the cached copy is used, refreshStockPool fetches a fresh service in the background
        // to replace it in the cache for later calls.
        if (cachedService!=null&&!boo)
            refreshStockPool(true,member.getNo());
        Observable<List<ItemModule>> observableModules = observable
            .doOnNext(service -> {
               log("loadAllModule service OK %sms", System.currentTimeMillis() - moduleStartTime);
               // Writes the service to the cache and posts it before any block loads, so
               // loadStockPool can find it in servicePlot.
               ServiceCache.Companion.setCachedService(service);
               service.setMember(member);
                servicePlot.postValue(service);
                // UserModule is added for every service, and the stock module only when the stock
                // pool feature is present.
                modules.add(new UserModule(VipCondition.this).withService(service,service));
                // The stock pool is the one module kept for the page's life; loadStockPool fills it.
                if (service.hasFeature("853_stock_pool"))
                    modules.add(stockModule.withService(service, stockPlot.getValue()));
            })
            .flatMap(new Function<Service, ObservableSource<Service>>() {
                @Override
                public ObservableSource<Service> apply(Service service) throws Exception {
                    moduleStartTime = System.currentTimeMillis();
                    List<Observable<?>> list = new ArrayList<>();
                    // Blocks that do not depend on a feature are always requested: research,
                    // investment auth, rcjy columns, teacher lives and elite lives. The other
                    // blocks depend on a service feature. Each source gets a default through
                    // switchIfEmpty, because zip ends without emitting when any source is empty,
                    // and then the sort and publish step would never run.
                    list.add(repository.buildResearch(service)
                            .switchIfEmpty(Observable.just(new Research()))
                            .doOnNext(research -> {
                                // One research result can add two modules, news and research, each
                                // only when its part is not empty.
                                if (!research.isNewsEmpty())
                                    modules.add(new NewsModule().withService(service, research.getNews()));
                                if (!research.isResearchEmpty()){
                                    modules.add(new ResearchModule().withService(service, research));
                                    log("---loadAllModule function:%s %sms","Research_all", System.currentTimeMillis() - moduleStartTime);
                                }
                            })
                            .subscribeOn(Schedulers.io()));
                    list.add(repository.getInvestmentAuth()
                            .switchIfEmpty(Observable.just(new InvestmentAuthData()))
                            .doOnNext(investmentAuthData -> {
                                if (investmentAuthData == null)
                                    investmentAuthData = new InvestmentAuthData();
                                // isAuth may be null; the investment module is added only for an
                                // explicit true.
                                boolean f = investmentAuthData.isAuth() != null && investmentAuthData.isAuth();
                                if (f)
                                    modules.add(new InvestmentModule().withService(service, investmentAuthData));
                            })
                            .doOnComplete(() -> log("---loadAllModule function:%s %sms", "投资智囊库", System.currentTimeMillis() - moduleStartTime))
                            .subscribeOn(Schedulers.io()));
                    list.add(repository.getRcjyColumns()
                            .switchIfEmpty(Observable.just(Collections.emptyList()))
                            .doOnNext(rcjys -> {
                                // Stored so the completion step can tell whether any columns
                                // arrived and the quotes need a refresh.
                                rcjyList = rcjys;
                                if (rcjys.isEmpty())
                                    return;
                                modules.add(new RcjyModule(VipCondition.this, quoteRecycler).withService(service, rcjys));
                            })
                            .doOnComplete(()->{
                                if (rcjyList!=null&&!rcjyList.isEmpty()){
                                    quoteRecycler.refresh(100);
                                }
                                log("---loadAllModule function:%s %sms", "睿策精研", System.currentTimeMillis() - moduleStartTime);
                            }).subscribeOn(Schedulers.io()));
                    list.add(repository.getLiveTeacher()
                            .switchIfEmpty(Observable.just(Collections.emptyList()))
                            .doOnNext(lives -> {
                                if (lives.isEmpty())
                                    return;
                                modules.add(new MasterTeacherLiveModule(VipCondition.this).withService(service, lives));
                            })
                            .doOnComplete(() -> log("---loadAllModule function:%s %sms", "名师直播", System.currentTimeMillis() - moduleStartTime))
                            .subscribeOn(Schedulers.io()));
                    list.add(repository.getLiveElite()
                            .switchIfEmpty(Observable.just(Collections.emptyList()))
                            .doOnNext(lives -> {
                                if (lives.isEmpty())
                                    return;
                                modules.add(new CZJYHModule().withService(service, lives));
                            })
                            .doOnComplete(() -> log("---loadAllModule function:%s %sms", "财智精英荟", System.currentTimeMillis() - moduleStartTime))
                            .subscribeOn(Schedulers.io()));
                    if (service.hasFeature("smart_stake")) {
                        list.add(repository.getOptionals()
                                .switchIfEmpty(Observable.just(Collections.emptyList()))
                                .doOnNext(news -> {
                                    log("---loadAllModule function(NEXT:%s):%s %sms",news.size(),"smart_stake", System.currentTimeMillis() - moduleStartTime);
                                    if (news.isEmpty())
                                        return;
                                    modules.add(new WatchModule().withService(service, news));
                                })
                                .doOnComplete(() -> log("---loadAllModule function:%s %sms", "smart_stake", System.currentTimeMillis() - moduleStartTime))
                                .subscribeOn(Schedulers.io()));
                    }
                    if (service.hasFeature("text_live")) {
                        list.add(repository.getTextRooms()
                                .switchIfEmpty(Observable.just(Collections.emptyList()))
                                .doOnNext(roomBeans -> {
                                    if (roomBeans.isEmpty())
                                        return;
                                    modules.add(new RoomListModule().withService(service, roomBeans));

                                    // Starts loading the old messages for these rooms; the
                                    // resulting plot is shared by all the rooms in the list.
                                    final Plot<Map<String, TextRoom>> mapPlot = loadQuotesMap(roomBeans);

                                    for (TextRoom roomBean: roomBeans) {
                                        // Only subscribable rooms get a subscriber; it registers
                                        // each observer on the shared plot with observeForever.
                                        if (roomBean.isSubscribable())
                                            roomBean.setSubscriber(new ObserverSubscriber() {
                                                @Override
                                                public void subscribe(@NotNull Observer<Map<String, TextRoom>> observer) {
                                                    mapPlot.observeForever(observer);
                                                }
                                            });
                                    }
                                })
                                .doOnComplete(() -> log("---loadAllModule function:%s %sms", "text_live", System.currentTimeMillis() - moduleStartTime))
                                .subscribeOn(Schedulers.io()));
                    }
                    if (service.hasFeature("video_live")) {
                        list.add(repository.getVideoRooms()
                                .switchIfEmpty(Observable.just(new VideoRooms(null, null)))
                                .doOnNext(rooms -> {
                                    if (rooms.isEmpty())
                                        return;
                                    modules.add(new VideoRoomsModule().withService(service, rooms));
                                })
                                .doOnComplete(() -> log("---loadAllModule function:%s %sms", "video_live", System.currentTimeMillis() - moduleStartTime))
                                .subscribeOn(Schedulers.io()));
                    }
                    if (service.hasFeature("stock_stratgy")) {
                        list.add(repository.getStrategies()
                                .switchIfEmpty(Observable.just(Collections.emptyList()))
                                .doOnNext(strategies -> {
                                    if (strategies.isEmpty())
                                        return;
                                    modules.add(new StrategyModule().withService(service, strategies));
                                })
                                .doOnComplete(() -> log("---loadAllModule function:%s %sms", "stock_stratgy", System.currentTimeMillis() - moduleStartTime))
                                .subscribeOn(Schedulers.io()));
                    }
                    if (service.hasFeature("boutique_course")||service.hasFeature("master_course")) {
                        list.add(repository.getCourses()
                                .switchIfEmpty(Observable.just(Collections.emptyList()))
                                .doOnNext(new Consumer<List<Course>>() {
                                    @Override
                                    public void accept(List<Course> courses) {
                                        if (courses.isEmpty())
                                            return;
                                        // Courses split into three groups. A course with vipFlag 1
                                        // goes to the intense group when its courseType is 2, and
                                        // to the VIP normal group otherwise. A course with a null
                                        // or other vipFlag goes to the normal group.
                                        List<Course> wxNormal = new ArrayList<>();
                                        List<Course> wxPostVipNormal = new ArrayList<>();
                                        List<Course> wxPostVipIntense = new ArrayList<>();
                                        for ( Course course : courses) {
                                            if ( course.getVipFlag() != null && course.getVipFlag() == 1){
                                                if ( course.getCourseType() == 2){
                                                    wxPostVipIntense.add(course);
                                                }else {
                                                    wxPostVipNormal.add(course);
                                                }
                                            }else {
                                                wxNormal.add(course);
                                            }
                                        }
                                        // The order is normal, then VIP intense, then VIP normal.
                                        // For example, A(flag null), B(flag 1, type 1), C(flag 1,
                                        // type 2) give A, C, B.
                                        List<Course> courses2 = new ArrayList<Course>(wxNormal);
                                        courses2.addAll(wxPostVipIntense);
                                        courses2.addAll(wxPostVipNormal);
                                        modules.add(new BoutiqueCourseModule().withService(service, courses2));
                                    }
                                })
                                .doOnComplete(() -> log("---loadAllModule function:%s %s %sms", "boutique_course","master_course", System.currentTimeMillis() - moduleStartTime))
                                .subscribeOn(Schedulers.io()));
                    }
                    if (service.hasFeature("group_stratgy")) {
                        list.add(repository.getMultiLastAdjPortfolio()
                                .switchIfEmpty(Observable.just(new ArrayList<>()))
                                .doOnNext(sgModels -> {
                                    if (sgModels.isEmpty())
                                        return;
                                    modules.add(new StrategyGroupModule().withService(service, sgModels));
                                })
                                .doOnComplete(() -> log("---loadAllModule function:%s %sms", "group_stratgy", System.currentTimeMillis() - moduleStartTime))
                                .subscribeOn(Schedulers.io()));
                    }
                    log("+++loadAllModule function start======================= ");
                    // zip waits for every block source to emit once, then passes the service on.
                    // An error in any block fails the whole chain, which is logged by doOnError
                    // further down.
                    return Observable
                            .zip(list, objects -> {
                               log("+++loadAllModule function ZIP%sms", System.currentTimeMillis() - moduleStartTime);
                                return service;
                            })
                            .subscribeOn(Schedulers.io());
                }
            })
            .map(service -> {
                log("+++loadAllModule function SORT%sms", System.currentTimeMillis() - moduleStartTime);
                // Orders modules by getMaxLevel, lowest first; maxLevels 3, 1, 2 become 1, 2, 3.
                // This runs after zip, so all the additions have finished.
                Collections.sort(modules, new Comparator<ItemModule>() {
                    @Override
                    public int compare(ItemModule o1, ItemModule o2) {
                        return o1.getMaxLevel() < o2.getMaxLevel() ? -1 : 1;
                    }
                });
                return modules;
            })
            .subscribeOn(Schedulers.io())
            .doOnError(throwable -> log("loadAllModule. loadModuleError:%s", throwable.toString()))
            .doOnComplete(() -> {
                log("+++loadAllModule function end=======================%sms", System.currentTimeMillis() - moduleStartTime);
                log("================END=================%sms", System.currentTimeMillis() - startTime);
            });
        // Everything above runs only once modulesPlot subscribes this chain.
        modulesPlot.subscribeSingle(observableModules);
    }

    /**
     * Latest rcjy columns, set by the rcjy block in loadAllModules.
     */
    List<RCJYRespModel> rcjyList;

    /**
     * Each call returns a new Plot fed by the repository's playback load for that room id.
     */
    public Plot<PlaybackVideoUI> loadPlaybackVideos(String roomId) {
        Plot<PlaybackVideoUI> plot = new Plot<>();

        Observable<PlaybackVideoUI> observable = repository.loadPlaybackVideo(roomId)
                .subscribeOn(Schedulers.io());
        plot.subscribeSingle(observable);

        return plot;
    }

}
