/*
 * Declares the Retrofit endpoints for user messages, notifications, replies and comments, each
 * returning an RxJava Observable of the platform HttpResult envelope. The POSTs under /nemea send
 * request objects with @Body, the notifition GETs pass an id and a cursor as query parameters, and
 * saveComment posts form fields. Methods whose reply carries no typed payload use the raw
 * HttpResult type.
 */
package com.telrobex.langya.user.repository;

import com.telrobex.langya.user.model.Conversation;
import com.telrobex.langya.user.model.MessageBean;
import com.telrobex.langya.user.model.MessageListReq;
import com.telrobex.langya.user.model.MessageReadAllReq;
import com.telrobex.langya.user.model.MessageReadReq;
import com.telrobex.langya.user.model.MessageType;
import com.telrobex.langya.user.model.MessageTypeReq;
import com.telrobex.langya.user.model.MessageUnreadReq;
import com.telrobex.langya.user.model.MessageUnreadRes;
import com.telrobex.langya.user.model.Messages;
import com.telrobex.langya.user.model.MessagesNew;
import com.telrobex.langya.user.model.Notification;
import com.telrobex.langya.user.model.Reply;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageService {

    @POST("/nemea/api/userInfo/1/uploadMsgReadStatus")
    Observable<HttpResult> uploadReadStatus(@Body MessageReadReq messageRead);

    @POST("/nemea/api/userInfo/1/msgUnReadCount")
    Observable<HttpResult<MessageUnreadRes>> getUnreadCount(@Body MessageUnreadReq req);

    @POST("/nemea/api/userInfo/1/getMessageList")
    Observable<HttpResult<List<MessageBean>>> getMessageList(@Body MessageListReq req);

    @POST("/nemea/api/userInfo/1/getMessageTypeList")
    Observable<HttpResult<List<MessageType>>> getMessageTypeList(@Body MessageTypeReq req);

    @POST("/nemea/api/userInfo/1/msgReadStatusBatchUpload")
    Observable<HttpResult> uploadReadStatusBatch(@Body MessageReadAllReq messageRead);

    @GET("/v2/notifition/index")
    Observable<HttpResult<List<Conversation>>> getConversations();

    /**
     * Three methods hit the same getmessages path and differ in the declared payload type and in
     * whether systemUserid is an int or a String. Retrofit resolves a path without a leading slash
     * against the base URL's path, and a path with a leading slash against the host root.
     */
    @GET("v2/notifition/getmessages")
    Observable<HttpResult<Messages<Notification>>> getMessages(
            @Query("systemUserid") int idPusher, @Query("nextCursor") String timeSince);

    @GET("/v2/notifition/getmessages")
    Observable<HttpResult<MessagesNew<Notification>>> getNotifications(
            @Query("systemUserid") String idPusher, @Query("nextCursor") String timeSince);

    @GET("v2/notifition/getmessages")
    Observable<HttpResult<Messages<Reply>>> getReplies(
            @Query("systemUserid") int idReplier, @Query("nextCursor") String timeSince);

    @FormUrlEncoded
    @POST("v2/comment/save")
    Observable<HttpResult> saveComment(@Field("lm_id") String idArticle,
                                       @Field("parent_id") String idReplyTarget,
                                       @Field("content") String content);
}
