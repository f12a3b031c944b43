/*
 * Shows a chat room's notices as a RecyclerView list with pull-to-refresh and load-more, paging by
 * a numeric sinceTime cursor in which 0 means first page. onViewReady reads the room id from the
 * arguments, gets the ChatRoomCondition view model, registers noticeObserver and requests the
 * first page; refresh resets the cursor to 0 and load-more sends it unchanged. noticeObserver
 * replaces or appends items according to whether the cursor is positive, then stores the cursor
 * carried by the data. A Handler loop bumps counter once a second while the fragment is current
 * and is stopped by onBackward.
 */
package com.telrobex.chat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.adapter.ChatRoomNoticeItem;
import com.telrobex.chat.model.ChatRoomNoticeBean;
import com.telrobex.chat.model.ChatRoomNoticeData;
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

public class ChatRoomNoticeFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private ContainerLayout container;
    private RecyclerAdapter adapter=new RecyclerAdapter();
    private ChatRoomCondition condition;

    private Handler handler;

    /**
     * 0 means the next result is handled as a first page; after a non-empty page it holds that
     * page's sinceTime.
     */
    private long sinceTime=0;
    /**
     * Stays -1 when there are no arguments or the roomId key is absent, and that value is then
     * sent to loadNotice.
     */
    private int roomId = -1;
    private int counter=0;

    /**
     * The room id travels only in the arguments; onViewReady reads it into the field, so it also
     * survives recreation of the fragment.
     */
    public static ChatRoomNoticeFragment newInstance(int roomId) {
        ChatRoomNoticeFragment fragment = new ChatRoomNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return AppResources.ChatLayouts.fragment_chat_room_notice;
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
        condition = ArchitectureUtil.getFragmentViewModel(this, ChatRoomCondition.class);

        container = base.findViewById(AppResources.ChatViewIds.container_notice);
        recyclerView = base.findViewById(AppResources.ChatViewIds.rv_chat_room_notice);
        if (getArguments() != null) {
            roomId = getArguments().getInt("roomId", -1);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Registered before the first request so its result reaches noticeObserver.
        condition.notice.observe(this, noticeObserver);
        condition.loadNotice(roomId, sinceTime);
        container.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A zero cursor makes noticeObserver replace the list and finish the refresh.
                sinceTime = 0;
                condition.loadNotice(roomId, sinceTime);
            }
        });
        container.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Before any non-empty page the cursor is still 0, so this repeats the first-page
                // request and the result replaces the list.
                condition.loadNotice(roomId, sinceTime);
            }
        });
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // The no-argument Handler uses the calling thread's Looper, so timerTask runs there.
        handler = new Handler();
        handler.post(timerTask);
    }

    private Runnable timerTask=new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            counter++;
            // Reposting itself every 1000 ms keeps the loop running until onBackward removes it.
            handler.postDelayed(this, 1000);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    private Character<ChatRoomNoticeData> noticeObserver = new Character<ChatRoomNoticeData>() {
        @Override
        public void onValueReceived(ChatRoomNoticeData value) {
            List itemCreators = new ArrayList<>();
            // value itself is dereferenced here, so it must not be null; a null or empty list is
            // the empty or end-of-data case.
            if (value.list == null || value.list.isEmpty()) {
                // A positive cursor means earlier pages loaded, so an empty result only marks that
                // no more data exists; with 0 the empty tip is shown.
                if (sinceTime > 0) {
                    container.setNoMoreData(true);
                    container.finishLoadMore();
                } else {
                    container.showEmptyTip(getString(AppResources.ChatStrings.chat_room_empty));
                    container.finishRefresh();
                }
                return;
            }
            for (ChatRoomNoticeBean noticeBean : value.list) {
                itemCreators.add(new ChatRoomNoticeItem(noticeBean));
            }
            // Example: the first page arrives while sinceTime is 0, so its items replace the list
            // and the cursor becomes the page's value, say 1700; the next load-more sends 1700 and
            // those items are appended.
            if (sinceTime > 0) {
                adapter.addItems(itemCreators);
                container.finishLoadMore();
            } else {
                adapter.setItems(itemCreators);
                container.finishRefresh();
            }
            // A page carrying 0 or a negative value makes the next load-more behave as a first
            // page.
            sinceTime = value.sinceTime;
        }
    };
}
