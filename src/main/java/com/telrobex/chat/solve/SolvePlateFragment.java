package com.telrobex.chat.solve;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.ChatApi;
import com.telrobex.chat.common.widget.ChatEditLayout;
import com.telrobex.chat.common.widget.OnlineTextView;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.model.SolveResult;
import com.telrobex.chat.model.SolveSource;
import com.telrobex.chat.solve.item.Differ;
import com.telrobex.chat.solve.model.RoomInfo;
import com.telrobex.chat.solve.view.OnlineActionCallback;
import com.telrobex.chat.solve.view.SolveOnlineAdapter;
import com.telrobex.chat.solve.view.SwitchPanel;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.image.ImageViewer;
import com.telrobex.platform.common.results.ActivityResultRequester;
import com.telrobex.platform.common.results.RxResult;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.web.Webs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

public class SolvePlateFragment extends BaseFragment {

    private TextView unreadView;
    private View topLayout;
    private View topButton;
    private OnlineTextView topTextView;
    private RecyclerView recyclerView;

    private ConstraintLayout messageLayout;
    private ContainerLayout containerLayout;
    private ChatEditLayout editLayout;

    private int unreadCount = 0;
    private int scrollOffset;

    // 是否需要刷新历史
    private boolean historyUpdating = false;

    private ChatApi chatService;
    private SolvePlateCondition condition;

    private List<SolveChat> chats = new ArrayList<>();
    private SolveOnlineAdapter adapter;
    private LinearLayoutManager layoutManager;

    private Long startId = null;
    private Long endId = null;
    private SwitchPanel switchPanel;
    private ImageViewer imageViewer;

    private ChatEditLayout.FunctionItem functionItem;


