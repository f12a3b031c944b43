/*
 * Data side of the topic screen: each load method builds an RxJava Observable from
 * InformationRepository2 and subscribes it on the IO scheduler. It then hands that Observable to
 * one of the Plot fields, which the screen observes. queryPaging serves the inherited paging flow,
 * keyed by the first category.
 */
package com.telrobex.information.topic;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.information.InformationCondition;
import com.telrobex.information.model.ArticleBean;
import com.telrobex.information.model.ArticleListReq;
import com.telrobex.information.model.ArticleResult;
import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.Information;
import com.telrobex.information.model.Topic;
import com.telrobex.information.model.TopicHotReq;
import com.telrobex.information.model.TopicHotResp;
import com.telrobex.information.model.TopicItem;
import com.telrobex.information.repository.InformationRepository2;
import com.telrobex.platform.architecture.Plot;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import io.reactivex.functions.Function;

public class TopicCondition extends InformationCondition {

    private final InformationRepository2 repository = new InformationRepository2();

    public final Plot<List<TopicItem>> hotTopics = new Plot<List<TopicItem>>();

    public final Plot<Topic> topic = new Plot<>();

    public final Plot<TopicItem> topicItem = new Plot<>();

    public TopicCondition(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Observable<IPaging<Information>> queryPaging(long page, String... categories) {
        // Uses the first category, or an empty string when none were given, e.g. {"a","b"} queries
        // "a".
        String category = categories == null || categories.length < 1 ? "" : categories[0];
        return repository.queryInformation(category, page);
    }

    public void loadArticles(ArticleListReq req) {
        // Each load drops the plot's previous subscription before starting the new one;
        // loadTopicItem and loadHotTopics follow the same pattern.
        articlesPlot.cancelSubscription();
        // subscribeOn runs the repository call on RxJava's IO thread pool; map keeps only the
        // article list.
        Observable<List<ArticleBean>> observable = repository
                .queryArticles(req)
                .map(TopicCondition::extractData)
                .subscribeOn(Schedulers.io());
        articlesPlot.subscribeSingle(observable);
    }

    public void loadTopicItem(String businessId) {
        topicItem.cancelSubscription();
        Observable<TopicItem> observable = repository
                .queryColumn(businessId)
                .subscribeOn(Schedulers.io());
        topicItem.subscribeSingle(observable);
    }

    public void loadHotTopics(TopicHotReq param) {
        hotTopics.cancelSubscription();
        Observable<List<TopicItem>> observable = repository
                .queryHotTopics(param)
                .map(new Function<TopicHotResp, List<TopicItem>>() {
                    @Override
                    public List<TopicItem> apply(TopicHotResp response) throws Exception {
                        // Keeps only the list of topics from the response.
                        return response.getData();
                    }
                }).subscribeOn(Schedulers.io());
        hotTopics.subscribeSingle(observable);
    }

    /**
     * Target of the method reference in loadArticles; returns just the data list from the
     * response.
     */
    private static List<ArticleBean> extractData(ArticleResult resp) throws Exception {
        return resp.getData();
    }
}
