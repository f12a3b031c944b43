/*
 * Starts a history request for the current room and ignores its integer input. If the condition
 * has no group id, it first fetches the room's group list and hands it to GroupChatFetcher, which
 * picks a group and then fetches its chats. Otherwise it fetches chats for the known group
 * directly.
 */
package com.telrobex.chat.solve;

import android.text.TextUtils;

import com.telrobex.chat.model.SolveResult;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

class HistoryLoader implements Function<Integer, ObservableSource<? extends SolveResult>> {

    final SolvePlateCondition condition;
    final String lastId;
    final Long startValue;
    final Long endValue;

    HistoryLoader(SolvePlateCondition condition, String lastId, Long startValue, Long endValue) {
        this.condition = condition;
        this.lastId = lastId;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public ObservableSource<? extends SolveResult> apply(Integer integer) throws Exception {
        // The group id is read when apply runs, not when the loader is built.
        if (TextUtils.isEmpty(condition.groupId)) {
            return condition.repository.fetchGroupList(condition.roomId)
                    .flatMap(new GroupChatFetcher(this));
        } else {
            return condition.repository.fetchGroupChats(condition.roomId, condition.groupId, lastId, condition.getFilterMode(), condition.pageSize, startValue, endValue);
        }
    }
}
