/*
 * Turns ChatRoomApi calls into Observables of plain payloads. It does this by composing each call
 * with DataTransformer, which turns the HttpResult wrapper stream into a stream of its data.
 * getHistory and getLatest first copy the wrapper's serverTime onto the LiveFeedVo, so that value
 * survives the unwrapping. The no-argument constructor builds the API through ApiManager; the
 * other one accepts any implementation.
 */
package com.telrobex.chat.repository;

import com.telrobex.chat.model.ChatRoomNoticeData;
import com.telrobex.chat.model.InvestmentChatData;
import com.telrobex.chat.model.LiveFeed;
import com.telrobex.chat.model.LiveFeedVo;
import com.telrobex.chat.model.SelectChatData;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.transformer.DataTransformer;

import io.reactivex.functions.Function;

public class ChatRoomRepository {

    private ChatRoomApi api;

    public ChatRoomRepository(){
        this(ApiManager.createService(ChatRoomApi.class));
    }

    /**
     * The api is stored as given; a null here surfaces only as a NullPointerException at the first
     * request.
     */
    public ChatRoomRepository(ChatRoomApi api) {
        this.api = api;
    }

    public io.reactivex.Observable<ChatRoomNoticeData> getNotice(int roomId, long sinceTime){
        // The notice type is fixed to "1" for every caller.
        return api.getNotice(roomId, sinceTime, "1").compose(new DataTransformer<>());
    }

    public io.reactivex.Observable<LiveFeedVo> getHistory(int roomId , String sinceTime , int num , int onlyTeacher){
        // The map runs before the compose because DataTransformer drops the wrapper; afterward
        // serverTime would no longer be reachable.
        return api.getHistory(roomId, sinceTime, num, onlyTeacher,"asc").map(new Function<HttpResult, HttpResult<LiveFeedVo>>() {
            @Override
            public HttpResult<LiveFeedVo> apply(HttpResult httpResult) throws Exception {
                // If data is null or not a LiveFeedVo, the cast or field write throws; the
                // exception is swallowed and the wrapper passes on unchanged without a server
                // time.
                try {
                    // Failed or null results are left alone for DataTransformer to handle.
                    if (httpResult != null && httpResult.isSuccess()){
                        LiveFeedVo vo = (LiveFeedVo) httpResult.data;
                        vo.serverTime = httpResult.serverTime;
                        httpResult.data = vo;
                    }
                } catch (Exception e) { }
                return httpResult;
            }
        }).compose(new DataTransformer<>());
    }

    public io.reactivex.Observable<LiveFeedVo> getLatest(int roomId , String sinceTime,int onlyTeacher){
        // Same stamping as getHistory, but the endpoint takes no page size or sort order.
        return api.getLatest(roomId,sinceTime,onlyTeacher).map(new Function<HttpResult, HttpResult<LiveFeedVo>>() {

            @Override
            public HttpResult<LiveFeedVo> apply(HttpResult httpResult) throws Exception {
                try {
                    if (httpResult != null && httpResult.isSuccess()){
                        LiveFeedVo vo = (LiveFeedVo) httpResult.data;
                        vo.serverTime = httpResult.serverTime;
                        httpResult.data = vo;
                    }
                } catch (Exception e) { }
                return httpResult;
            }
        }).compose(new DataTransformer<>());
    }

    public io.reactivex.Observable<InvestmentChatData> getInvestmentChat(int roomId) {
        return api.getRoomInfo(roomId).compose(new DataTransformer<>());
    }

    public io.reactivex.Observable<LiveFeed> sendReply(int roomId , int chatIdTo , String chatContent){
        return api.sendReply(roomId, chatIdTo, chatContent).compose(new DataTransformer<>());
    }

    public io.reactivex.Observable<SelectChatData> getSelectChat(String roomId, String sinceTime) {
        return api.getSelectChat(roomId, sinceTime).compose(new DataTransformer<>());
    }

    /**
     * The text is sent without a chatIdTo, so it posts as a new message rather than a reply.
     */
    public io.reactivex.Observable<LiveFeed> postChat(int roomId, String chatCotent) {
        return api.postChat(roomId, chatCotent).compose(new DataTransformer<>());
    }
}