    /**
     * 过滤模式变化
     */
    private final Observer<String> filterModeObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            try {
                // The filter mode arrives as a string and is parsed to an int. A non-numeric value
                // is caught and leaves the edit layout unchanged.
                int filter = Integer.parseInt(s);
                editLayout.setFilterMode(filter);

                FragmentActivity activity = getActivity();
                if (activity instanceof SolvePlateActivity) {
                    ((SolvePlateActivity) activity).onFilterModeChanged();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };


    /**
     * 滚动到指定位置
     *
     */
    private final Observer<Integer> scrollObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer badge) {
            // A negative position means there is nothing to scroll to. scrollToPosition would not
            // accept it.
            if (badge < 0) return;
            recyclerView.scrollToPosition(badge);
        }
    };

    /**
     * 直播间信息：更新推荐名称
     *
     */
    private final com.telrobex.platform.architecture.Character<RoomInfo> roomInfoCallback = new com.telrobex.platform.architecture.Character<RoomInfo>() {
        @Override
        public void onValueReceived(@NonNull RoomInfo info) {
            editLayout.setRecommendName(info.getActionName());
        }
    };


    /**
     * RecyclerView 滚动到底部
     */
    private final Runnable scrollToBottomTask = new Runnable() {
        @Override
        public void run() {
            // The adapter's current list is read at run time, not when the task was posted, so the
            // scroll lands on the real last item. An empty list only clears the unread badge.
            List<SolveChat> chats = adapter.getChats();
            if (chats != null && !chats.isEmpty()) {
                recyclerView.scrollToPosition(chats.size() - 1);
            }
            updateUnreadCount(0);
        }
    };

    /**
     * 加载状态
     *
     */
    private final Observer<Boolean> liveStatusObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean liveStatus) {
            if(liveStatus != null && liveStatus){
                containerLayout.showLoading();
            }else{
                containerLayout.hideState();
            }
        }
    };


    /**
     * 自动显示公告
     *
     */
    private final Observer<String> announcementObserver = new Observer<String>() {
        @Override
        public void onChanged(String title) {
            // Views may not be bound yet when LiveData delivers a value, so nothing is done until
            // both exist.
            if (topLayout == null || topTextView == null) {
                return;
            }

            // The pinned-chat observer is removed first so it cannot overwrite the announcement
            // while one is shown. It is attached again when the announcement is closed or empty.
            condition.topChat.removeObserver(chatObserver);
            if (!TextUtils.isEmpty(title)) {
                topLayout.setVisibility(View.VISIBLE);
                topTextView.setText(title);
                topTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.openUrl(v.getContext(), Webs.concatBaseUrl(String.format("/ldx/live-room/announcement?roomId=%s",
                                condition.getRoomId())));
                    }
                });
                topButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topLayout.setVisibility(View.GONE);
                        // Closing the announcement gives the top bar back to the pinned chat
                        // message by observing topChat again.
                        condition.topChat.observe(asLifecycleOwner(), chatObserver);
                    }
                });
            } else {
                topLayout.setVisibility(View.GONE);
                // With no announcement, the top bar falls back to the pinned chat message.
                condition.topChat.observe(asLifecycleOwner(), chatObserver);
            }
        }
    };

    /**
     * 聊天室置顶消息
     *
     */
    private final Observer<SolveChat> chatObserver = new Observer<SolveChat>() {

        @Override
        public void onChanged(SolveChat chat) {
            // Same guard as for the announcement. A null chat or empty content hides the top bar.
            if (topLayout == null || topTextView == null) {
                return;
            }

            final String title = chat == null ? null : chat.getChatContent();
            if (TextUtils.isEmpty(title)) {
                topLayout.setVisibility(View.GONE);
                return;
            }

            topLayout.setVisibility(View.VISIBLE);
            topTextView.setTexts(title, true, false);
            topTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chatActionListener.showTip(topTextView.getText(), false);
                }
            });
            topButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    topLayout.setVisibility(View.GONE);
                }
            });
        }
    };


    /**
     * 分页拉取回来
     *
     */
    private final com.telrobex.platform.architecture.Character<SolveResult> solveResultCallback = new com.telrobex.platform.architecture.Character<SolveResult>() {
        @Override
        public void onErrorReceived(Throwable ignore) {
            super.onErrorReceived(ignore);
            // The pull-to-refresh spinner is stopped on both success and error.
            containerLayout.finishRefresh();
        }

        @Override
        public void onValueReceived(SolveResult result) {
            containerLayout.finishRefresh();
            // The flag makes the next onInserted place the list around the loaded page instead of
            // treating it as new messages.
            historyUpdating = true;
        }
    };

    /**
     * 发送消息
     *
     */
    private final com.telrobex.platform.architecture.Character<SolveChat> sendCallback = new com.telrobex.platform.architecture.Character<SolveChat>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            // On failure, the error message is shown as a toast.
            ToastUtils.show(getContext(), error.getMessage());
        }

        @Override
        public void onValueReceived(SolveChat chat) {
            // The input is cleared only after the send succeeds, so failed text stays for a retry.
            editLayout.setText("");
        }
    };


    /**
     * 直播间-列表
     *
     */
    private final com.telrobex.platform.architecture.Character<List<RoomInfo>> roomListCallback = new com.telrobex.platform.architecture.Character<List<RoomInfo>>() {
        @Override
        public void onValueReceived(@NonNull List<RoomInfo> rooms) {
            editLayout.setLivingStatusView(rooms, condition.getRoomId());
            // The room-switch entry exists only after buildFunctionList has run. It is offered
            // only when there is more than one room.
            if (functionItem == null) {
                return;
            }

            if (rooms.size() > 1) {
                editLayout.addFunction(functionItem);
            } else {
                editLayout.removeFunction(functionItem);
            }
        }
    };


    /**
     * 底部功能面板
     *
     */
    protected List<ChatEditLayout.FunctionItem> buildFunctionList() {
        List<ChatEditLayout.FunctionItem> functions = new ArrayList<>();

        functions.add(ChatEditLayout.FunctionItem.createWithOptions(AppResources.ChatFunctionIds.chatroom_message_function_image_selector,
                                                                    AppResources.ChatStrings.chatroom_function_image_selector, true, new View.OnClickListener() {
            @Override
            public void onClick(final View it) {
                chatService.pickImage(activity, new ChatApi.ChatResultCallback<File>() {
                    @Override
                    public void onResult(File result) {
                        editLayout.closeEditor();
                        // A null file means no image was picked. The editor is still closed.
                        if (result == null) {
                            return;
                        }

                        com.telrobex.platform.architecture.Character<String> newListener = new com.telrobex.platform.architecture.Character<String>() {
                            @Override
                            public void onValueReceived(@NonNull String url) {
                                condition.sendMessage("", url);
                            }
                        };
                        // The image is compressed and uploaded first, and the message is sent with
                        // the returned URL and empty text.
                        condition.compressAndUpload(result).observeCharacterForever(newListener);
                    }

                });

                trackBottomTabClick(getString(AppResources.ChatStrings.chatroom_function_image_selector));
            }
        }));
        functions.add(ChatEditLayout.FunctionItem.create(AppResources.ChatFunctionIds.chatroom_message_function_service_team, AppResources.ChatStrings.chatroom_function_service_team, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.openUrl(view.getContext(), Webs.concatBaseUrl(String.format("/ldx/live-room/service-team?roomId=%s",
                        condition.getRoomId())));

                trackBottomTabClick(getString(AppResources.ChatStrings.chatroom_function_service_team));
            }
        }));
        functions.add(ChatEditLayout.FunctionItem.create(AppResources.ChatFunctionIds.chatroom_message_function_font_setting, AppResources.ChatStrings.chatroom_function_font_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FontActivity.class);
                ActivityResultRequester.launch(activity, intent, null).subscribe(new Consumer<RxResult>() {
                    @Override
                    public void accept(RxResult rxResult) throws Exception {
                        // Text size and list layout are refreshed only when the font screen
                        // returns OK.
                        if (!rxResult.isOK) {
                            return;
                        }

                        // 更新界面设置
                        updateGlobalTextSize();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        scrollToBottom();
                    }
                });

                trackBottomTabClick(getString(AppResources.ChatStrings.chatroom_function_font_setting));
            }
        }));
        functions.add(ChatEditLayout.FunctionItem.create(AppResources.ChatFunctionIds.chatroom_message_function_user_center, AppResources.ChatStrings.chatroom_function_user_center, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String web = String.format("/home/user-center?application_code=%s&terminal_type=%s&system_code=%s", chatService.getApplicationCode(), chatService.getTerminalType(), chatService.getSystemCode());
                Router.openUrl(view.getContext(), Webs.concatUrl(1, web));

                trackBottomTabClick(getString(AppResources.ChatStrings.chatroom_function_user_center));
            }
        }));

        // The room-switch item is kept in a field, not in the returned list. roomListCallback adds
        // or removes it depending on how many rooms there are.
        functionItem = ChatEditLayout.FunctionItem.create(AppResources.ChatFunctionIds.chatroom_message_function_room_switch, AppResources.ChatStrings.chatroom_function_room_switch, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel and its rooms observer are created once, on first click. Later clicks
                // reuse them, so no second observer is registered.
                if (switchPanel == null) {
                    switchPanel = new SwitchPanel(activity);
                    switchPanel.setListener(new SwitchPanel.OnRoomSwitchListener() {
                        @Override
                        public void onGroupSelected(String groupId, String roomId) {
                            // The order is disconnect, then switch room and filter, then clear the
                            // list, then join. This keeps messages from the old room out of the
                            // new one.
                            condition.disconnectSocket();

                            condition.setChatroomKeepFilter(groupId, roomId, null);
                            adapter.clear();

                            condition.join();
                        }

                        @Override
                        public String getSelectedGroupId() {
                            return condition.getGroupId();
                        }

                        @Override
                        public String getSelectedRoomId() {
                            return condition.getRoomId();
                        }
                    });
                    condition.roomsPlot.observeCharacter(activity, new com.telrobex.platform.architecture.Character<List<RoomInfo>>() {
                        @Override
                        public void onValueReceived(@NonNull List<RoomInfo> rooms) {
                            switchPanel.setRooms(rooms);
                        }
                    });
                }
                if (!switchPanel.isShowing()) {
                    switchPanel.show();
                }

                trackBottomTabClick(getString(AppResources.ChatStrings.chatroom_function_room_switch));
            }
        });

        return functions;
    }

    /**
     * Activity 是否就绪
     *
     */
    private boolean isInteractable() {
        FragmentActivity activity = getActivity();
        return activity instanceof SolvePlateActivity && ((SolvePlateActivity) activity).isReady();
    }

    /**
     * 底部功能面板点击 神策数据
     */
    private void trackBottomTabClick(String name) {
        // A nickname that is null or empty is sent as an empty string in tracking. The title is
        // passed as it is.
        SolveSource source = com.sankuai.waimai.router.Router.getService(SolveSource.class, "chatroom_user");

        String nick = source.getSubtitle();
        if (TextUtils.isEmpty(nick)) {
            nick = "";
        }

        SensorsTracker.trackWithProperties("interactive_click_content_liveroom_bottomtab",
                PropertyBuilder.newBuilder()
                        .putString("nick_name", nick)
                        .putString("nick_name_ucenter", source.getTitle())
                        .putString("liveroom_id", condition.getRoomId())
                        .putString("liveroom_name", condition.getRoomName())
                        .putString("content_liveroom_bottomtab_id", "")
                        .putString("content_liveroom_bottomtab_name", name)
                        .getProperties());
    }

    /**
     * 更新全局字体大小
     *
     */
    private void updateGlobalTextSize() {
        OnlineTextView.setGlobalTextSize(FontActivity.getFontSize(activity));
    }


    /**
     * Fragment 是否可以被关闭
     *
     */
    public boolean canExit() {
        // With no view built there is nothing to close, so exit is allowed. Otherwise the edit
        // layout decides, for example by first closing an open panel.
        if (editLayout == null) {
            return true;
        }
        return editLayout.onBackPressed();
    }


    /**
     * 获取当前房间ID
     *
     */
    public String getRoomId() {
        if (condition != null) {
            return condition.getRoomId();
        }
        return null;
    }

    /**
     * 获取当前过滤状态
     *
     */
    public int getFilterMode() {
        // Returns -1 while the condition has not been obtained yet.
        if (condition == null) {
            return -1;
        }
        try {
            return Integer.parseInt(condition.getFilterMode());
        } catch (NumberFormatException ex) {
            return -1;
        }
    }


    /**
     * 当前聊天室是否可用
     *
     */
    public boolean isSolveMode() {
        // False until the condition exists.
        return condition != null && condition.canSpeak();
    }

    @Override
    protected int getLayoutId() {
        return AppResources.ChatLayouts.chatroom_fragment_solve_plate;
    }

    @Override
    public void onBackward() {
        super.onBackward();
        // A posted scroll task is removed when leaving, so it does not run against a list that is
        // no longer shown.
        recyclerView.removeCallbacks(scrollToBottomTask);
    }

    public void resetConditions() {
        startId = null;
        endId = null;

        // The ids are reset even before the condition exists. The chat state is reset and the room
        // joined again only once it does.
        if (condition != null) {
            condition.resetChatState();
            condition.join();
            condition.setLastResult(null);
        }
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        updateGlobalTextSize();

        chatService = com.sankuai.waimai.router.Router.getService(ChatApi.class, "chat_service");

        condition = ArchitectureUtil.getActivityViewModel(getActivity(), SolvePlateCondition.class);

        // 置顶消息
        topLayout = view.findViewById(AppResources.ChatViewIds.layoutTop);
        topButton = view.findViewById(AppResources.ChatViewIds.btnTop);
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topLayout.setVisibility(View.GONE);
            }
        });
        topTextView = view.findViewById(AppResources.ChatViewIds.textTop);
        // The top text keeps its own size and does not follow the global font setting.
        topTextView.setGlobalTextSizeEnabled(false);

        // 消息控制器
        messageLayout = view.findViewById(AppResources.ChatViewIds.messageLayout);
        containerLayout = view.findViewById(AppResources.ChatViewIds.container);
        containerLayout.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉 关闭未读
                updateUnreadCount(0);

                // A diff load is requested only when both ends of a time range are set and the
                // activity reports it is ready. Otherwise a plain history load is done.
                boolean needDiff = startId != null && endId != null && isInteractable();
                condition.loadHistory(needDiff, startId, endId);
            }
        });

        // 消息列表
        adapter = new SolveOnlineAdapter(getContext(), chats, condition.getChatUserId());
        adapter.setCallback(chatActionListener);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView = view.findViewById(AppResources.ChatViewIds.rv);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // 滚动时 设置未读数
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling stops with the last item visible is the user taken to have
                // read everything, and the badge is cleared.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int index = layoutManager.findLastVisibleItemPosition();
                    if (index == layoutManager.getItemCount() - 1) {
                        updateUnreadCount(0);
                    }
                }
            }
        });
        // Item animations are turned off so position-based scrolls after inserts use final
        // positions, not positions still animating.
        recyclerView.setItemAnimator(null);

        unreadView = view.findViewById(AppResources.ChatViewIds.tv_unread_msg);
        unreadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToBottom();
            }
        });

        // 发送消息
        editLayout = view.findViewById(AppResources.ChatViewIds.edit_layout);
        editLayout.setList(buildFunctionList());
        editLayout.setOperateFunction(new ChatEditLayout.OperateListener() {
            @Override
            public void onSend(String text, int type) {
                // Only type 0 sends text here. Other types are ignored.
                if (type != 0) {
                    return;
                }
                condition.sendMessage(text, "");
            }

            @Override
            public void onRecommendClick() {
                Router.openUrl(activity, Webs.concatBaseUrl(String.format("/ldx/strategy/list?rid=%s",
                        condition.getRoomId())));

                trackBottomTabClick("盘中出击");
            }

            @Override
            public void onNoticeClick() {
                Router.openUrl(activity, Webs.concatBaseUrl(String.format("/ldx/live-room/announcement?roomId=%s",
                        condition.getRoomId())));

                trackBottomTabClick(getString(AppResources.ChatStrings.chatroom_function_room_notice));
            }

            @Override
            public void onVideoClick() {
                String url = Webs.concatUrl(1, String.format("/live/room-v?roomId=%s&vid=0", condition.getRoomId()));
                Router.openUrl(activity, url);

                trackBottomTabClick(getString(AppResources.ChatStrings.chatroom_function_video_live));
            }

            @Override
            public void onStateReset() {
            }

            @Override
            public void onHeightChanged(int bottom) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageLayout.getLayoutParams();
                // Layout params are set again only when the margin really changed, which avoids a
                // relayout loop on repeated equal heights. The list then scrolls to the bottom so
                // the latest message stays above the editor.
                if (params != null && params.bottomMargin != bottom) {
                    params.bottomMargin = bottom;
                    messageLayout.setLayoutParams(params);
                    scrollToBottom();
                }
            }

            @Override
            public void onFilterChanged(int filter, String name) {
                // 设置filter状态 Observable
                adapter.clear();
                condition.setFilterMode(String.valueOf(filter));

                trackBottomTabClick(name);
            }
        });

        // 观察数据
        condition.badgeCount.observe(this, scrollObserver);
        condition.resultPlot.observeCharacter(this, solveResultCallback);
        condition.resultPlot.observeErrors(this, ApiManager.createErrorListener(activity));
        condition.chatPlot.observeCharacter(this, sendCallback);
        condition.chatPlot.observeErrors(this, ApiManager.createErrorListener(activity));
        condition.roomPlot.observeCharacter(this, roomInfoCallback);
        condition.roomsPlot.observeCharacter(this, roomListCallback);
        condition.loading.observe(this, liveStatusObserver);
        condition.roomTitle.observe(this, announcementObserver);
        condition.filterMode.observe(this, filterModeObserver);
        // The socket key is set after all observers are registered, so no early values are missed.
        condition.setSocketKey(chatService.getSocketKey());

        scrollOffset = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(getResources().getDimensionPixelOffset(AppResources.ChatDimens.space_large));
        // The diff callback ties the condition's list updates to this adapter and this
        // RecyclerView. It is cleared in onDestroy so no update reaches a destroyed view.
        condition.setDiffCallback(new Differ.Callback<SolveChat>() {
            @Override
            public List<SolveChat> getList() {
                return adapter.getChats();
            }

            @Override
            public void setList(List<SolveChat> newList) {
                adapter.setChats(newList);
            }

            @Override
            public boolean areContentsTheSame(SolveChat targetChat, SolveChat newChat) {
                // Two chats have the same content when both the text and the type match, so a type
                // change alone still triggers a rebind.
                return TextUtils.equals(targetChat.getChatContent(), newChat.getChatContent()) && targetChat.getType() == newChat.getType();
            }

            @Override
            public boolean areItemsTheSame(SolveChat targetChat, SolveChat newChat) {
                // Items are matched by message id, so the diff moves or updates rows instead of
                // removing and re-adding them.
                return TextUtils.equals(targetChat.getMessageId(), newChat.getMessageId());
            }

            @Override
            public void onChanged(int start, int count, @Nullable Object payload) {
                adapter.notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onInserted(int start, int count) {
                adapter.notifyItemRangeInserted(start, count);

                List<SolveChat> solveChats = adapter.getChats();
                if (solveChats == null || solveChats.isEmpty()) {
                    return;
                }

                LogUtils.logDefault("onInserted size:%s insert:%s+%s", solveChats.size(), start, count);
                // historyUpdating is set only when a history page arrives, so the first insert
                // after that page is taken as the page itself and clears the flag. Inserts that
                // follow are treated as live messages again.
                if (historyUpdating) {
                    historyUpdating = false;
                    // 加载历史分页后定位
                    SolveResult item = condition.resultPlot.getValue();
                    if (item == null) {
                        return;
                    }

                    List<SolveChat> chats = item.feeds;
                    if (chats == null || chats.isEmpty()) {
                        return;
                    }

                    int size = item.feeds.size();
                    // The last feed of the loaded page is looked up in the full list. Its position
                    // marks where the old content begins, so the view stays where the user was
                    // reading instead of jumping to the top.
                    int index = solveChats.indexOf(item.feeds.get(size - 1));
                    LogUtils.logDefault("HistoryUpdating size=%s add=%s index=%s", solveChats.size(), item.feeds.size(), index);

                    // 未找到或不可见时不滚动
                    if (index <= -1 || !isVisibleToUser()) {
                        return;
                    }

                    // If the list holds more than the page, older content was already shown.
                    // Scroll to the item after the page's last one, shifted by scrollOffset, so
                    // part of the new page stays visible above it. If the page is all there is,
                    // the page's last item is pinned to the top edge.
                    if (solveChats.size() > size) {
                        int offset = scrollOffset;
                        LogUtils.logDefault("offset =%s", offset);
                        layoutManager.scrollToPositionWithOffset(index + 1, offset);
                    } else {
                        layoutManager.scrollToPositionWithOffset(index, 0);
                    }
                    return;
                }

                // 新消息插入
                if (start >= solveChats.size() - 2) {
                    // If the user has scrolled more than about two items above the end, they are
                    // reading older messages. The new count is added to the unread badge instead
                    // of pulling them to the bottom. For example, 3 unread plus 2 inserted shows
                    // 5.
                    if (layoutManager.findLastVisibleItemPosition() < solveChats.size() - 3) {
                        int unread = unreadCount + count;
                        updateUnreadCount(unread);
                    } else {
                        scrollToBottom();
                    }
                }
            }

            @Override
            public void onRemoved(int start, int count) {
                adapter.notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        });
    }


    /**
     * 聊天室 监听器
     *
     */
    private OnlineActionCallback chatActionListener = new OnlineActionCallback() {
        @Override
        public boolean canLoadMore() {
            return isInteractable();
        }

        @Override
        public void showImages(ImageView imageView, String url, List<String> thumbs) {
            // If no thumbnail list is given, a one-item list with the tapped URL is used, so
            // indexOf finds position 0.
            if (thumbs == null) {
                thumbs = new ArrayList<>();
                thumbs.add(url);
            }
            // The image viewer is created once and reused.
            if (imageViewer == null) {
                imageViewer = new ImageViewer(activity);
            }
            imageViewer.fromView(imageView).setImages(thumbs).setPosition(thumbs.indexOf(url)).show();
        }

        @Override
        public void showMessage(String id) {
            Router.newRequest("/master").withString("id", id).navigate(activity);
        }

        @Override
        public boolean isReplyable(int type) {
            // Without an adapter, no type can be replied to.
            return adapter != null ? adapter.shouldShowTime(type) : false;
        }

        @Override
        public void showHint(String url, boolean isReply) {
            // Opening an external URL can throw, for example when no activity handles it. The
            // exception is caught so the chat stays open.
            try {
                if (isReply) {
                    // Reply links use the in-app router. Other links go to any app that handles
                    // ACTION_VIEW.
                    Router.openUrl(activity, url);
                } else {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void showTip(CharSequence any, boolean ignore) {
            condition.textPlot.postValue(any);
        }

        @Override
        public boolean isTeacher(int userId) {
            return condition.hasRole(userId);
        }

        @Override
        public void onChatUpdated(SolveChat duplicate) {

        }
    };

    /**
     * 滚动到列表底部
     *
     */
    protected void scrollToBottom() {
        // Any pending scroll is dropped before posting, so several requests in one frame lead to a
        // single scroll. Posting waits until pending adapter changes have been laid out.
        recyclerView.removeCallbacks(scrollToBottomTask);
        recyclerView.post(scrollToBottomTask);
    }

    /**
     * 刷新未读计数
     *
     */
    protected void updateUnreadCount(int count) {
        // An unchanged count returns early, which skips needless view updates.
        if (unreadCount == count) {
            return;
        }

        unreadCount = count;
        // Zero hides the badge and does no text formatting.
        if (count == 0) {
            unreadView.setVisibility(View.GONE);
            return;
        }

        unreadView.setVisibility(View.VISIBLE);
        // The count is stored and the badge shown before the context check, so the text simply
        // stays stale if the fragment is detached.
        Context context = getContext();
        if (context == null) {
            return;
        }

        String text = String.format(context.getString(AppResources.ChatStrings.chat_room_unread), String.valueOf(unreadCount));
        unreadView.setText(text);
    }

    /**
     * Setting a range clears the state and the list, then loads history as a diff load for the
     * given begin and end, which may be null.
     */
    public void setTimeRange(@Nullable Long begin, @Nullable Long end) {
        startId = begin;
        endId = end;

        // Before the view is ready, only the ids are stored. They are used on the next refresh.
        if (condition != null) {
            condition.resetChatState();
            if (adapter != null) {
                adapter.clear();
            }
            condition.setLastResult(null);
            condition.loadHistory(true, begin, end);
        }
    }

    @Override
    public void onCurrent() {
        condition.join();
    }

    @Override
    public void onDestroy() {
        // The diff callback is cleared and the socket closed before super, because the condition
        // is obtained from the activity and can outlive this fragment.
        condition.setDiffCallback(null);
        condition.disconnectSocket();

        super.onDestroy();
    }
}
