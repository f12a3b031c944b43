/*
 * Runs a one-to-one question-and-answer chat with a teacher on top of the activity-scoped
 * PrivateCondition, which handles loading, sending and the socket. onCreate first wires the views,
 * observers and list, then gives the condition the diff callback and the socket URL, and only then
 * calls switchTeacher, so every listener exists before any data arrives. The diff callback reads
 * and replaces the adapter's list and turns each change into a RecyclerView notification. Images
 * are picked through the chat_service router service and uploaded through SolvePlateCondition, and
 * the returned URL is sent as a message. onDestroy calls leaveChatroom, detaches the callback and
 * stops the socket.
 */
package com.telrobex.chat.solve;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.ChatApi;
import com.telrobex.chat.ChatSocketService;
import com.telrobex.chat.common.widget.OnlineEditLayout;
import com.telrobex.chat.model.PrivateChats;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.model.TeacherInfo;
import com.telrobex.chat.solve.item.Differ;
import com.telrobex.chat.solve.view.OnlineActionCallback;
import com.telrobex.chat.solve.view.SolveOnlineAdapter;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.image.ImageViewer;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.notify.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 私聊问答（/chatroom/messages?teacherId=老师ID）：和一位老师一对一的问答。下拉加载更早的消息，
 * 新消息经实时消息推来；可以只看老师的回复，也可以发图片；离开时标记已读。
 */
public class MessagesActivity extends BaseActivity {

