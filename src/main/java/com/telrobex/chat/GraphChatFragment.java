/*
 * Shows a live room's messages in a scrolling list and sends new messages and replies from an
 * editor. Older history arrives through feedsCallback and is put at the front of the shared feeds
 * list. Live messages come from the socket connection through newFeedCallback, and the user's own
 * sent messages come through sendCallback. All three are fed by the GraphChatCondition view model,
 * which initViews observes before connectSocket makes the first load. The paging cursor sinceTime
 * and the filter flag roomMode decide what each loadFeeds call asks for, and the switch listener
 * clears both before it reloads.
 */
package com.telrobex.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.adapter.ChatAdapter;
import com.telrobex.chat.common.utils.CollectionUtils;
import com.telrobex.langya.util.StringUtils;
import com.telrobex.chat.common.widget.ChatRoomEditorLayout;
import com.telrobex.chat.common.widget.ChatTopMsgView;
import com.telrobex.chat.model.LiveFeed;
import com.telrobex.chat.model.LiveFeedVo;
import com.telrobex.chat.model.ResultCallback;
import com.telrobex.chat.model.SolveSource;
import com.telrobex.chat.panel.ExemptionPanel;
import com.telrobex.chat.repository.GraphChatCondition;
import com.telrobex.library.emoticons.EmoticonListener;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.waimai.router.Router;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 直播间 图文消息 兼聊天室消息
 */
@NBSInstrumented
public class GraphChatFragment extends BaseFragment implements ChatAdapter.OnFeedActionListener, View.OnClickListener {

    private ChatRoomEditorLayout editorLayout;

    private ChatTopMsgView topMsgView;
    private TextView unreadMsgView;
    private TextView exemptionTips;

    /**
     * Read from the fragment arguments in initViews; the connect, send and reply calls all use it.
     */
    private int roomId = -1;

    /**
     * Role value from the chat-room user service, passed to the adapter when it is built.
     */
    private int userRole = -1;

    /**
     * Exemption text from the arguments; when it is empty, the tips view is hidden.
     */
    private String exemption;

    private ChatAdapter adapter;
    private GraphChatCondition condition;
    private LinearLayoutManager layoutManager;

    /**
     * Number of older feeds put at the front by the last history load, used to keep the scroll
     * position after the prepend.
     */
    private int prependCount;
    private SolveSource userInfo;

    /**
     * -1 means no reply target; any other value sends the next emoticon input as a reply to that
     * chat id.
     */
    int replyChatId = -1;

    private int roomMode = 0;// 为 1 时只添加指定角色用户的消息
    private int unreadCount = 0;

    /**
     * Paging cursor for loadHistory, taken from each history response; it is set to empty by
     * resetFeeds so the next load starts over.
     */
    private String sinceTime = "";
    /**
     * The same list instance is given to ChatAdapter, so any change here must be followed by a
     * notify call on the adapter.
     */
    private List<LiveFeed> feeds = new ArrayList<>();

    private ContainerLayout container;
    private RecyclerView messageList;

    private Character<LiveFeedVo> feedsCallback = new Character<LiveFeedVo>() {
        @Override
        public void onErrorReceived(Throwable t) {
            // Even when loading fails, the pull-to-refresh header is finished so it does not stay
            // open.
            super.onErrorReceived(t);
            container.finishRefresh();
        }

        @Override
        public void onValueReceived(LiveFeedVo liveFeedVo) {
            // The response can arrive after the fragment is detached, when its views and resources
            // can no longer be used.
            if (!isAdded()) {
                return;
            }
            sinceTime = String.valueOf(liveFeedVo.getSinceTime());
            showTopMessage(liveFeedVo.getFeedsTop());
            if (!CollectionUtils.isEmpty(liveFeedVo.getFeeds())) {
                prependCount = liveFeedVo.getFeeds().size();
                // Older feeds go in at index 0. For example, 20 feeds put in front of 30 make 50,
                // and the items that were shown before now start at index 20.
                feeds.addAll(0, liveFeedVo.getFeeds());
            } else {
                prependCount = 0;
            }
            // Removes deleted ids after the prepend, so the new items are checked too, and before
            // the single notifyDataSetChanged below.
            removeDeletedFeeds(liveFeedVo.getFeedIdsDel());
            container.finishRefresh();
            adapter.notifyDataSetChanged();
            if (CollectionUtils.isEmpty(feeds)) {
                return;
            }
            if (TextUtils.isEmpty(sinceTime)) {
                messageList.scrollToPosition(feeds.size() - 1);
            } else {
                // Scrolls so the first item from before the load is at the top. In the 20-of-50
                // example this is position min(20, 49) = 20.
                layoutManager.scrollToPositionWithOffset(Math.min(prependCount, feeds.size() - 1), 0);
            }
        }
    };

