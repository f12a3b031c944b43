/*
 * Holds the paged replies for one article type, plus reply drafts kept in memory. refresh requests
 * the first page with an empty cursor. loadMore requests the page after the shown list's cursor,
 * puts the shown replies in front of it, and falls back to refresh when no cursor is known. Both
 * call cancelSubscription on replies before subscribing a new request on the io scheduler. Every
 * request reads articleType, which stays 0 until setArticleType is called.
 */
package com.telrobex.langya.user.messages;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telrobex.langya.user.model.Messages;
import com.telrobex.langya.user.model.Reply;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.BaseApiResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReplyCondition extends MessageCondition {

    /**
     * Draft key used when the parent id is null or "", so those two share one slot.
     */
    private final String defaultKey = "reply_default";

    public final Plot<Messages<Reply>> replies;

    /**
     * Drafts keyed by parent id, held only in this HashMap and lost with the object.
     */
    private final Map<String, String> drafts;

    private int articleType;

    public ReplyCondition(@NonNull Application application) {
        super(application);
        drafts  = new HashMap<>(5);
        replies = new Plot<>();
    }

    @Override
    public int getMessageTypeCount() {

        // Counts the loaded replies. Nothing loaded or an empty list gives 0; after two pages of
        // 10 merged by loadMore it gives 20.
        Messages<Reply> messages = replies.getValue();
        return messages == null || messages.isEmpty() ?
                0 : messages.messages.size();
    }

    public Messages<Reply> getReplyMessages() {

        return replies.getValue();
    }

    public void loadMore() {

        final Messages<Reply> current = replies.getValue();

        // A null list or a null or empty cursor means no next page is known, so loading restarts
        // from the first page.
        String nextCursor = current != null ? current.nextCursor : "";
        if (TextUtils.isEmpty(nextCursor)) {
            refresh();
            return;
        }

        replies.cancelSubscription();
        Observable<Messages<Reply>> observable = repository.getReplies(articleType, nextCursor)
                .map(new Function<Messages<Reply>, Messages<Reply>>() {
                    @Override
                    public Messages<Reply> apply(Messages<Reply> replies) throws Exception {
                        // Puts the list already shown in front of the new page, leaving the shown
                        // list untouched, and keeps the new cursor, so the next call continues from here.
                        if (current != null && !current.isEmpty()) {
                            // A page may arrive without a list, and one is needed before the shown
                            // items can be inserted at index 0.
                            if (replies.messages == null) {
                                replies.messages = new ArrayList<>();
                            }
                            replies.messages.addAll(0, current.messages);
                        }
                        return replies;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Messages<Reply>>>() {
                    @Override
                    public ObservableSource<? extends Messages<Reply>> apply(Throwable throwable) throws Exception {
                        // On any failure the shown list is emitted again, so its items and its
                        // cursor stay as they were.
                        return Observable.just(current);
                    }
                })
                .subscribeOn(Schedulers.io());
        replies.subscribeSingle(observable);
    }

    public void refresh() {

        // First Page
        replies.cancelSubscription();
        // The empty cursor asks for the first page. Its result replaces whatever was shown, with
        // no merge.
        Observable<Messages<Reply>> observable = repository.getReplies(articleType, "")
                .subscribeOn(Schedulers.io());
        replies.subscribeSingle(observable);
    }

    public Plot<BaseApiResult> sendReply(String idArticle, String idTarget, String content) {

        // Each call gets its own Plot, so two sends never share a result, and the caller observes
        // the returned object.
        Plot<BaseApiResult> result = new Plot<>();
        Observable<BaseApiResult> observable = repository.postComment(idArticle, idTarget, content)
                .subscribeOn(Schedulers.io());
        result.subscribeSingle(observable);
        return result;
    }

    public String getDraft(String idParent) {

        // Returns null when no draft was saved under that key.
        return drafts.get(TextUtils.isEmpty(idParent) ? defaultKey : idParent);
    }

    public void saveDraft(String idParent, String draft) {

        String key = TextUtils.isEmpty(idParent) ? defaultKey : idParent;
        // A later save for the same key replaces the earlier draft.
        drafts.put(key, draft);
    }

    public void setArticleType(int type) {

        this.articleType = type;
    }

}
