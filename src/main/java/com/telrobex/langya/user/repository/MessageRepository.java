/*
 * Exposes the user's message endpoints as RxJava Observables by forwarding each call to one
 * MessageService proxy that ApiManager builds in the constructor. Read methods compose through
 * DataTransformer, which, going by the declared types, turns each HttpResult<T> stream into a
 * stream of T. Write methods compose through MessageTransformer and end as BaseApiResult streams.
 * Request objects are built here from plain arguments; markRead is the exception and takes a
 * MessageReadReq as is.
 */
package com.telrobex.langya.user.repository;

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
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.BaseApiResult;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.common.api.transformer.MessageTransformer;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class MessageRepository {

    private MessageService api;

    public MessageRepository() {
        api = ApiManager.createService(MessageService.class);
    }

    public Observable<List<MessageType>> getMessageTypes() {
        return api.getMessageTypeList(new MessageTypeReq(0))
                .compose(new DataTransformer<>());
    }

    /**
     * lastMsgTime is a boxed Long, so a null can reach the MessageListReq constructor; pageSize
     * and msgType are passed on unchanged.
     */
    public Observable<List<MessageBean>> getMessageList(Long lastMsgTime, int pageSize, int msgType) {
        return api.getMessageList(new MessageListReq(lastMsgTime, pageSize, msgType))
                .compose(new DataTransformer<>());
    }

    public Observable<MessagesNew<Notification>> getNotifications(int idPusher, String timeSince) {
        // The service declares this id as a String query value, so the int is converted with
        // String.valueOf; for example, 42 becomes "42".
        return api.getNotifications(String.valueOf(idPusher), timeSince).compose(new DataTransformer<>());
    }

    public Observable<Messages<Reply>> getReplies(int idReplier, String timeSince) {
        return api.getReplies(idReplier, timeSince).compose(new DataTransformer<>());
    }

    public Observable<Integer> getUnreadCount() {
        // Runs after DataTransformer has produced the MessageUnreadRes, and emits
        // getHasUnReadMsg() as the single Integer a caller sees.
        return api.getUnreadCount(new MessageUnreadReq(0)).compose(new DataTransformer<>()).map(new Function<MessageUnreadRes, Integer>() {
            @Override
            public Integer apply(MessageUnreadRes res) throws Exception {
                return res.getHasUnReadMsg();
            }
        });
    }

    public Observable<BaseApiResult> postComment(String idArticle, String idTarget, String content) {
        return api.saveComment(idArticle, idTarget, content).compose(new MessageTransformer());
    }

    public Observable<BaseApiResult> markRead(MessageReadReq messageRead) {
        return api.uploadReadStatus(messageRead).compose(new MessageTransformer());
    }

    public Observable<BaseApiResult> markAllRead(int msgType) {
        return api.uploadReadStatusBatch(new MessageReadAllReq(msgType)).compose(new MessageTransformer());
    }

}
