/*
 * When no group is selected, this is the second step of loading history. It posts the fetched
 * group list, selects the first group, and requests that group's chats with the paging values held
 * by the owning HistoryLoader.
 */
package com.telrobex.chat.solve;

import com.telrobex.chat.model.Group;
import com.telrobex.chat.model.SolveResult;

import io.reactivex.ObservableSource;

import java.util.List;

import io.reactivex.functions.Function;

class GroupChatFetcher implements Function<List<Group>, ObservableSource<? extends SolveResult>> {

    final HistoryLoader loader;

    GroupChatFetcher(HistoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public ObservableSource<? extends SolveResult> apply(List<Group> groups) throws Exception {
        loader.condition.groupsPlot.postValue(groups);
        // An empty list stores "" as the group id, so the fetch below runs with an empty group.
        loader.condition.groupId = groups.isEmpty() ? "" : groups.get(0).id;
        return loader.condition.repository.fetchGroupChats(loader.condition.roomId, loader.condition.groupId, loader.lastId, loader.condition.getFilterMode(), loader.condition.pageSize, loader.startValue, loader.endValue);
    }
}
