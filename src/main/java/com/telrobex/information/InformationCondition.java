/*
 * Base view model that loads time-keyed pages of information through the abstract queryPaging and
 * keeps the merged result in pagingPlot. loadMore requests the page after the stored sinceTime and
 * appends it, while refresh requests from time 0 and splices the newest rows in front of the
 * stored ones. Both go through loadPaging, which sends each page through filterPaging when
 * filtering is enabled, and both subscribe on the io scheduler. categories and filterEnabled are
 * shared state read at each load, so they have to be set before either call.
 */
package com.telrobex.information;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.information.model.ArticleBean;
import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.Information;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Paging based condition
 */
public abstract class InformationCondition extends Condition {

    /**
     * Holds the merged page; loadMore and refresh both mutate and return the value stored here,
     * not only a new copy.
     */
    public final Plot<IPaging<Information>> pagingPlot = new Plot<>();
    public final Plot<List<ArticleBean>> articlesPlot = new Plot<>();

    protected String[] categories;
    protected boolean filterEnabled;

    public InformationCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * Wraps queryPaging; with filterEnabled false each page passes through as is, and otherwise
     * the page is replaced by whatever filterPaging emits.
     */
    protected Observable<IPaging<Information>> loadPaging(long nextTime, String... channelIds) {
        Observable<IPaging<Information>> paging = queryPaging(nextTime, channelIds);
        return paging.flatMap(new Function<IPaging<Information>, ObservableSource<IPaging<Information>>>() {
            @Override
            public ObservableSource<IPaging<Information>> apply(IPaging<Information> data) throws Exception {
                if (!filterEnabled){
                    return Observable.just(data);
                }
                return filterPaging(data);
            }
        });
    }

    public void loadMore() {
        // Returns at once while an earlier load on this plot is still subscribed, so repeated
        // load-more triggers cannot start overlapping requests.
        if (pagingPlot.hasSubscription()) return;

        IPaging<Information> data = pagingPlot.getValue();
        // With no stored value the query starts at time 0; otherwise it uses the stored sinceTime
        // as the next-page marker.
        Observable<IPaging<Information>> paging = loadPaging(data != null ? data.sinceTime : 0, categories);
        paging = paging.map(new Function<IPaging<Information>, IPaging<Information>>() {
            @Override
            public IPaging<Information> apply(IPaging<Information> newData) throws Exception {
                // The first page becomes the value with appendSize set to its size. Later pages
                // are appended to the old list, for example 20 stored and 10 new rows give 30 rows
                // with appendSize 10, and an empty page leaves appendSize 0 while still moving
                // sinceTime forward.
                IPaging<Information> oldData = pagingPlot.getValue();
                if (oldData == null || oldData.isEmpty()){
                    newData.appendSize = newData.isEmpty() ? 0 : newData.list.size();
                    return newData;
                }

                oldData.sinceTime = newData.sinceTime;
                oldData.appendSize = 0;
                if (!newData.isEmpty()){
                    oldData.list.addAll(newData.list);
                    oldData.appendSize = newData.list.size();
                }
                return oldData;
            }
        });

        paging = paging.subscribeOn(Schedulers.io());
        pagingPlot.subscribeSingle(paging);
    }

    public void refresh() {
        // Cancels any pending load, including a loadMore, before asking for the newest page.
        pagingPlot.cancelSubscription();

        Observable<IPaging<Information>> paging = loadPaging(0, categories);
        paging = paging.map(new Function<IPaging<Information>, IPaging<Information>>() {
            @Override
            public IPaging<Information> apply(IPaging<Information> newData) throws Exception {
                // With nothing stored, the fresh page is taken as the value. Otherwise sinceTime
                // is updated, and a non-empty page replaces the overlap at the head of the old
                // list; appendSize is not touched on this path.
                IPaging<Information> oldData = pagingPlot.getValue();
                if (oldData == null || oldData.isEmpty()){
                    newData.appendSize = newData.isEmpty() ? 0 : newData.list.size();
                    return newData;
                }

                oldData.sinceTime = newData.sinceTime;
                if (!newData.isEmpty()){
                    int count = newData.list.size();
                    // 找到新数据中最后一条，在原数据中首次出现的位置
                    Information lastOldInfo = newData.list.get(count - 1);
                    int lastOldIndex = -1;
                    Information value;
                    int oldCount = oldData.list.size();
                    // Looks up the first old row whose id equals the last new row's id. A null id
                    // never matches.
                    for (int index = 0; index < oldCount; index++){
                        value = oldData.list.get(index);
                        if (lastOldInfo.id != null && lastOldInfo.id.equals(value.id)){
                            lastOldIndex = index;
                            break;
                        }
                    }

                    // Example: old [C,D,E,F] and new [A,B,C,D]; D is found at old index 1, so 2
                    // rows are removed and the list becomes [E,F], then [A,B,C,D,E,F] after the
                    // insert. Without a match nothing is removed and the new rows go in front of
                    // all the old ones.
                    if (lastOldIndex > -1){
                        // 从原先的数据头部移除 lastOldIndex + 1 条
                        int delCount = lastOldIndex + 1;
                        for (int delIndex = 0; delIndex < delCount; delIndex++){
                            oldData.list.remove(0);
                        }
                    }

                    // 然后全部插入
                    oldData.list.addAll(0, newData.list);
                    return oldData;
                }
                return oldData;
            }
        });

        paging = paging.subscribeOn(Schedulers.io());
        pagingPlot.subscribeSingle(paging);
    }

    /**
     * Calls clearPaging before it stores the new channel ids that later loads will pass to
     * queryPaging.
     */
    public void setCategories(String... channelIds){
        clearPaging();
        this.categories = channelIds;
    }

    public void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }

    public void clearPaging() {
        pagingPlot.cancelSubscription();
    }

    /**
     * Default pass-through; subclasses may override it to rewrite a page, and it runs only when
     * filterEnabled is true.
     */
    protected Observable<IPaging<Information>> filterPaging(IPaging<Information> data) {
        return Observable.just(data);
    }

    /**
     * 分页查询数据
     * @param nextTime 下一页时间戳
     * @param categories 类目
     * @return 数据分页
     */
    protected abstract Observable<IPaging<Information>> queryPaging(long nextTime, String... categories);

    /**
     * Empty hook that subclasses can override.
     */
    public void onReset() {

    }
}
