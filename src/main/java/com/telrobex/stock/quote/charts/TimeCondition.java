/*
 * Builds the indicator options shown with a time chart for the current user type and login state,
 * and holds the chart orientation. observeUser stores the user type, then on each user ID change
 * rekeys the primary and secondary option caches and calls loadIndexOptions. That method posts a
 * local default list to indexOptions at once. On an io thread it then builds a full option map,
 * marks authorized options by matching keys to server permission codes, filters them by login and
 * VIP state, and sorts them into indexOptionsLoad. The "qlhj" type skips the permission and
 * filtering steps.
 */
package com.telrobex.stock.quote.charts;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.Logger2;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.common.OptionStore;
import com.telrobex.stock.index.CustomIndex;
import com.telrobex.stock.index.IndexOption;
import com.telrobex.stock.index.StockIndexOptions;
import com.telrobex.stock.model.IndexOnlineConfig;
import com.telrobex.stock.quote.QuoteCondition;
import com.telrobex.stock.repository.dianzheng.DZRepository;
import com.telrobex.stock.repository.model.IndexAuth;
import com.telrobex.stock.repository.tonglian.TLRepository;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stock.UserSession;

import io.reactivex.functions.Function;

import com.sankuai.waimai.router.Router;

import com.obrerix.ikvstockchart.entry.EntrySet;

public class TimeCondition extends QuoteCondition {

    public final Plot<EntrySet> priceSeries = new Plot<>();
    public final Plot<EntrySet> volumeSeries = new Plot<>();

    /*是否横屏*/
    public final MutableLiveData<Boolean> landscape = new MutableLiveData<>();

    /*指标可供选择的配置*/
    public final Plot<List<IndexOption>> indexOptionsLoad = new Plot<>();

    /**
     * Receives the immediate default list posted by loadIndexOptions, separate from the
     * asynchronous filtered list delivered through indexOptionsLoad.
     */
    public final Plot<List<IndexOption>> indexOptions = new Plot<>();

    /*主图指标缓存*/
    protected final OptionStore primaryIndexCache = new OptionStore();

    /*副图指标缓存*/
    protected final OptionStore secondaryIndexCache = new OptionStore();

    /**
     * Used when the permission request fails and the empty default is substituted.
     */
    private final Logger2 logger = Logger2.create("指标请求");
    /**
     * 用户类型，用于缓存指标的key前缀,不同用户类型存储的主图，副图分别不同
     */
    protected String userType = "U";
    /**
     * Looked up from the router under "stock_user" in the constructor; the filtering step keeps
     * every option untouched when this is null.
     */
    protected UserSession userSession;

    public TimeCondition(@NonNull Application application) {
        super(application);
        userSession = Router.getService(UserSession.class, "stock_user");
        // Each cache gets its fallback rule from StockIndexOptions: createGroupRule for the
        // primary chart and createMaVolGroupRule for the secondary one.
        this.primaryIndexCache.setFallbackProvider(StockIndexOptions.createGroupRule());
        this.secondaryIndexCache.setFallbackProvider(StockIndexOptions.createMaVolGroupRule());
    }

