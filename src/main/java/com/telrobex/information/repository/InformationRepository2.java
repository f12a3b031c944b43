/*
 * Wraps the information API in RxJava streams: each public query makes one call through the shared
 * api proxy, strips the HttpResult envelope with DataTransformer, and for the column and topic
 * queries maps server items into the app's TopicItem, Column and Topic models. queryHotTopics and
 * queryColumns both call the same form-encoded endpoint and differ only in the model they build.
 * Errors from the two article queries are logged and then passed on unchanged.
 */
package com.telrobex.information.repository;

import com.telrobex.information.model.ArticleBean;
import com.telrobex.information.model.ArticleListReq;
import com.telrobex.information.model.ArticleResult;
import com.telrobex.information.model.Column;
import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.Information;
import com.telrobex.information.model.Topic;
import com.telrobex.information.model.TopicHotReq;
import com.telrobex.information.model.TopicHotResp;
import com.telrobex.information.model.TopicItem;
import com.telrobex.information.repository.model.ColumnsResp;
import com.telrobex.information.repository.model.TopicRequest;
import com.telrobex.information.repository.model.TopicResponse;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import io.reactivex.functions.Function;

public class InformationRepository2 {

    /**
     * Created once in the constructor and shared by every query, so one repository instance reuses
     * one proxy.
     */
    private InformationApi2 api;

    public InformationRepository2() {
        // ApiManager supplies the InformationApi2 implementation that all query methods call.
        this.api = ApiManager.createService(InformationApi2.class);
    }

    private RequestBody createJsonBody(JSONObject requestParams) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                requestParams.toString());
    }

    /**
     * Sends the list request as the body; per the declared return type, DataTransformer leaves
     * only the ArticleResult payload of the HttpResult.
     */
    public Observable<ArticleResult<ArticleBean>> queryArticles(ArticleListReq articleListReq) {
        return api.queryArticlesByColumn(articleListReq)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends HttpResult<ArticleResult<ArticleBean>>>>() {
                    @Override
                    public ObservableSource<? extends HttpResult<ArticleResult<ArticleBean>>> apply(Throwable throwable) throws Exception {
                        LogUtils.logDefault("onErrorResumeNext %s", throwable.toString());
                        // Re-emitting the same throwable keeps the failure visible to subscribers;
                        // this handler only adds a log line.
                        return Observable.error(throwable);
                    }
                })
                .compose(new DataTransformer<>());

    }
    /**
     * 资讯列表
     *
     * @param topicId 所属专题对应Id
     * @param sinceTime 上次加载数据最后一条资讯的创建时间，不大于 0 时传""
     */
    public Observable<IPaging<Information>> queryInformation(String topicId, long sinceTime) {
        // A non-positive sinceTime means a first load and becomes an empty string, e.g. 0 gives ""
        // and 12345 gives "12345", matching the API's sinceTime convention.
        String sinceStr = "";
        if (sinceTime > 0) {
            sinceStr = String.valueOf(sinceTime);
        }
        return this.api.queryTopicArticles(topicId, sinceStr)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends HttpResult<IPaging<Information>>>>() {
                    @Override
                    public ObservableSource<? extends HttpResult<IPaging<Information>>> apply(Throwable throwable) throws Exception {
                        LogUtils.logDefault("onErrorResumeNext %s", throwable.toString());
                        // Same log-and-rethrow pattern as queryArticles.
                        return Observable.error(throwable);
                    }
                })
                .compose(new DataTransformer<>());
    }


    /**
     * 获取专题详情
     *
     * @param topicId 专题id
     * @return Observable<Topic>
     */
    public Observable<Topic> queryTopic(String topicId) {
        // No error logging here; failures reach the subscriber directly.
        return api.getTopicDetail(topicId).compose(new DataTransformer<>());
    }


    public Observable<TopicHotResp> queryHotTopics(TopicHotReq requestParams) {
        // Only getTopicCode() of the request is sent, as the columnSetCode form field.
        return api.queryRelatedColumns(requestParams.getTopicCode()).compose(new DataTransformer<>())
                .map(new Function<List<ColumnsResp.Item>, TopicHotResp>() {
            @Override
            public TopicHotResp apply(List<ColumnsResp.Item> items) throws Exception {
                // Counted before filtering, so removed entries are included: 5 items with 2
                // removed give TopicHotResp(5, a list of three TopicItems).
                int size = items.size();
                List<TopicItem> list = new ArrayList<>();
                for (ColumnsResp.Item item : items) {
                    // Items flagged removed are dropped, and the rest keep server order.
                    if (!item.removed) {
                        TopicItem newItem = new TopicItem();
                        newItem.setId(item.id);
                        newItem.setName(item.name);
                        newItem.setDescription(item.description);
                        newItem.setBackImage(item.backImage);
                        newItem.setColumnCode(item.columnCode);
                        list.add(newItem);
                    }
                }
                return new TopicHotResp(size, list);
            }
        });
    }

    /**
     * 获取专题下的栏目
     */
    public Observable<List<Column>> queryColumns(String columnSetCode, final int current, int rowCount) {
        return api.queryRelatedColumns(columnSetCode).compose(new DataTransformer<>())
                .map(new Function<List<ColumnsResp.Item>, List<Column>>() {
                    @Override
                    public List<Column> apply(List<ColumnsResp.Item> items) throws Exception {
                        List<Column> list = new ArrayList<>();
                        for (ColumnsResp.Item item : items) {
                            // Skips null entries as well as removed ones; sort is copied into
                            // Column, but the list keeps server order.
                            if (item != null && !item.removed) {
                                list.add(new Column(item.columnCode, item.name, item.description, item.backImage, item.sort));
                            }
                        }
                        return list;
                    }
                });
    }

    public Observable<List<Topic>> queryTopics(String topicCode, int pageNo, int pageSize) {
        // Posts the topic code, page number and page size as a TopicRequest body.
        return api.queryTopicColumns(new TopicRequest(topicCode, pageNo, pageSize))
                .compose(new DataTransformer<>())
                .map(new Function<TopicResponse, List<Topic>>() {
                    @Override
                    public List<Topic> apply(TopicResponse response) throws Exception {
                        List<Topic> topics = new ArrayList<>();
                        List<TopicResponse.Item> items = response.data;
                        // A null data list yields an empty list rather than an error.
                        if (items != null) {
                            for (TopicResponse.Item item : items) {
                                Topic topic = new Topic();
                                topic.id = item.id;
                                // Server field names differ from Topic's: name becomes title,
                                // description becomes desc, and backImage becomes cover.
                                topic.title = item.name;
                                topic.desc = item.description;
                                topic.cover = item.backImage;
                                topics.add(topic);
                            }
                        }
                        return topics;
                    }
                });
    }


    public Observable<TopicItem> queryColumn(String columnCode) {
        // Returns the single column payload unwrapped from its HttpResult.
        return api.queryColumnByCode(columnCode).compose(new DataTransformer<>());
    }

}
