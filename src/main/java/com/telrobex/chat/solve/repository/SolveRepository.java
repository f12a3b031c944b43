/*
 * Turns SolveApi calls into Observables of plain payloads. Most calls pass through
 * DataTransformer, whose types turn an HttpResult<T> stream into a T stream, and some then map the
 * payload to one field. fetchUserRooms chains requests: it fetches the room list, then one
 * group-list request per room, and zips the results back into a single list with the groups
 * attached. Group lookups fall back to an empty list on error. markTeacherRead maps the raw
 * HttpResult instead of transforming it.
 */
package com.telrobex.chat.solve.repository;

import android.text.TextUtils;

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
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.common.api.transformer.StringTransformer;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SolveRepository {
    /**
     * Created once in the constructor and shared by every method, so all requests go through the
     * same service instance.
     */
    private SolveApi api;

    public SolveRepository() {
        api = ApiManager.createService(SolveApi.class);
    }

    public Observable<SolveResult> fetchGroupChats(String roomId, String groupId, String lastId, String filterMode, int pageSize, @Nullable Long timeLimit, @Nullable Long timeLimitEnd) {
        return api.getGroupChatList(roomId, groupId, lastId, filterMode, pageSize, timeLimit, timeLimitEnd)
                .compose(new DataTransformer<SolveResult>());
    }

    public Observable<String> fetchNoticeText(String roomId) {
        // Requests notice type "1" from time "0", then reduces the Notices payload to the text
        // chosen by getNewest.
        return api.getNotices(roomId, "1", "0")
                .compose(new DataTransformer<Notices>())
                .map(new Function<Notices, String>() {
                    @Override
                    public String apply(Notices notices) throws Exception {
                        return notices.getNewest();
                    }
                });
    }

    public Observable<PrivateChats> fetchPrivateMessages(String teacherId, String lastId, int justTeacher, int pageSize) {
        return api.getPrivateHistory(teacherId, lastId, justTeacher, pageSize)
                .compose(new DataTransformer<PrivateChats>());
    }

    public Observable<List<SolveChat>> fetchReplies(String roomId, String groupId, int pageSize) {
        return api.getReplyList(roomId, groupId, pageSize).compose(new DataTransformer<List<SolveChat>>());
    }

    public Observable<TeacherInfo.Information> fetchTeacherInformation(String teacherId) {
        // Only the nested teacher field is emitted; the rest of TeacherInfo is dropped.
        return api.getTeacherDetail(teacherId)
                .compose(new DataTransformer<TeacherInfo>())
                .map(new Function<TeacherInfo, TeacherInfo.Information>() {
                    @Override
                    public TeacherInfo.Information apply(TeacherInfo teacherInfo) throws Exception {
                        return teacherInfo.teacher;
                    }
                });
    }

    public Observable<String> thumbUpChat(String chatId, int status, int userId) {
        // Uses StringTransformer rather than DataTransformer, matching the String payload type of
        // thumbUp.
        return api.thumbUp(chatId, status, userId).compose(new StringTransformer());
    }

    public Observable<List<Group>> fetchGroupList(String roomId) {
        return api.getGroupList(roomId).compose(new DataTransformer<List<Group>>())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Group>>>() {
                    @Override
                    public ObservableSource<? extends List<Group>> apply(Throwable throwable) throws Exception {
                        return Observable.just(Collections.<Group>emptyList());
                    }
                });
    }

    public Observable<Messages> fetchMessages(String roomId, int thirdId, int page, int pageSize) {
        return api.getChatList(roomId, thirdId, page, pageSize).compose(new DataTransformer<Messages>());
    }

    public Observable<List<RoomInfo>> fetchUserRooms() {
        // A new RoomReq is built on each call, so the request always carries the default room
        // types 3 and 5.
        return api.queryUserRooms(new RoomReq())
                .compose(new DataTransformer<List<RoomInfo>>())
                .flatMap(new Function<List<RoomInfo>, ObservableSource<? extends List<RoomInfo>>>() {
                    @Override
                    public ObservableSource<? extends List<RoomInfo>> apply(List<RoomInfo> rooms) throws Exception {
                        // If rooms is empty, zip over no sources would complete without emitting,
                        // so the empty list is emitted directly.
                        if (rooms.isEmpty()) {
                            return Observable.just(rooms);
                        }
                        // Builds one group lookup per room, in the same order as rooms, so each
                        // zip index lines up with its room.
                        List<Observable<RoomInfo>> subs = new ArrayList<>(rooms.size());
                        for (final RoomInfo room : rooms) {
                            // Attach each room's groups; a failed group lookup yields an empty list
                            Observable<RoomInfo> obs = api.getGroupList(room.roomId)
                                    .compose(new DataTransformer<List<Group>>())
                                    .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Group>>>() {
                                        @Override
                                        public ObservableSource<? extends List<Group>> apply(Throwable throwable) throws Exception {
                                            return Observable.just(Collections.<Group>emptyList());
                                        }
                                    })
                                    .map(new Function<List<Group>, RoomInfo>() {
                                        @Override
                                        public RoomInfo apply(List<Group> groups) throws Exception {
                                            // Changes the RoomInfo taken from the response in
                                            // place, so the emitted list holds the same objects
                                            // with groupList filled in.
                                            room.groupList = groups;
                                            return room;
                                        }
                                    });

                            subs.add(obs);
                        }
                        // zip waits until every lookup has emitted once, then passes the results
                        // in subs order. For example, three rooms give an objects array of length
                        // 3 in room order.
                        return Observable.zip(subs, new Function<Object[], List<RoomInfo>>() {
                            @Override
                            public List<RoomInfo> apply(Object[] objects) throws Exception {
                                List<RoomInfo> list = new ArrayList<>();
                                for (int i = 0; i < objects.length; i++) {
                                    list.add((RoomInfo) objects[i]);
                                }
                                return list;
                            }
                        });
                    }
                });
    }

    public Observable<RoomInfo> fetchRoomInfo(String roomId) {
        return api.fetchRoom(roomId).compose(new DataTransformer<RoomInfo>());
    }

    public Observable<Boolean> markTeacherRead(String teacherId) {
        // Not passed through DataTransformer: a response the server marks as failed becomes false
        // rather than an error, while request errors still pass through map unchanged.
        return api.markPrivateRead(teacherId)
                .map(new Function<HttpResult<Object>, Boolean>() {
                    @Override
                    public Boolean apply(HttpResult<Object> objectHttpResult) throws Exception {
                        return objectHttpResult.isSuccess();
                    }
                });
    }

    public Observable<SolveChat> postSolveChat(String roomId, String groupId, String content, String imageUrl, String createdIp) {
        // A null or empty groupId selects notice type 0, and any other groupId selects 7.
        // teacherId is always sent as "" on this path.
        int messageType = TextUtils.isEmpty(groupId) ? 0 : 7;
        return api.postTeacherExplain(roomId, groupId, "", messageType, content, imageUrl, createdIp)
                .compose(new DataTransformer<SolveChat>());
    }

    public Observable<SolveChat> postAnonymousChat(String teacherId, String content, String imageUrl, String createdIp) {
        // The counterpart of postSolveChat: roomId and groupId are empty, teacherId is set, and
        // the notice type is always 0.
        return api.postTeacherExplain("", "", teacherId, 0, content, imageUrl, createdIp)
                .compose(new DataTransformer<SolveChat>());
    }

    public Observable<String> uploadImage(String base64) {
        return api.uploadFile(base64)
                .compose(new DataTransformer<Upload>())
                .map(new Function<Upload, String>() {
                    @Override
                    public String apply(Upload upload) throws Exception {
                        // Emits just the url string of the upload result.
                        return upload.url;
                    }
                });
    }
}
