/*
 * Declares the Retrofit endpoints that SolveRepository calls. Each one returns an RxJava
 * Observable of the server's HttpResult wrapper around the payload. GET calls send their arguments
 * as query parameters, and form posts send them as URL-encoded fields. queryUserRooms sends a
 * RoomReq object as the request body. Paths sit under several different prefixes, so each
 * annotation holds the full route rather than a shared base.
 */
package com.telrobex.chat.solve.repository;

import androidx.annotation.Nullable;

import com.telrobex.chat.model.Group;
import com.telrobex.chat.model.Messages;
import com.telrobex.chat.model.PrivateChats;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.model.SolveResult;
import com.telrobex.chat.model.TeacherInfo;
import com.telrobex.chat.solve.model.Notices;
import com.telrobex.chat.solve.model.RoomInfo;
import com.telrobex.chat.solve.model.RoomReq;
import com.telrobex.chat.solve.model.Upload;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SolveApi {
    /**
     * Pages by page number, while the history calls below page from a lastId cursor.
     */
    @GET("/v2/teacher-explain/chat-list")
    Observable<HttpResult<Messages>> getChatList(
        @Query("roomId") String roomId,
        @Query("thirdId") int thirdId,
        @Query("page") int page,
        @Query("pageSize") int pageSize
    );

    /**
     * lastId marks where the next page starts, and pageSize caps how many entries come back.
     */
    @GET("/v2/teacher-explain/chat-history")
    Observable<HttpResult<SolveResult>> getChatHistory(
        @Query("roomId") String roomId,
        @Query("lastId") String lastId,
        @Query("justTeacher") int justTeacher,
        @Query("pageSize") int pageSize
    );

    @GET("/v2/teacher-explain/private-history")
    Observable<HttpResult<PrivateChats>> getPrivateHistory(
        @Query("teacherId") String teacherId,
        @Query("lastId") String lastId,
        @Query("justTeacher") int justTeacher,
        @Query("pageSize") int pageSize
    );

    /**
     * Field names must match the server exactly: chat_message_id is snake_case and the others are
     * camelCase.
     */
    @FormUrlEncoded
    @POST("/v2/teacher-explain/thumb-up")
    Observable<HttpResult<String>> thumbUp(
        @Field("chat_message_id") String chatMessageId,
        @Field("status") int status,
        @Field("userId") int userId
    );

    @GET("/v1/teacher/detail")
    Observable<HttpResult<TeacherInfo>> getTeacherDetail(
        @Query("tId") String teacherId
    );

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null timeLimit or
     * timeLimitEnd is simply not sent.
     */
    @GET("/langya-plat/api/v2/group-chat/list")
    Observable<HttpResult<SolveResult>> getGroupChatList(
            @Query("roomId") String roomId,
            @Query("groupId") String groupId,
            @Query("lastId") String lastId,
            @Query("filterMode") String filterMode,
            @Query("pageSize") int pageSize,
            @Query("timeLimit") @Nullable Long timeLimit,
            @Query("timeLimitEnd") @Nullable Long timeLimitEnd
    );

    @GET("/langya-plat/api/v2/group-chat/group-list")
    Observable<HttpResult<List<Group>>> getGroupList(
            @Query("roomId") String roomId
    );

    /**
     * All three parameters are strings; the repository passes noticeType "1" and sinceTime "0".
     */
    @GET("/langya-plat/api/v2/home/notice")
    Observable<HttpResult<Notices>> getNotices(
            @Query("roomId") String roomId,
            @Query("noticeType") String noticeType,
            @Query("sinceTime") String sinceTime
    );

    /**
     * The payload is typed as Object because the caller reads only the success flag of the
     * HttpResult.
     */
    @GET("/v2/teacher-explain/private-read")
    Observable<HttpResult<Object>> markPrivateRead(
        @Query("teacherId") String teacherId
    );

    /**
     * Unlike the other group-chat routes, this path has no /langya-plat prefix.
     */
    @GET("/v2/group-chat/reply-list")
    Observable<HttpResult<List<SolveChat>>> getReplyList(
            @Query("roomId") String roomId,
            @Query("groupId") String groupId,
            @Query("pageSize") int pageSize
    );

    /**
     * Both posting methods of the repository share this endpoint, filling the fields they do not
     * use with empty strings.
     */
    @FormUrlEncoded
    @POST("/langya-plat/api/v2/teacher-explain/post")
    Observable<HttpResult<SolveChat>> postTeacherExplain(
            @Field("roomId") String roomId,
            @Field("groupId") String groupId,
            @Field("teacherId") String teacherId,
            @Field("noticeType") int noticeType,
            @Field("content") String content,
            @Field("imageUrl") String imageUrl,
            @Field("createdIp") String createdIp
    );

    /**
     * The file travels as base64 text in a form field, so the request body grows with the file
     * size.
     */
    @FormUrlEncoded
    @POST("/langya-plat/api/v1/user/upload")
    Observable<HttpResult<Upload>> uploadFile(
            @Field("filedata") String base64Data
    );

    /**
     * The RoomReq is serialized by the configured converter as the whole request body.
     */
    @POST("/freyja/api/room/1/queryUserRoomByType")
    Observable<HttpResult<List<RoomInfo>>> queryUserRooms(
            @Body RoomReq roomReq
    );

    @GET("/freyja/api/room/1/queryRoomByRoomId")
    Observable<HttpResult<RoomInfo>> fetchRoom(
            @Query("roomId") String roomId
    );
}