    /**
     * Owns the chat data; the adapter's user id and both callbacks below read from it.
     */
    private PrivateCondition condition;
    private SolveOnlineAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ContainerLayout container;
    private OnlineEditLayout editLayout;
    private ImageViewer imageViewer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.ChatLayouts.chatroom_activity_messages);
        findViewById(AppResources.ChatViewIds.iv_back).setOnClickListener(v -> finish());
        TextView nameView = findViewById(AppResources.ChatViewIds.textName);
        container = findViewById(AppResources.ChatViewIds.container);
        editLayout = findViewById(AppResources.ChatViewIds.edit_layout);

        condition = ArchitectureUtil.getActivityViewModel(this, PrivateCondition.class);
        // The adapter starts empty; afterwards its list is replaced only through
        // diffCallback.setList.
        adapter = new SolveOnlineAdapter(this, new ArrayList<>(), condition.getUserId());
        adapter.setCallback(actionCallback);
        layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = findViewById(AppResources.ChatViewIds.rv);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the range notifications from diffCallback apply at once instead
        // of animating.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        // 下拉加载更早的消息
        container.setRefresh(refresh -> condition.loadHistory());
        // Whether a history load succeeds or fails, the pull-down spinner stops; the chats value
        // itself is not used here.
        condition.historyPlot.observeCharacter(this, new Character<PrivateChats>() {
            @Override
            public void onValueReceived(PrivateChats chats) {
                container.finishRefresh();
            }

            @Override
            public void onErrorReceived(Throwable e) {
                container.finishRefresh();
            }
        });
        condition.teacherInfoPlot.observeCharacter(this, new Character<TeacherInfo.Information>() {
            @Override
            public void onValueReceived(TeacherInfo.Information info) {
                nameView.setText(info.nickname);
            }
        });
        condition.sendPlot.observeCharacter(this, new Character<SolveChat>() {
            @Override
            public void onValueReceived(SolveChat chat) {
                // The input is cleared only after a successful send, so the text of a failed send
                // stays in the box.
                editLayout.setText("");
            }
        });
        // Send failures go to the shared API error listener created by ApiManager.
        condition.sendPlot.observeErrors(this, ApiManager.createErrorListener(this));

        editLayout.setOperateFunction(new OnlineEditLayout.OperateListener() {
            @Override
            public void onSend(String content, int position) {
                // Text messages go out with an empty image URL; pickImage does the opposite,
                // sending an empty text with a URL.
                condition.sendMessage(content, "");
            }

            @Override
            public void onImageClick() {
                pickImage();
            }

            // The "teacher only" toggle is passed unchanged to setAscending.
            @Override
            public void onSelectChanged(boolean select) {
                // 只看老师
                condition.setAscending(select);
            }

            @Override
            public void onReset() {
            }
        });

        // Set before switchTeacher below, so the callback is in place once the teacher's chats
        // start to change the list.
        condition.setDiffCallback(diffCallback);
        ChatSocketService socketService = com.sankuai.waimai.router.Router.getService(ChatSocketService.class, "service_chat_socket");
        // The socket URL comes from the service_chat_socket router service.
        condition.setSocketUrl(socketService.getSocketUrl());
        // A missing teacherId extra is passed on as null.
        condition.switchTeacher(getIntent().getStringExtra("teacherId"));
    }

    /** 选一张图，上传后以图片消息发出。 */
    private void pickImage() {
        ChatApi chatService = com.sankuai.waimai.router.Router.getService(ChatApi.class, "chat_service");
        chatService.pickImage(this, file -> {
            // A null file means nothing was picked, so nothing is uploaded or sent.
            if (file == null) {
                return;
            }
            // The upload goes through the activity-scoped SolvePlateCondition, and on success the
            // URL it returns is sent as an image-only message.
            SolvePlateCondition uploader = ArchitectureUtil.getActivityViewModel(this, SolvePlateCondition.class);
            uploader.compressAndUpload(file).observeCharacter(this, new Character<String>() {
                @Override
                public void onValueReceived(String url) {
                    condition.sendMessage("", url);
                }
            });
        });
    }

    /**
     * Two chats are the same item when their message ids match, and have the same contents only
     * when both text and type match, so a change to either one causes the row to be rebound.
     */
    private final Differ.Callback<SolveChat> diffCallback = new Differ.Callback<SolveChat>() {
        @Override
        public List<SolveChat> getList() {
            return adapter.getChats();
        }

        @Override
        public void setList(List<SolveChat> list) {
            adapter.setChats(list);
        }

        @Override
        public boolean areContentsTheSame(SolveChat oldChat, SolveChat newChat) {
            return TextUtils.equals(oldChat.getChatContent(), newChat.getChatContent()) && oldChat.getType() == newChat.getType();
        }

        @Override
        public boolean areItemsTheSame(SolveChat oldChat, SolveChat newChat) {
            return TextUtils.equals(oldChat.getMessageId(), newChat.getMessageId());
        }

        @Override
        public void onInserted(int position, int count) {
            adapter.notifyItemRangeInserted(position, count);
            // 新消息在末尾时滚到底部；加载的历史插在顶部，不滚动
            if (position > 0 && position + count >= adapter.getItemCount()) {
                // For example, with 10 rows a pushed message inserted at 10 gives 10 > 0 and 11 >=
                // 11, so the list scrolls to row 10; 20 history rows inserted at 0 fail position >
                // 0, and so does the first load into an empty list, so neither one scrolls.
                layoutManager.scrollToPosition(adapter.getItemCount() - 1);
            }
        }

        @Override
        public void onRemoved(int position, int count) {
            adapter.notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            // The payload is passed through, so the adapter can rebind only part of a row.
            adapter.notifyItemRangeChanged(position, count, payload);
        }
    };

    private final OnlineActionCallback actionCallback = new OnlineActionCallback() {
        @Override
        public void showImages(ImageView imageView, String image, List<String> list) {
            // When there is no gallery list, only the tapped image is shown.
            List<String> images = list != null ? list : Collections.singletonList(image);
            // The viewer is created on first use and then reused.
            if (imageViewer == null) {
                imageViewer = new ImageViewer(MessagesActivity.this);
            }
            imageViewer.fromView(imageView).setImages(images).setPosition(images.indexOf(image)).show();
        }

        @Override
        public void showHint(String url, boolean blessing) {
            // Opens the URL through the platform router; the blessing flag is not used.
            Router.openUrl(MessagesActivity.this, url);
        }

        @Override
        public void showTip(CharSequence text, boolean error) {
            // Error tips and normal tips show the same toast.
            ToastUtils.show(MessagesActivity.this, String.valueOf(text));
        }

        @Override
        public void showMessage(String hint) {
        }

        @Override
        public void onChatUpdated(SolveChat chat) {
        }

        @Override
        public boolean isReplyable(int position) {
            // The answer comes from the adapter's rule for showing a time on that row.
            return adapter.shouldShowTime(position);
        }

        @Override
        public boolean isTeacher(int userRole) {
            // The role check is left to the condition.
            return condition.isUserRoleAllowed(userRole);
        }

        @Override
        public boolean canLoadMore() {
            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // 先收起表情和图片面板，再离开
        if (editLayout.handleBackPress()) {
            // A true result means no panel was open, so Back may close the activity.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        condition.leaveChatroom();
        // Cleared so the condition no longer refers to this activity's adapter once the activity
        // is destroyed.
        condition.setDiffCallback(null);
        condition.stopSocket();
        super.onDestroy();
    }
}
