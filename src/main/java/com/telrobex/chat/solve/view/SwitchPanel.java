/*
 * Bottom-sheet panel listing chat rooms, each of which may expand into its groups, and reporting
 * the chosen room and group to an OnRoomSwitchListener before dismissing. setRooms rebuilds the
 * shared items list as RoomItem rows with GroupItem children and hands it to the adapter. On every
 * bind, holders ask the listener for the current room and group ids to mark the selected row. A
 * tap on an unselected leaf room or group goes through selectGroup, which refreshes, notifies and
 * closes. setListener should come before setRooms, since setRooms asks the listener which room to
 * expand.
 */
package com.telrobex.chat.solve.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.model.Group;
import com.telrobex.chat.solve.model.RoomInfo;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

public class SwitchPanel extends Panel {

    /**
     * Row for one room; setRooms attaches GroupItem children when the room has a group list.
     */
    protected class RoomItem extends RecyclerItem<RoomInfo> {

        public RoomItem(RoomInfo data) {
            super(data);
        }

        @Override
        public int getLayout() {
            return AppResources.ChatLayouts.chatroom_function_room_switch_item1;
        }

        @Override
        protected RecyclerHolder buildViewHolder(@NonNull View itemView) {
            return new RoomViewHolder(itemView);
        }
    }

    /**
     * Binds a room row as either an expander or a selectable leaf, depending on whether it has a
     * group list.
     */
    protected class RoomViewHolder extends RecyclerHolder<RoomItem> {

        private TextView nameView;
        private ImageView checkView;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(AppResources.ChatViewIds.textName);
            checkView = itemView.findViewById(AppResources.ChatViewIds.imageSelected);
        }