    /**
     * 观察用户登录事件，缓存主图，副图指标对象
     */
    public void observeUser(final LifecycleOwner lifecycleOwner, String userType) {
        // Stored before observing so that loadIndexOptions, run from the observer, picks its
        // branch by this type.
        this.userType = userType;
        this.userSession.getUserIdLive().observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String userID) {
                LogUtils.logDefault("Condition userIDLive=[%s]", userID);
                //主图指标使用用户类型为缓存key
                primaryIndexCache.setPrefixAndUser(TimeCondition.this.userType, userID);
                // The secondary cache appends T to the user type, e.g. type "U" gives prefix "UT",
                // so secondary selections are kept apart from primary ones stored under "U" for
                // the same user ID.
                secondaryIndexCache.setPrefixAndUser(String.format("%sT", TimeCondition.this.userType), userID);
                // A BaseActivity owner serves as the context; any other owner, such as a fragment,
                // falls back to the Application.
                loadIndexOptions(lifecycleOwner instanceof BaseActivity ? (BaseActivity) lifecycleOwner : getApplication());
            }
        });
    }


    /**
     * The option map passed in is changed in place (auth flag and name) before being flattened
     * into a filtered list sorted by sort.
     */
    protected Observable<List<IndexOption>> loadAuthorizedIndexes(Context context, final Map<String, IndexOption> indexOptionMap) {
        return repository.getIndexAuths().map(new Function<List<IndexAuth>, Map<String, IndexAuth>>() {
            @Override
            public Map<String, IndexAuth> apply(List<IndexAuth> authList) throws Exception {
                // Indexes permissions by code; a later entry with the same code replaces an
                // earlier one.
                Map<String, IndexAuth> map = new HashMap<>();
                for (IndexAuth indexAuth : authList) {
                    map.put(indexAuth.code, indexAuth);
                }
                return map;
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Map<String, IndexAuth>>>() {
            @Override
            public ObservableSource<? extends Map<String, IndexAuth>> apply(Throwable throwable) throws Exception {
                logger.debug("指标权限  onErrorResumeNext throwable = %s", throwable.toString());
                // On any request failure no code is authorized, so only the login and VIP rules
                // further down can grant authorization.
                return Observable.just(Collections.<String, IndexAuth>emptyMap());//默认权限
            }
        }).map(new Function<Map<String, IndexAuth>, Map<String, IndexOption>>() {
            @Override
            public Map<String, IndexOption> apply(Map<String, IndexAuth> indexAuthMap) throws Exception {
                // Rebuilt from runtime config on every emission.
                HashMap<String, IndexOnlineConfig> onlineConfigMap = getOnlineConfigMap();
                Iterator<String> iterator = indexOptionMap.keySet().iterator();
                String code = null;
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    //优先使用所配code查权限,如果在线配置没有再通过并映射表code查权限
                    IndexOnlineConfig indexCOnfig = onlineConfigMap.get(key);
                    // The online config's code is used first; getIndexCodeMapping is consulted
                    // only when the key has no online config or that config's code is null.
                    if (indexCOnfig != null && indexCOnfig.getCode() != null) {
                        code = indexCOnfig.getCode();
                    } else {
                        code = TimeCondition.this.getIndexCodeMapping().get(key);
                    }
                    IndexAuth indexAuth = indexAuthMap.get(code);
                    if (indexAuth != null) {
                        // Only options whose key maps to a non-null value in the map are updated.
                        IndexOption indexOption = indexOptionMap.get(key);
                        if (indexOption != null) {//设置已授权
                            indexOption.setAuth(true);
                            //取出在线配置中的指标名称进行设置
                            if (indexCOnfig == null || indexCOnfig.getName() == null || TextUtils.isEmpty(indexCOnfig.getName().trim())) {
                                indexOption.setName(CustomIndex.getLabel(key));
                            } else {
                                indexOption.setName(indexCOnfig.getName());
                            }
                        }
                    }
                }
                return indexOptionMap;
            }
        }).map(new Function<Map<String, IndexOption>, List<IndexOption>>() {
            @Override
            public List<IndexOption> apply(Map<String, IndexOption> indexMap) throws Exception {
                List<IndexOption> rslt = new ArrayList<>();

                for (IndexOption indexOption : indexMap.values()) {
                    // Without a session, every option is kept with its flags as the permission
                    // step left them.
                    if (userSession == null) {
                        rslt.add(indexOption);
                        continue;
                    }
                    //过滤逻辑
                    if (userSession.isLoggedIn()) {
                        //1.已登录，设置为可用
                        indexOption.setValid(true);
                        //2.授权过滤
                        //2.1.登录即授权的指标
                        if (indexOption.isAuthWithLogin()) {
                            // For a logged-in user, login-granted options are authorized whatever
                            // the server permission result was.
                            if (!indexOption.isAuth()) {
                                indexOption.setAuth(true);
                            }
                        }
                        //2.2.根据会员状态
                        if (userSession.isVip()) {
                            //会员即授权的指标
                            if (indexOption.isAuthWithVip()) {
                                // This VIP grant runs before the hide check below reads isAuth, so
                                // VIP-granted options are never hidden by it.
                                if (!indexOption.isAuth()) {
                                    indexOption.setAuth(true);
                                }
                            }
                            //不可见
                            if (indexOption.isHideWithoutAuth() && !indexOption.isAuth()) {
                                // A VIP still does not see hide-without-auth options that neither
                                // the server nor the login or VIP rules authorized.
                                continue;
                            }
                        } else {//非会员
                            //不可见
                            if (indexOption.isHideWithoutVip()) {
                                // A logged-in non-VIP loses every hide-without-VIP option,
                                // authorized or not.
                                continue;
                            }
                        }
                    } else {//未登录
                        //1.需要登录的指标不可用
                        indexOption.setValid(!indexOption.isNeedLogin());
                        //2.不可见
                        if (indexOption.isHideWithoutLogin()) {
                            // A logged-out user sees need-login options as not valid and loses
                            // hide-without-login options. Auth flags from the server step stay as
                            // they were set.
                            continue;
                        }
                    }
                    rslt.add(indexOption);
                }

                // Ascending by sort; Collections.sort is stable, so equal sort values keep the
                // order in which the map's values were visited.
                Collections.sort(rslt, new Comparator<IndexOption>() {
                    @Override
                    public int compare(IndexOption o1, IndexOption o2) {
                        int sort1 = o1.sort;
                        int sort2 = o2.sort;
                        return sort1 == sort2 ? 0 : sort1 > sort2 ? 1 : -1;
                    }
                });
                return rslt;
            }
        });
    }


    protected Observable<List<IndexOption>> loadAllIndex(Context context) {
        // Used for the "qlhj" type: every option from buildSjnxOptions, sorted ascending by sort,
        // with no permission request and no login or VIP filtering.
        return Observable.just(StockIndexOptions.buildSjnxOptions(context))
                .map(new Function<Map<String, IndexOption>, List<IndexOption>>() {
                    @Override
                    public List<IndexOption> apply(Map<String, IndexOption> stringIndexOptionMap) throws Exception {
                        List<IndexOption> indexOptions = new ArrayList<>(stringIndexOptionMap.values());

                        Collections.sort(indexOptions, (IndexOption o1, IndexOption o2) -> Integer.compare(o1.sort, o2.sort));

                        return indexOptions;
                    }
                });
    }


    public OptionStore getPrimaryIndexCache() {
        return primaryIndexCache;
    }

    public OptionStore getSecondaryIndexCache() {
        return secondaryIndexCache;
    }

    /**
     * A null value, before setPortrait is first called, reads as portrait.
     */
    public boolean isLandscape() {
        Boolean value = landscape.getValue();
        return value != null ? value.booleanValue() : false;
    }

    public void loadIndexOptions(Context context) {
        // A null or empty userType falls back to "U".
        String tempUserType = "U";
        if (!TextUtils.isEmpty(this.userType)) {
            tempUserType = this.userType;
        }
        LogUtils.logDefault("####loadIndexOptionsWithUser start:%s", tempUserType);
        // Posted at once so the chart has options before the asynchronous load finishes.
        // "ETF_DETAIL" gets volume options and every other type gets minute options.
        if ("ETF_DETAIL".equals(tempUserType)) {
            indexOptions.postValue(StockIndexOptions.buildVolumeOptions(context));
        } else {
            indexOptions.postValue(StockIndexOptions.buildMinuteOptions(context));
        }
        indexOptionsLoad.cancelSubscription();
        // Wrapping the type in just and flatMap defers building the option map and starting the
        // permission request until subscription, so both run on the io scheduler.
        Observable<List<IndexOption>> indexOptionListObservable = Observable.just(tempUserType)
                .flatMap(new Function<String, ObservableSource<List<IndexOption>>>() {
                    @Override
                    public ObservableSource<List<IndexOption>> apply(String s) throws Exception {
                        if ("qlhj".equals(s)) {
                            return loadAllIndex(context);
                        } else {
                            Map<String, IndexOption> map;
                            // ETF detail starts from buildDkwxxOptions and other types from
                            // buildIndexOptions; both then pass through the permission and login
                            // filtering.
                            if ("ETF_DETAIL".equals(s)) {//etf默认指标设置
                                map = StockIndexOptions.buildDkwxxOptions(context);
                            } else {//其他初始化所有指标
                                map = StockIndexOptions.buildIndexOptions(context);
                            }
                            return loadAuthorizedIndexes(context, map);
                        }
                    }
                })
                .subscribeOn(Schedulers.io());
        // The filtered, sorted list is delivered through indexOptionsLoad, not through
        // indexOptions.
        indexOptionsLoad.subscribeSingle(indexOptionListObservable);
    }

    /**
     * Keys the IndexKeyMappingCode runtime config by each entry's key, with a later duplicate key
     * replacing an earlier one. Any exception while iterating, a null list included, is swallowed,
     * and the map keeps the entries added before it.
     */
    public HashMap<String, IndexOnlineConfig> getOnlineConfigMap() {
        List<IndexOnlineConfig> configs = com.telrobex.platform.Runtime.getInstance().getConfigValue("IndexKeyMappingCode", new TypeToken<List<IndexOnlineConfig>>() {
        });
        HashMap<String, IndexOnlineConfig> onlineConfigHashMap = new HashMap<>();
        try {
            for (int i = 0; i < configs.size(); i++) {
                onlineConfigHashMap.put(configs.get(i).getKey(), configs.get(i));
            }
        } catch (Exception e) {
        }
        return onlineConfigHashMap;
    }

    /**
     * 获取指标key 到code映射
     */
    public HashMap<String, String> getIndexCodeMapping() {
        // Merged in order, so for a key present in several maps, the old indicator map wins over
        // the second repository map, which wins over the first.
        HashMap<String, String> rslt = new HashMap<>();
        Map<String, String> map1 = DZRepository.Companion.getIndicatorCodeMap();
        Map<String, String> map2 = TLRepository.Companion.getCodeMap();
        // Which old indicator map is used depends on whether the runtime is in debug mode.
        Map<String, String> map3 = DZRepository.Companion.getOldIndicatorCodeMap(com.telrobex.platform.Runtime.getInstance().isDebug());
        rslt.putAll(map1);
        rslt.putAll(map2);
        rslt.putAll(map3);
        return rslt;
    }

    /**
     * Stored inverted, as landscape. setValue must be called on the main thread, unlike the
     * postValue used for the option lists.
     */
    public void setPortrait(boolean portrait) {
        landscape.setValue(!portrait);
    }

}
