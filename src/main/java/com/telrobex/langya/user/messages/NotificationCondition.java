/*
 * Adds a paged notification list for one type id on top of MessageCondition. loadNotifications
 * fetches the first page with an empty cursor, and loadMoreNotifications fetches the page after
 * the stored nextCursor and appends it to the list already held. setTypeId must be called before
 * either load, because both requests send typeId, which otherwise stays 0. Each load cancels the
 * plot's current subscription first, so an older request cannot overwrite a newer one.
 */
package com.telrobex.langya.user.messages;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telrobex.langya.user.model.MessagesNew;
import com.telrobex.langya.user.model.Notification;
import com.telrobex.platform.architecture.Plot;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Function;

public class NotificationCondition extends MessageCondition {

    public final Plot<MessagesNew<Notification>> notifications = new Plot<>();

    public NotificationCondition(@NonNull Application application) {
        super(application);
    }

    @Override
    public int getMessageTypeCount() {
        // Counts the loaded notifications rather than message types; with 12 loaded notifications
        // it returns 12, and with no value it returns 0.
        MessagesNew value = notifications.getValue();
        return value != null && !value.isEmpty() ? value.messages.size() : 0;
    }

    public MessagesNew<Notification> getNotifications() {
        return notifications.getValue();
    }

    public void loadMoreNotifications() {
        // Captured once, so the mapping and error steps below work on the list that was shown when
        // paging began.
        final MessagesNew<Notification> current = notifications.getValue();
        String nextCursor = current != null ? current.nextCursor : "";
        // A missing or empty cursor, including having no list yet, falls back to a fresh
        // first-page load.
        if (TextUtils.isEmpty(nextCursor)) {
            loadNotifications();
            return;
        }
        notifications.cancelSubscription();
        Observable<MessagesNew<Notification>> observable = repository
                .getNotifications(typeId,nextCursor)
                .map(new Function<MessagesNew<Notification>, MessagesNew<Notification>>() {
                    @Override
                    public MessagesNew<Notification> apply(MessagesNew<Notification> newMessages) throws Exception {
                        // The page is merged into the existing object in place and that same
                        // object is emitted again. For example, 20 held plus 10 fetched gives 30,
                        // with the cursor moved to the new page's cursor.
                        if (current != null) {
                            current.nextCursor = newMessages.nextCursor;
                            current.add(newMessages.messages);
                            return current;
                        }
                        return newMessages;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends MessagesNew<Notification>>>() {
                    @Override
                    public ObservableSource<? extends MessagesNew<Notification>> apply(Throwable throwable) throws Exception {
                        // On failure the existing list is emitted again, so observers keep their
                        // rows and get no error callback for a failed page.
                        return Observable.just(current);
                    }
                })
                .subscribeOn(Schedulers.io());
        notifications.subscribeSingle(observable);
    }

    public void loadNotifications() {
        // Dropping any in-flight request makes a refresh win over an unfinished page load.
        notifications.cancelSubscription();
        Observable<MessagesNew<Notification>> observable = repository
                .getNotifications(typeId,"")
                .subscribeOn(Schedulers.io());
        notifications.subscribeSingle(observable);
    }

    /**
     * Stays 0 until setTypeId is called.
     */
    private int typeId;

    public void setTypeId(int id) {
        this.typeId = id;
    }
}
