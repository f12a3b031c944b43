/*
 * Hosts the chat room message list and the message editor. onViewReady binds both views and the
 * shared ChatRoomCondition view model, translateEditor lifts the editor above the soft keyboard,
 * and messageObserver fills the list the first time it receives a batch of messages.
 */
package com.telrobex.chat;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.telrobex.chat.adapter.ChatRoomAdapter;
import com.telrobex.chat.common.widget.ChatRoomEditorLayout;
import com.telrobex.chat.model.LiveFeedVo;
import com.telrobex.chat.repository.ChatRoomCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;

public class ChatRoomInteractionFragment extends BaseFragment {

    ContainerLayout container;

    private ListView listView;

    private ChatRoomAdapter adapter;

    private ChatRoomCondition condition;

    private ChatRoomEditorLayout editLayout;

    @Override
    protected int getLayoutId() {
        return AppResources.ChatLayouts.fragment_chatroom_interaction;
    }

    @Override
    protected void onViewReady(View base) {
        super.onViewReady(base);
        editLayout = base.findViewById(AppResources.ChatViewIds.edit_layout);
        listView = base.findViewById(AppResources.ChatViewIds.lv_chat_room);

        condition = ArchitectureUtil.getFragmentViewModel(this, ChatRoomCondition.class);
    }

    /**
     * 平移编辑器位置
     *
     * @param heightDiff 键盘顶起的高度
     * @param keyboardMinHeight 键盘最小高度
     */
    public void translateEditor(int heightDiff, int keyboardMinHeight) {
        // Before onViewReady the editor field is still null, so earlier calls are ignored.
        if (!isViewReady()) {
            return;
        }
        // Moves the editor up by the sum of both values, e.g. 600 and 100 give a translation of
        // -700 px.
        editLayout.setTranslationY(-(heightDiff + keyboardMinHeight));
    }

    // 聊天室消息
    private Character<LiveFeedVo> messageObserver = new Character<LiveFeedVo>() {
        @Override
        public void onValueReceived(@NonNull LiveFeedVo value) {
            // The adapter is built only from the first value received; later values do not reach
            // it through this method.
            if (adapter == null) {
                // No user is known here, so -1 puts every message on the left.
                adapter = new ChatRoomAdapter(value.getFeeds(), getContext(), -1);
                listView.setAdapter(adapter);
                // Scrolls the list to the last message.
                listView.setSelection(adapter.getCount() - 1);
            }
        }
    };
}
