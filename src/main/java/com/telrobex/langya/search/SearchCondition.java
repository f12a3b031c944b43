/*
 * Base for one search tab's data: keywordObserver takes each new key, then clears the result on
 * empty input or fetches page 1 through the subclass's requestPage on the io scheduler.
 * loadNextPage adds later pages by merging the items already held into the new page, so
 * pagingResult carries the accumulated list for the keyword. Only first-page outcomes are posted
 * to resultLiveData as success or failure. The keyword and its highlight markup are state that
 * highlightKeyword reads when rows are bound.
 */
package com.telrobex.langya.search;

import android.app.Application;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.langya.search.model.SPaging;
import com.telrobex.langya.search.model.SearchResult;
import com.telrobex.langya.search.repository.SearchRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public abstract class SearchCondition<T> extends Condition {

    protected String keyword;
    protected String highlightText;

    protected SearchRepository repository;
    protected QueryCondition queryCondition;

    /**
     * Observed by the tab fragment; holds the merged list of every page loaded for the current
     * keyword.
     */
    public final Plot<SPaging<T>> pagingResult = new Plot<>();
    protected final MutableLiveData<SearchResult> resultLiveData = new MutableLiveData<>();

    protected abstract Observable<SPaging<T>> requestPage(String keyword, int page);

    /**
     * Empty keys cancel any in-flight request so a late page cannot repaint the cleared tab, then
     * an empty SPaging is posted.
     */
    public final Observer<String> keywordObserver = new Observer<String>() {
        @Override
        public void onChanged(String newKey) {
            LogUtils.log("onChanged[%s] newKey:%s", !TextUtils.equals(keyword, newKey), newKey);
            keyword = newKey;
            if (TextUtils.isEmpty(newKey)) {
                //清空
                pagingResult.cancelSubscription();
                pagingResult.postValue(new SPaging<>());
            } else {
                //重新搜索
                highlightText = String.format("<font color='#E74932'>%s</font>", keyword);
                // highlightText is rebuilt around the raw keyword before the search, so rows bound
                // from this page highlight the new key.
                searchFirstPage();
            }
        }
    };

    public void observeResult(LifecycleOwner owner, Observer<SearchResult> resultObserver) {
        resultLiveData.observe(owner, resultObserver);
    }

    public SearchCondition(@NonNull Application application) {
        super(application);
    }

    public void setQueryCondition(QueryCondition queryCondition) {
        this.queryCondition = queryCondition;
    }

    protected String toPlainText(String html) {
        Spanned span = toSpanned(html);
        if (span != null) {
            return span.toString();
        }
        return null;
    }

    /**
     * Returns null, not the source, when either is empty. Example: keyword "AB" and source "ABC"
     * give "<font color='#E74932'>AB</font>C". quoteReplacement keeps a '$' or '\' in the keyword
     * from being read as a group reference in the replacement.
     */
    protected String highlightKeyword(String source){
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(getKeyword())) {
            // 关键字按字面匹配，避免被当作正则
            return source.replaceAll(Pattern.quote(getKeyword()), Matcher.quoteReplacement(getHighlightText()));
        }
        return null;
    }

    public String getHighlightText() {
        return highlightText;
    }

    @Override
    protected void onCleared() {
        // Drops the QueryCondition reference when this view model is cleared.
        queryCondition = null;
        super.onCleared();
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Null for null or empty input; otherwise the HTML parsed into styled text.
     */
    public Spanned toSpanned(String html) {
        if (TextUtils.isEmpty(html)) {
            return null;
        }
        return Html.fromHtml(html);
    }

    protected void log(String format, Object... args) {
    }

    public void loadNextPage() {
        // While a request is running further load-more calls are ignored, so repeated scroll
        // events cannot stack requests.
        if (pagingResult.hasSubscription()) {
            return;
        }
        SPaging<T> localPaging = pagingResult.getValue();
        // The current value may be unset; apply reads it again when the page arrives.
        int nextPage = localPaging != null ? localPaging.page + 1 : 1;
        // Example: with a current value of page 2 holding 40 items and page 3 returning 20, apply
        // prepends the 40, so the posted value is page 3 with 60 items.
        Observable<SPaging<T>> observable = requestPage(keyword, nextPage)
                .map(new Function<SPaging<T>, SPaging<T>>() {
                    @Override
                    public SPaging<T> apply(SPaging<T> newPaging) throws Exception {
                        onResultLoaded(newPaging);
                        SPaging<T> localPaging = pagingResult.getValue();
                        if (localPaging != null && !localPaging.isEmpty()) {
                            // A page with a null list still receives the earlier items.
                            if (newPaging.list == null) {
                                newPaging.list = new ArrayList<>();
                            }
                            newPaging.list.addAll(0, localPaging.list);
                        }
                        return newPaging;
                    }
                }).subscribeOn(Schedulers.io());
        pagingResult.subscribeSingle(observable);
    }

    /**
     * Hook run on the io thread for every loaded page, before it is merged or posted.
     */
    protected void onResultLoaded(SPaging<T> newPaging) {
        if (newPaging.isEmpty()) {
            log("loadPage is ok, responses are empty");
        }
    }

    public void searchFirstPage() {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Cancels the previous keyword's request so its page cannot overwrite this one.
        pagingResult.cancelSubscription();
        Observable<SPaging<T>> observable = requestPage(keyword, 1)
                .map(new Function<SPaging<T>, SPaging<T>>() {
                    @Override
                    public SPaging<T> apply(SPaging<T> newPaging) throws Exception {
                        onResultLoaded(newPaging);
                        return newPaging;
                    }
                })
                .doOnNext(new Consumer<SPaging<T>>() {
                    @Override
                    public void accept(SPaging<T> tsPaging) throws Exception {
                        // Only first pages report here; success carries whether the page came back
                        // empty.
                        resultLiveData.postValue(SearchResult.success(tsPaging.isEmpty()));
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resultLiveData.postValue(SearchResult.fail(throwable));
                    }
                }).subscribeOn(Schedulers.io());
        pagingResult.subscribeSingle(observable);
    }

    public void setRepository(SearchRepository repository) {
        this.repository = repository;
    }

}
