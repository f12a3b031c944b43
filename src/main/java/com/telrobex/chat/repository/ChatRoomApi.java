/*
 * Declares the Retrofit endpoints for chat-room data. Each returns an RxJava Observable of the
 * HttpResult wrapper. GET parameters travel as query strings and POST parameters as form fields.
 * sendReply and postChat hit the same path and differ only by the chatIdTo field that marks the
 * message being answered.
 */
package com.telrobex.chat.repository;

import com.telrobex.chat.model.ChatRoomNoticeData;
import com.telrobex.chat.model.InvestmentChatData;
import com.telrobex.chat.model.LiveFeed;
import com.telrobex.chat.model.LiveFeedVo;
import com.telrobex.chat.model.SelectChatData;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatRoomApi {

    /**
     * sinceTime is a long here, while the feed endpoints take it as a string.
     */
    @GET("v2/home/notice")
    Observable<HttpResult<ChatRoomNoticeData>> getNotice(@Query("roomId") int roomId, @Query("sinceTime") long sinceTime, @Query("noticeType") String noticeType);

    /**
     * num sets how many items come back, and sort sets their order.
     */
    @GET("v1/feedchat/history")
    Observable<HttpResult<LiveFeedVo>> getHistory(@Query("roomId") int roomId, @Query("sinceTime") String sinceTime, @Query("num") int num, @Query("onlyTeacher") int onlyTeacher, @Query("sort") String sort);

    /**
     * Unlike the other endpoints, roomId is sent as a String.
     */
    @GET("v1/home/select-chat")
    Observable<HttpResult<SelectChatData>> getSelectChat(@Query("roomId") String roomId, @Query("sinceTime") String sinceTime);

    @FormUrlEncoded
    @POST("v1/chat/post")
    Observable<HttpResult<LiveFeed>> sendReply(@Field("roomId") int roomId, @Field("chatIdTo") int chatId, @Field("chatContent") String chatContent);

    @FormUrlEncoded
    @POST("v1/chat/post")
    Observable<HttpResult<LiveFeed>> postChat( @Field("roomId") int roomId , @Field("chatContent") String chatContent);

    //获取聊天窗口 最新feed
    @GET("v2/feedchat/latest")
    Observable<HttpResult<LiveFeedVo>> getLatest(@Query("roomId") int roomId, @Query("sinceTime") String sinceTime, @Query("onlyTeacher") int onlyTeacher);

    //获取房间信息
    @GET("v2/home/room")
    Observable<HttpResult<InvestmentChatData>> getRoomInfo(@Query("roomId") int roomId);

}
