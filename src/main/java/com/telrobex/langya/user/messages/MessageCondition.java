/*
 * View model that supplies the message screens through three plots fed by MessageRepository. Each
 * load method builds an Observable that subscribes on the io scheduler and passes it to the
 * matching plot's subscribeSingle; screens observe the plots rather than receive return values.
 * The mark and clear calls instead create a fresh plot per call and return it, so only that caller
 * sees the outcome. NotificationCondition extends this class and uses the same repository.
 */
package com.telrobex.langya.user.messages;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.langya.user.model.MessageBean;
import com.telrobex.langya.user.model.MessageReadReq;
import com.telrobex.langya.user.model.MessageType;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.user.repository.MessageRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.BaseApiResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 消息ViewModel
 */

public class MessageCondition extends Condition {

    /**
     * Protected so that NotificationCondition can issue its own requests through the same
     * repository.
     */
    protected final MessageRepository repository = new MessageRepository();

    /**
     * Feeds MessageActivity's category list and its state container.
     */
    public final Plot<List<MessageType>> messageTypes = new Plot<>();

    public final Plot<List<MessageBean>> messages = new Plot<>();

    public final Plot<Integer> unreadCount = new Plot<>();

    public MessageCondition(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the last delivered list, which is null before the first load delivers.
     */
    public List<MessageType> getMessageTypes() {
        return messageTypes.getValue();
    }

    public void loadMessages(Long lastMsgTime, int pageSize, int msgType) {
        // The map step returns each list unchanged, so the plot receives exactly what the
        // repository emits.
        Observable<List<MessageBean>> observable = repository
                .getMessageList(lastMsgTime, pageSize, msgType)
                .map(new Function<List<MessageBean>, List<MessageBean>>() {
                    @Override
                    public List<MessageBean> apply(List<MessageBean> messageList) throws Exception {
                        return messageList;
                    }
                })
                .subscribeOn(Schedulers.io());
        messages.subscribeSingle(observable);
    }

    public int getMessageTypeCount() {
        List<MessageType> value = messageTypes.getValue();
        // Null and empty both give 0; a four-element list gives 4.
        return value != null && !value.isEmpty() ? value.size() : 0;
    }

    public Plot<BaseApiResult> markMessageRead(String messageId) {
        // A new plot per call keeps each request's result separate from other calls and from the
        // shared plots.
        Plot<BaseApiResult> mark = new Plot<>();
        mark.subscribeSingle(
                repository.markRead(new MessageReadReq(messageId))
                        .subscribeOn(Schedulers.io())
        );
        return mark;
    }

    /**
     * The result plot is returned to the caller; NotificationsActivity calls this when it opens
     * and does not observe the result.
     */
    public Plot<BaseApiResult> clearMessagesOfType(int idType) {
        Plot<BaseApiResult> mark = new Plot<>();
        mark.subscribeSingle(
                repository.markAllRead(idType)
                        .subscribeOn(Schedulers.io())
        );
        return mark;
    }

    public void loadMessageTypes() {
        Observable<List<MessageType>> observable = repository
                .getMessageTypes()
                .map(new Function<List<MessageType>, List<MessageType>>() {
                    @Override
                    public List<MessageType> apply(List<MessageType> conversations) throws Exception {
                        return conversations;
                    }
                })
                .subscribeOn(Schedulers.io());
        messageTypes.subscribeSingle(observable);
    }

    public void loadUnreadCount() {
        // When the token is not valid, the filter drops the user and the stream completes without
        // a value, so unreadCount keeps its old value. Any error from getUnreadCount is turned
        // into a count of 0 rather than reaching observers.
        Observable<Integer> observable = Observable.just(LocalUser.getInstance())
                .filter(new Predicate<LocalUser>() {
                    @Override
                    public boolean test(LocalUser localUser) throws Exception {
                        return localUser.isTokenValid();
                    }
                })
                .flatMap(new Function<LocalUser, ObservableSource<? extends Integer>>() {
                    @Override
                    public ObservableSource<? extends Integer> apply(LocalUser localUser) throws Exception {
                        return repository.getUnreadCount();
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Integer>>() {
                    @Override
                    public ObservableSource<? extends Integer> apply(Throwable throwable) throws Exception {
                        return Observable.just(0);
                    }
                })
                .subscribeOn(Schedulers.io());
        unreadCount.subscribeSingle(observable);
    }
}
