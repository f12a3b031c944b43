/*
 * Shows a room's selected chat feeds as a RecyclerView list with pull-to-refresh and load-more,
 * paging by a sinceTime string cursor. onViewReady resolves the room id, gets the
 * ChatRoomCondition view model, registers feedObserver and requests the first page; refresh clears
 * the cursor and reloads, while load-more sends the cursor as it stands. feedObserver replaces or
 * appends items depending on whether the cursor was empty, then stores the cursor the data
 * carries. While the fragment is current, a Handler loop bumps counter once a second, and
 * onBackward stops it.
 */
package com.telrobex.chat;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.adapter.ChoiceItem;
import com.telrobex.chat.model.LiveFeed;
import com.telrobex.chat.model.SelectChatData;
import com.telrobex.chat.repository.ChatRoomCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ChatRoomChoiceFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ContainerLayout container;
    private RecyclerAdapter adapter=new RecyclerAdapter();

    private Handler handler;
    /**
     * Seconds counted by timerTask since onBackward last reset it to 0.
     */
    private int counter=0;

    /**
     * Set directly and also kept in the arguments, so it survives if the system recreates the
     * fragment.
     */
    private String roomId;
    /**
     * Paging cursor: null or empty means the next result is treated as a first page; otherwise it
     * holds the sinceTime of the last non-empty page and is sent to fetch the next one.
     */
    private String sinceTime;
    private ChatRoomCondition condition;

    public static ChatRoomChoiceFragment newInstance(String roomId) {
        ChatRoomChoiceFragment fragment = new ChatRoomChoiceFragment();
        fragment.roomId = roomId;
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return AppResources.ChatLayouts.fragment_choice;
    }

    @Override
    public void onBackward() {
        super.onBackward();
        counter=0;
        // Null until onCurrent has run at least once.
        if (handler != null) {
            handler.removeCallbacks(timerTask);
        }
    }

    @Override
    protected void onViewReady(View base) {
        super.onViewReady(base);
        if (roomId == null && getArguments() != null) {
            roomId = getArguments().getString("roomId");
        }
        condition = ArchitectureUtil.getFragmentViewModel(this, ChatRoomCondition.class);

        recyclerView = base.findViewById(AppResources.ChatViewIds.rv_choice);
        container = base.findViewById(AppResources.ChatViewIds.container_choice);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The observer is registered before the first load request so that request's result
        // reaches feedObserver.
        condition.selectChat.observe(this, feedObserver);
        condition.loadSelectChat(roomId, sinceTime);
        container.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the cursor makes feedObserver replace the list and finish the refresh
                // instead of appending.
                sinceTime = null;
                condition.loadSelectChat(roomId, sinceTime);
            }
        });
        container.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If no non-empty page has arrived yet, the cursor is still null, so this repeats
                // the first-page request and the result replaces the list.
                condition.loadSelectChat(roomId, sinceTime);
            }
        });
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // The no-argument Handler is bound to the calling thread's Looper, so timerTask runs on
        // that thread.
        handler = new Handler();
        handler.post(timerTask);
    }

    private Character<SelectChatData> feedObserver = new Character<SelectChatData>() {
        @Override
        public void onValueReceived(SelectChatData value) {
            if (value!=null&&value.feeds!=null&&!value.feeds.isEmpty()){
                List items = new ArrayList<>();
                for (LiveFeed feed : value.feeds) {
                    items.add(new ChoiceItem(feed));
                }
                // Example: the first load runs with sinceTime null, so items are set and the
                // refresh finishes, then sinceTime becomes the page's value, say t1; the next
                // load-more sends t1 and its items are appended.
                if (!TextUtils.isEmpty(sinceTime)) {
                    adapter.addItems(items);
                    container.finishLoadMore();
                } else {
                    adapter.setItems(items);
                    container.finishRefresh();
                }
                // If a page carries a null or empty sinceTime, the next load-more is again handled
                // as a first page.
                sinceTime = value.sinceTime;
            }else {
                // An empty result shows the empty tip only for a first page; after earlier pages
                // it marks that no more data exists.
                if (TextUtils.isEmpty(sinceTime)) {
                    container.showEmptyTip(getString(AppResources.ChatStrings.chat_room_empty));
                    container.finishRefresh();
                } else {
                    container.setNoMoreData(true);
                    container.finishLoadMore();
                }
            }
        }

        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
        }
    };

    private Runnable timerTask=new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            counter++;
            // Reposting itself every 1000 ms keeps the loop going until onBackward removes it from
            // the handler.
            handler.postDelayed(this, 1000);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };


}