        @Override
        public void bindData(int i, @NonNull RoomItem item) {
            final RoomInfo roomInfo = item.getData();
            if (roomInfo == null) {
                return;
            }
            nameView.setText(roomInfo.roomName);
            // With no listener the selected id is null, and TextUtils.equals treats two nulls as
            // equal, so a room with a null roomId would show as selected.
            nameView.setSelected(TextUtils.equals(getSelectedRoomId(), roomInfo.roomId));

            // Any non-null groupList, even an empty one, makes the row an expander that can never
            // be selected itself.
            if (roomInfo.groupList != null) { // 可以展开
                int drawableRes;
                if (item.isExpanded()) {
                    drawableRes = AppResources.ChatFunctionIds.chatroom_arrow_up_selector;
                } else {
                    drawableRes = AppResources.ChatFunctionIds.chatroom_arrow_down_selector;
                }
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only flips the expanded flag and its arrow; no selection or listener
                        // call happens.
                        item.setExpanded(!item.isExpanded());
                    }
                });
                checkView.setVisibility(View.GONE);
            } else { // 不可以展开
                nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { // 列表项点击事件
                        // Tapping the already selected leaf neither calls the listener nor closes
                        // the panel.
                        if (nameView.isSelected()) { // 已经选中则不处理
                            return;
                        }

                        selectGroup(roomInfo.roomId, roomInfo.getGroup());
                    }
                });
                checkView.setVisibility(nameView.isSelected() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Row for one group, carrying its owning room id through RoomGroup.
     */
    protected class GroupItem extends RecyclerItem<RoomGroup> {

        public GroupItem(RoomGroup data) {
            super(data);
        }

        @Override
        public int getLayout() {
            return AppResources.ChatLayouts.chatroom_function_room_switch_item2;
        }

        @Override
        protected RecyclerHolder buildViewHolder(@NonNull View itemView) {
            return new GroupViewHolder(itemView);
        }
    }

    protected class GroupViewHolder extends RecyclerHolder<GroupItem> {

        private TextView nameView;
        private ImageView checkView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(AppResources.ChatViewIds.textName);
            checkView = itemView.findViewById(AppResources.ChatViewIds.imageSelected);
        }

        @Override
        public void bindData(int position, @NonNull GroupItem item) {
            final RoomGroup roomGroup = item.getData();
            if (roomGroup == null) {
                return;
            }
            nameView.setText(roomGroup.name);
            nameView.setSelected(TextUtils.equals(getSelectedGroupId(), roomGroup.id));

            if (nameView.isSelected()) {
                checkView.setVisibility(View.VISIBLE);
                // Empty action: tapping the selected group does nothing.
                itemView.setOnClickListener(new View.OnClickListener() { // 已选择
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                checkView.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() { // 未选择
                    @Override
                    public void onClick(View v) {
                        // Before selecting, expands only the room whose roomId equals this group's
                        // room and collapses every other room row.
                        for (RecyclerItem<?> recyclerItem : items) {
                            if (recyclerItem instanceof SwitchPanel.RoomItem) {
                                SwitchPanel.RoomItem roomItem = (SwitchPanel.RoomItem) recyclerItem;
                                roomItem.setExpanded(TextUtils.equals(roomItem.getData().roomId, roomGroup.room));
                            }
                        }
                        selectGroup(roomGroup.room, roomGroup.id);
                    }
                });
            }
        }
    }

    private final RecyclerAdapter adapter = new RecyclerAdapter();

    /**
     * One list shared by setRooms, which rebuilds it, and group clicks, which walk it to set
     * expansion; the adapter receives this same instance.
     */
    private final List<RecyclerItem> items = new ArrayList<>();
    private ImageView closeButton;
    private RecyclerView roomList;

    private OnRoomSwitchListener listener;

    public SwitchPanel(@NonNull BaseActivity activity) {
        super(activity);
    }

    protected String getSelectedGroupId() {
        return listener != null ? listener.getSelectedGroupId() : null;
    }

    protected String getSelectedRoomId() {
        return listener != null ? listener.getSelectedRoomId() : null;
    }

    protected void selectGroup(String room, String group) {
        // Rebinding happens on a later layout pass, after onGroupSelected has run, so refreshed
        // rows read the listener's new selection.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onGroupSelected(room, group);
        }

        dismiss();
    }

    public void setListener(OnRoomSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty input leaves the panel with no rows.
     */
    public void setRooms(List<RoomInfo> roomList) {
        items.clear();
        if (roomList != null && !roomList.isEmpty()) {
            for (RoomInfo room : roomList) {
                RoomItem roomItem = new RoomItem(room);
                List<Group> children = room.groupList;
                if (children != null) {
                    List<RecyclerItem> childItems = new ArrayList<>();
                    for (Group group : children) {
                        GroupItem groupItem = new GroupItem(new RoomGroup(room.roomId, group));
                        childItems.add(groupItem);
                    }

                    roomItem.setChildren(childItems);
                    // Only rooms with a group list get expansion; the selected room starts open.
                    roomItem.setExpanded(TextUtils.equals(getSelectedRoomId(), room.roomId));
                }
                items.add(roomItem);
            }
        }
        adapter.setItems(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);

        setContentView(AppResources.ChatLayouts.chatroom_function_room_switch);

        closeButton = findViewById(AppResources.ChatViewIds.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Bounds for the list height, read in pixels from dimension resources.
        int maxHeight = activity.getResources().getDimensionPixelOffset(AppResources.ChatDimens.chatroom_switch_height_max);
        int minHeight = activity.getResources().getDimensionPixelOffset(AppResources.ChatDimens.chatroom_switch_height_min);
        roomList = findViewById(AppResources.ChatViewIds.listRoom);
        roomList.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void setMeasuredDimension(int widthSpec, int heightSpec) {
                // The value here is a pixel height; e.g. with bounds 300 and 1200, a measured 2000
                // becomes 1200 and 100 becomes 300.
                heightSpec = Math.min(Math.max(heightSpec, minHeight), maxHeight);
                super.setMeasuredDimension(widthSpec, heightSpec);
            }
        });
        roomList.setAdapter(adapter);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the dialog to the bottom at full width, with height following the clamped list.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Source of the current selection and receiver of the new one; the panel reads it on every
     * bind and in setRooms.
     */
    public interface OnRoomSwitchListener {

        String getSelectedRoomId();

        String getSelectedGroupId();

        void onGroupSelected(String room, String group);
    }

    /**
     * Copies a group's id and name and adds the owning room id, so a group row can both select and
     * expand its room.
     */
    public static class RoomGroup extends Group {

        public String room;

        public RoomGroup(String room, Group group) {
            this.room = room;
            this.id = group.id;
            this.name = group.name;
        }
    }
}