    private Character<LiveFeed> newFeedCallback = new Character<LiveFeed>() {
        @Override
        public void onValueReceived(LiveFeed feed) {
            if (feed == null) {
                return;
            }
            // The count goes up for every feed, even one the role filter below leaves out.
            unreadCount++;
            boolean isBottom;
            // The position is checked before the feed is added, so "at bottom" means the user was
            // already looking at the newest item.
            if (layoutManager.findLastVisibleItemPosition() < feeds.size() - 1) {
                unreadMsgView.setText(String.format(getContext().getResources().getString(R.string.chat_room_unread),
                        String.valueOf(unreadCount)));
                unreadMsgView.setVisibility(View.VISIBLE);
                isBottom = false;
            } else {
                unreadMsgView.setVisibility(View.GONE);
                isBottom = true;
            }
            if (roomMode == 1) {
                // In mode 1, only feeds whose sender role the user service supports are passed to
                // the adapter.
                if (userInfo.isSupported(feed.show.getUser().userRole)) {
                    adapter.addOrUpdateFeed(feed);
                }
            } else {
                adapter.addOrUpdateFeed(feed);
            }
            if (isBottom && !feeds.isEmpty()) {
                messageList.smoothScrollToPosition(feeds.size() - 1);
            }
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Once scrolling stops with the last item in view, the unread badge and its counter
            // are cleared.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                unreadMsgView.setVisibility(View.GONE);
                unreadCount = 0;
            }
        }
    };

    private EmoticonListener editListener = new EmoticonListener() {
        @Override
        public void onEmoticonClick(String character, int type) {
            // Only input of type 0 is sent; other types are ignored.
            if (type != 0) {
                return;
            }
            if (replyChatId == -1) {
                sendMessage(character);
            } else {
                condition.sendReply(roomId, replyChatId, character);
            }
        }

        @Override
        public void onEmoticonDelete() {
        }
    };

    private ResultCallback switchListener = new ResultCallback() {
        @Override
        public void onResult(boolean isChecked) {
            // Switching the mode clears the list and the cursor, then loads again from the start
            // under the new filter.
            roomMode = isChecked ? 1 : 0;
            resetFeeds();
            loadFeeds();
        }
    };

    /**
     * Puts roomId and exemption into the arguments under the keys that initViews reads back.
     */
    public static GraphChatFragment newInstance(int roomId, String exemption) {
        GraphChatFragment fragment = new GraphChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putString("exemption", exemption);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews(View view) {
        container = view.findViewById(R.id.container);
        messageList = view.findViewById(R.id.rv);
        // topMsgView, exemptionTips and editorLayout are looked up in rootView, not in the view
        // that was passed in.
        topMsgView = rootView.findViewById(R.id.view_top_msg);
        unreadMsgView = view.findViewById(R.id.tv_unread_msg);
        exemptionTips = rootView.findViewById(R.id.tv_chat_exemption_tips);
        editorLayout = rootView.findViewById(R.id.edit_layout);

        exemption = getArguments().getString("exemption");
        roomId = getArguments().getInt("roomId");

        exemptionTips.setText(StringUtils.nullToEmpty(exemption));
        exemptionTips.setVisibility(TextUtils.isEmpty(exemption) ? View.GONE : View.VISIBLE);

        userInfo = Router.getService(SolveSource.class, "chatroom_user");
        userRole = userInfo.getCount();

        adapter = new ChatAdapter(getContext(), feeds, userRole);
        adapter.setListener(this);

        layoutManager = new LinearLayoutManager(getContext());

        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        messageList.addOnScrollListener(scrollListener);
        container.setRefreshOffset(getResources().getDimensionPixelOffset(R.dimen.space_large));
        container.setDragRate(2.0F);

        // The observers are registered before connectSocket below, so the first history result and
        // the live feeds have a receiver. The adapter and layoutManager, which the callbacks use,
        // are already set up by this point.
        condition = ArchitectureUtil.getFragmentViewModel(this, GraphChatCondition.class);
        condition.historyFeeds.observeCharacter(this, feedsCallback);
        condition.chatFeeds.observeCharacter(this, newFeedCallback);
        // Plain posts and replies share sendCallback, so both clear the reply target and append
        // the result the same way.
        condition.postedFeed.observeCharacter(this, sendCallback);
        condition.replyFeed.observeCharacter(this, sendCallback);

        container.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFeeds();
            }
        });
        // Opens the socket and makes the first history load, so it must run after the adapter and
        // observers exist.
        connectSocket();

        unreadMsgView.setOnClickListener(this);
        exemptionTips.setOnClickListener(this);

        editorLayout.setOnEditListener(editListener);
        editorLayout.setSwitchCheckListener(switchListener);
    }

    private void resetFeeds() {
        sinceTime = "";
        prependCount = 0;
        feeds.clear();
        adapter.notifyDataSetChanged();
        // Passes the current roomMode to the adapter after the list has been emptied.
        adapter.setReplyMode(roomMode);
    }

    private void sendMessage(String character) {
        Plot<LiveFeed> plot = condition.postChat(roomId, character);
        // Errors go to an activity-scoped listener, while a success goes through sendCallback with
        // the activity as lifecycle owner.
        plot.observeErrors(activity, ApiManager.createErrorListener(activity));
        plot.observeCharacter(activity, sendCallback);
    }

    private void showTopMessage(LiveFeed liveFeed) {
        if (liveFeed == null || liveFeed.getShow() == null) {
            return;
        }
        // Only otype 20, 30 or 23 shows the top message; any other type leaves the view as it was,
        // and nothing here hides it again.
        if (20 == liveFeed.getOtype() || 30 == liveFeed.getOtype() || 23 == liveFeed.getOtype()) {
            topMsgView.setVisibility(View.VISIBLE);
            topMsgView.setTopContent(StringUtils.nullToEmpty(liveFeed.getShow().getChatContent()));
        }
    }

    public void setEditorRootViewGroup(boolean isRootViewGroup) {
        editorLayout.setIsRootViewGroup(isRootViewGroup);
    }

    private Character<LiveFeed> sendCallback = new Character<LiveFeed>() {

        @Override
        public void onErrorReceived(Throwable t) {
            super.onErrorReceived(t);
            ToastUtils.show(getContext(), t.getMessage());
        }

        @Override
        public void onValueReceived(LiveFeed liveFeed) {
            if (!isAdded()) {
                return;
            }
            // Clears the reply target so the next input is a plain message again.
            replyChatId = -1;
            appendFeed(liveFeed);
        }
    };

    public void appendFeed(LiveFeed liveFeed) {
        // Puts the editor back to plain-chat mode: default hint, empty text, no reply target,
        // keyboard hidden.
        editorLayout.setHint(getString(R.string.chat_room_chat));
        editorLayout.setText("");
        replyChatId = -1;
        EmoticonUtils.hideKeyboard(getContext());
        feeds.add(liveFeed);
        // The new feed is always added at the end, and that one position is notified as both
        // inserted and changed.
        adapter.notifyItemInserted(feeds.size() - 1);
        adapter.notifyItemRangeChanged(feeds.size() - 1, 1);
        messageList.smoothScrollToPosition(feeds.size() - 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_graph_chat;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        initViews(view);
    }

    @Override
    public void onFeedAction(LiveFeed liveFeed, int action) {
        // Focuses the editor, shows the sender's nickname in the hint and stores the chat id, so
        // the next emoticon input goes to sendReply.
        if (action == R.id.iv_reply) {// 回复
            editorLayout.setFocusable(true);
            editorLayout.setFocusableInTouchMode(true);
            editorLayout.requestFocus();
            editorLayout.findFocus();
            editorLayout.setHint(String.format(getString(R.string.chat_room_reply), liveFeed.getShow()
                    .getUser().getNickname()));
            editorLayout.showKeyboard();
            replyChatId = liveFeed.getShow().getChatId();
        } else if (action == R.id.live_content_tv || action == R.id.tv_content) {
            onContentClick(liveFeed);
        }
    }

    private void onContentClick(LiveFeed liveFeed) {
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == unreadMsgView) {
            // On an empty list it returns early, but still makes the same tracking exit calls as
            // the normal path, so each enter has a matching exit.
            if (CollectionUtils.isEmpty(feeds)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            messageList.scrollToPosition(feeds.size() - 1);
            unreadCount = 0;
            unreadMsgView.setVisibility(View.GONE);
        } else if (v == exemptionTips) {
            ExemptionPanel.create((BaseActivity) getActivity(), exemption).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        // Closes the socket connection before the base class tears the fragment down.
        condition.disconnect();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public boolean isEditorShowing() {
        // Returns whatever the editor's back handling reports.
        return editorLayout.handleBackPressed();
    }

    public void removeDeletedFeeds(List<Integer> feedIds) {
        // Returns without changes if either list is empty. It does not notify the adapter; the
        // caller has to do that.
        if (CollectionUtils.isEmpty(feeds)) {
            return;
        }
        if (CollectionUtils.isEmpty(feedIds)) {
            return;
        }
        // Matches are collected first and then removed together, because removing inside the
        // for-each loop would throw ConcurrentModificationException.
        List<LiveFeed> removeList = new ArrayList<>();
        for (LiveFeed feed : feeds) {
            if (feedIds.contains(feed.getFeedId())) {
                removeList.add(feed);
            }
        }
        feeds.removeAll(removeList);
    }

    public void loadFeeds() {
        // Sends the current cursor and filter. After resetFeeds the cursor is empty, so loading
        // starts over.
        condition.loadHistory(sinceTime, roomMode);
    }

    public void connectSocket() {
        // The socket address comes from a router-provided service, and the room is joined by
        // roomId before the first history load.
        ChatSocketService chatSocketService = Router.getService(ChatSocketService.class, "service_chat_socket");
        condition.connect(chatSocketService.getSocketUrl(), roomId);
        loadFeeds();
    }
}
