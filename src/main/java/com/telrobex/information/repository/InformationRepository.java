/*
 * Turns InformationApi calls into Observables of ready-to-use data for the information screens.
 * Each method builds its request object and composes DataTransformer, or MessageTransformer, to
 * unwrap the HttpResult envelope. Where needed, it then maps the payload into an IPaging page or a
 * list of Column tabs. Paged methods copy the caller's page number and the server's total into the
 * result, which lets IPaging.isAll compare size against totalSize. optionalNews first loads the
 * user's optional stocks from StockRepository and queries news only when that list is not empty.
 */
package com.telrobex.information.repository;

import com.telrobex.information.model.Advert;
import com.telrobex.information.model.Column;
import com.telrobex.information.model.ColumnData;
import com.telrobex.information.model.FlashNews;
import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.InfoData;
import com.telrobex.information.model.Information;
import com.telrobex.information.repository.model.AdvertReq;
import com.telrobex.information.repository.model.ColumnInfosReq;
import com.telrobex.information.repository.model.ColumnSetInfosReq;
import com.telrobex.information.repository.model.ColumnTabRequest;
import com.telrobex.information.repository.model.ColumnTabResponse;
import com.telrobex.information.repository.model.InformationRequest;
import com.telrobex.information.repository.model.InformationResponse;
import com.telrobex.information.repository.model.InformationShareRequest;
import com.telrobex.information.repository.model.InfosResp;
import com.telrobex.information.repository.model.LikeReq;
import com.telrobex.information.repository.model.NewsFlashRequest;
import com.telrobex.information.repository.model.NewsOptionalResponse;
import com.telrobex.information.repository.model.StockNewsRequest;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.BaseApiResult;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.common.api.transformer.MessageTransformer;
import com.telrobex.stock.repository.StockRepository;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InformationRepository {

    /**
     * Shared by every informationList mapping on this instance to render publish times as
     * year-month-day hour:minute.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private InformationApi informationApi;

    {
        // Runs for each new repository, so each instance creates its own InformationApi service.
        informationApi = ApiManager.createService(InformationApi.class);
    }

    /**
     * 获取资讯快报
     */
    public Observable<List<FlashNews>> flashNews(String pageFrom) {
        // DataTransformer unwraps the envelope, so subscribers get the list itself.
        return informationApi.flashNewsList(pageFrom)
                .compose(new DataTransformer<>());
    }

    /**
     * 点赞和取消
     *
     * @param state  true:点赞，false:取消
     */
    public Observable<Boolean> upvote(String infoId, boolean state) {
        // LikeReq.toInfo builds the request from the id and the like state. MessageTransformer
        // yields the whole BaseApiResult, and the map reduces it to its success flag, so
        // subscribers get true or false rather than data.
        return informationApi.upvote(LikeReq.toInfo(infoId, state))
                .compose(new MessageTransformer())
                .map(new io.reactivex.functions.Function<BaseApiResult, Boolean>() {
                    @Override
                    public Boolean apply(BaseApiResult baseApiResult) throws Exception {
                        return baseApiResult.isSuccess();
                    }
                });
    }

    /**
     * @param tagIds    文章tag
     * @param sinceTime 分页使用
     */
    public Observable<IPaging<Information>> articles(String tagIds, long sinceTime) {
        // A zero or negative sinceTime means the first page and is sent as an empty sinceTime
        // value; a value such as 12345 is sent as "12345".
        String since = "";
        if (sinceTime > 0) {
            since = String.valueOf(sinceTime);
        }

        return informationApi.articleList(tagIds, since)
                .compose(new DataTransformer<>());
    }

    /**
     * Wraps the id in an InformationShareRequest; the server's string data is passed on unchanged.
     */
    public Observable<String> shareInfo(String id) {
        return informationApi.transmitInfo(new InformationShareRequest(id))
                .compose(new DataTransformer<>());
    }

    public Observable<List<Advert>> fetchAdverts() {
        // The advert location code is fixed, so callers cannot choose another location.
        return informationApi.queryAdverts(new AdvertReq("top_faxianbanner"))
                .compose(new DataTransformer<>());
    }

    public Observable<List<ColumnData>> columnData(String code) {
        // Sends the code as a form field; the reply list is passed through without mapping.
        return informationApi.queryColumnSetRelation(code)
                .compose(new DataTransformer<>());
    }

    /**
     * 按位置查询栏目集，转换为Tab
     *
     * @param code 位置code
     */
    public Observable<List<Column>> columnTabs(String code, String type) {
        // Each returned column set becomes a Column whose id is the set code and whose children
        // flag is true, in server order. An empty reply gives an empty tab list.
        return informationApi.queryLocationColumnSets(new ColumnTabRequest(code, type))
                .compose(new DataTransformer<>())
                .map(new Function<List<ColumnTabResponse>, List<Column>>() {
                    @Override
                    public List<Column> apply(List<ColumnTabResponse> items) throws Exception {
                        List<Column> result = new ArrayList<>();
                        for (ColumnTabResponse item : items) {
                            Column column = new Column(item.getColumnSetCode(), item.getName(), true);
                            result.add(column);
                        }
                        return result;
                    }
                });
    }

    /**
     * Maps the raw reply into Information items for list display, one item per data entry, in
     * server order.
     */
    public Observable<IPaging<Information>> informationList(String columnCode, int pageNumber, int pageSize) {
        return informationApi.pageColumnInfoRelation(new InformationRequest(columnCode, pageNumber, pageSize))
                .compose(new DataTransformer<>())
                .map(new Function<InformationResponse, IPaging<Information>>() {
                    @Override
                    public IPaging<Information> apply(InformationResponse items) throws Exception {
                        // Starts from IPaging.build(), whose list is empty rather than null, so a
                        // reply with no data still yields a usable empty page.
                        IPaging<Information> result = IPaging.build();

                        if (items.data != null && !items.data.isEmpty()) {
                            for (InformationResponse.Item item : items.data) {
                                Information information = new Information();
                                information.id = item.infoId;
                                information.title = item.title;
                                information.content = item.resume;
                                // publishTime is wrapped in a Date and printed with the shared
                                // dateFormat.
                                information.time = dateFormat.format(new Date(item.publishTime));
                                information.cover = item.thumbnail;
                                // thumbnailMode 0 maps to IMAGE_BIG; any other value, such as 1 or
                                // 2, maps to IMAGE_TEXT.
                                information.type = item.thumbnailMode == 0
                                        ? Information.IMAGE_BIG : Information.IMAGE_TEXT;
                                result.list.add(information);
                            }
                        }

                        // totalSize comes from the server's total, while pageNumber echoes the
                        // requested page.
                        result.totalSize = items.total;
                        result.pageNumber = pageNumber;
                        return result;
                    }
                });
    }

    /**
     * Unlike informationList, this method uses the InfoData items as returned, with no field
     * mapping.
     */
    public Observable<IPaging<InfoData>> columnInfos(final String columnCode, final int pageNumber, final int pageSize) {
        return informationApi.pageColumnInfos(new ColumnInfosReq(columnCode, pageNumber, pageSize))
                .compose(new DataTransformer<>())
                .map(new Function<InfosResp, IPaging<InfoData>>() {
                    @Override
                    public IPaging<InfoData> apply(InfosResp items) throws Exception {
                        // build copies the data, but the later assignment points list at the
                        // response's own list. So null data leaves list null, which isEmpty and
                        // getSize both handle.
                        IPaging<InfoData> result = IPaging.build(items.getData());
                        result.pageNumber = pageNumber;
                        result.totalSize = items.getTotal();
                        result.list = items.getData();
                        return result;
                    }
                });
    }

    /**
     * 查询栏目
     */
    public Observable<IPaging<InfoData>> columnSetInfos(final String columnSetCode, final int pageNumber, final int pageSize) {
        return informationApi.pageByColumnSet(new ColumnSetInfosReq(columnSetCode, pageNumber, pageSize))
                .compose(new DataTransformer<>())
                .map(new Function<InfosResp, IPaging<InfoData>>() {
                    @Override
                    public IPaging<InfoData> apply(InfosResp items) throws Exception {
                        // Same mapping as columnInfos: the page number comes from the argument,
                        // the total from the response, and the list straight from the response.
                        IPaging<InfoData> result = IPaging.build(items.getData());
                        result.pageNumber = pageNumber;
                        result.totalSize = items.getTotal();
                        result.list = items.getData();
                        return result;
                    }
                });
    }

    /**
     * 查询自选消息
     */
    public Observable<IPaging<InfoData>> optionalNews(final int pageNumber, final int pageSize) {

        // Loads the optional symbols first, then flatMap starts the news query with that list; an
        // error from either step ends the stream.
        return StockRepository.getInstance().queryOptionalSymbols()
                .flatMap(list -> loadOptionalNews(pageNumber, pageSize, list));
    }

    private ObservableSource loadOptionalNews(int pageNumber, int pageSize, List list) throws Exception {
        // An empty optional list fails the stream with a CodeException of code 501 before any news
        // request is made, so subscribers get an error rather than an empty page.
        if (list.isEmpty()) throw new CodeException(501, "自选股为空);");

        // The symbol list is not passed to the request, which is built from the page number and
        // size only.
        return informationApi.queryOptionalNews(new InformationRequest(pageNumber, pageSize))
                .compose(new DataTransformer<>())
                .map(new Function<NewsOptionalResponse, IPaging<InfoData>>() {
                    @Override
                    public IPaging<InfoData> apply(NewsOptionalResponse items) throws Exception {
                        // Same page mapping as columnInfos, reading data and total from
                        // NewsOptionalResponse.
                        IPaging<InfoData> result = IPaging.build(items.getData());
                        result.pageNumber = pageNumber;
                        result.totalSize = items.getTotal();
                        result.list = items.getData();
                        return result;
                    }
                });
    }

    /**
     * 个股资讯
     */
    public Observable<IPaging<InfoData>> stockNews(int pageNumber, int pageSize, String tissot) {
        // tissot is passed as the third StockNewsRequest argument, after the page number and size;
        // the reply maps to a page as in optionalNews.
        return informationApi.pageByStockCode(new StockNewsRequest(pageNumber, pageSize, tissot))
                .compose(new DataTransformer<>())
                .map(new Function<NewsOptionalResponse, IPaging<InfoData>>() {
                    @Override
                    public IPaging<InfoData> apply(NewsOptionalResponse items) throws Exception {
                        IPaging<InfoData> result = IPaging.build(items.getData());
                        result.pageNumber = pageNumber;
                        result.totalSize = items.getTotal();
                        result.list = items.getData();
                        return result;
                    }
                });
    }

    /**
     * @param sinceTime 分页使用
     */
    public Observable<IPaging<Information>> followArticles(long sinceTime) {
        // A non-positive sinceTime becomes an empty query value, as in articles.
        String since = "";
        if (sinceTime > 0) {
            since = String.valueOf(sinceTime);
        }

        return informationApi.followArticles(since)
                .compose(new DataTransformer<IPaging<Information>>() {
                    @Override
                    protected IPaging<Information> fetchData(HttpResult<IPaging<Information>> body) throws Exception {
                        // A 201 code is rewritten to 200 before the base fetchData runs, so the
                        // base processing sees a 201 reply as 200 and unwraps it the same way.
                        if (body.code == 201) {
                            body.code = 200;
                        }
                        return super.fetchData(body);
                    }
                });
    }

    public Observable<List<ColumnData>> columnDataByCode(String columnSetCode) {
        // Uses the same form field as columnData, but queries a different endpoint.
        return informationApi.queryColumnInfoByCode(columnSetCode)
                .compose(new DataTransformer<>());
    }

    public Observable<Integer> unreadFlashCount(Long seqId, String code) {
        // The page number argument is null here, so only seqId and the code identify what to
        // count.
        return informationApi.countUnreadFlash(new NewsFlashRequest(null, seqId, code))
                .compose(new DataTransformer<>());
    }

    public Observable<IPaging<InfoData>> flashNewsPage(final int pageNumber, Long seqId, String createAt) {
        // seqId and createAt mark the offset. The page is built as in columnInfos, with pageNumber
        // echoed from the argument.
        return informationApi.pageOffsetFlash(new NewsFlashRequest(pageNumber, seqId, createAt))
                .compose(new DataTransformer<>())
                .map(new Function<InfosResp, IPaging<InfoData>>() {
                    @Override
                    public IPaging<InfoData> apply(InfosResp items) throws Exception {
                        IPaging<InfoData> result = IPaging.build(items.getData());
                        result.pageNumber = pageNumber;
                        result.totalSize = items.getTotal();
                        result.list = items.getData();
                        return result;
                    }
                });

    }

    /**
     * @param sinceTime 分页使用
     */
    public Observable<IPaging<Information>> themeArticles(long sinceTime) {
        // As in followArticles, a non-positive sinceTime sends an empty value.
        String since = "";
        if (sinceTime > 0) {
            since = String.valueOf(sinceTime);
        }

        return informationApi.themeArticles(since)
                .compose(new DataTransformer<IPaging<Information>>() {
                    @Override
                    protected IPaging<Information> fetchData(HttpResult<IPaging<Information>> body) throws Exception {
                        // As in followArticles, a 201 code is treated as 200, so the base
                        // fetchData unwraps it as a success.
                        if (body.code == 201) {
                            body.code = 200;
                        }
                        return super.fetchData(body);
                    }
                });
    }
}
