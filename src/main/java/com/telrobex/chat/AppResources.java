/*
 * Collects resource ids from the app's R class into nested holders, one per resource kind, so chat
 * code can write AppResources.ChatViewIds.edit_layout instead of reaching into R. Each holder is a
 * set of static constants with no state or behaviour, and no holder depends on another. Every
 * value is read from R by name, so deleting or renaming a resource breaks compilation here. All
 * fields are plain ints, so the holder a constant comes from is the only hint of its kind; nothing
 * stops a colour id being passed where a dimension id is expected.
 */
package com.telrobex.chat;

import com.dalrerio.xggj.R;

/**
 * Resource ids of the chat screens, grouped by kind.
 * Each constant is the R value of the same name, so it is a compile-time constant like R's own.
 */
public final class AppResources {

    /**
     * The constructor is private and empty, so neither this class nor any holder below can be
     * instantiated; they serve only as namespaces.
     */
    private AppResources() {}

    /** Arrays. */
    public static final class ChatArrays {
        /**
         * Each holder repeats this private constructor for the same reason.
         */
        private ChatArrays() {}

        /**
         * This is an R.array id, so its items are read through the Resources array getters, not
         * getString.
         */
        public static final int chatroom_editor_filters = R.array.chatroom_editor_filters;
    }

    /** Dimensions. */
    public static final class ChatDimens {
        private ChatDimens() {}

        /**
         * These are ids of dimension resources, not sizes. Resources.getDimensionPixelSize or
         * getDimension turns one into pixels for the current screen density at run time.
         */
        public static final int chatroom_avatar_margin = R.dimen.chatroom_avatar_margin;
        public static final int chatroom_corners10 = R.dimen.chatroom_corners10;
        public static final int chatroom_message_corner = R.dimen.chatroom_message_corner;
        public static final int chatroom_message_corner_small = R.dimen.chatroom_message_corner_small;
        /**
         * The image sizes come as separate width and height ids with vertical and horizontal
         * variants; which one applies is decided by the code that reads them.
         */
        public static final int chatroom_message_image1_height = R.dimen.chatroom_message_image1_height;
        public static final int chatroom_message_image1_width_vertical = R.dimen.chatroom_message_image1_width_vertical;
        public static final int chatroom_message_image_width_horizontal = R.dimen.chatroom_message_image_width_horizontal;
        public static final int chatroom_message_image_width_vertical = R.dimen.chatroom_message_image_width_vertical;
        /**
         * Nothing here ties the max and min heights together. Whether max stays above min depends
         * on the dimension files.
         */
        public static final int chatroom_switch_height_max = R.dimen.chatroom_switch_height_max;
        public static final int chatroom_switch_height_min = R.dimen.chatroom_switch_height_min;
        public static final int space180 = R.dimen.space180;
        public static final int space_large = R.dimen.space_large;
        public static final int space_medium = R.dimen.space_medium;
        public static final int space_nano = R.dimen.space_nano;
        public static final int space_small = R.dimen.space_small;
        /**
         * ColorRes2 also has a text_hint, but it reads R.color, so the two ints differ and cannot
         * stand in for each other.
         */
        public static final int text_hint = R.dimen.text_hint;
    }

    /** Drawables. */
    public static final class ChatFunctionIds {
        private ChatFunctionIds() {}

        /**
         * Drawable ids, for use with setImageResource, setBackgroundResource or
         * ContextCompat.getDrawable.
         */
        public static final int chat_ic_avatar_defult = R.drawable.chat_ic_avatar_defult;
        public static final int chat_live_left_bg = R.drawable.chat_live_left_bg;
        public static final int chat_live_right_bg = R.drawable.chat_live_right_bg;
        public static final int chatroom_arrow_down_selector = R.drawable.chatroom_arrow_down_selector;
        public static final int chatroom_arrow_up_selector = R.drawable.chatroom_arrow_up_selector;
        /**
         * This and chat_ic_avatar_defult above read two different drawables, so changing one
         * leaves the other as it was.
         */
        public static final int chatroom_avatar_default = R.drawable.chatroom_avatar_default;
        public static final int chatroom_bg_tag_attention = R.drawable.chatroom_bg_tag_attention;
        public static final int chatroom_bg_tag_cancel_attention = R.drawable.chatroom_bg_tag_cancel_attention;
        /**
         * Each tag background has its own id with no shared base, so a new tag kind needs its own
         * drawable and its own constant here.
         */
        public static final int chatroom_bg_tag_long = R.drawable.chatroom_bg_tag_long;
        public static final int chatroom_bg_tag_mid = R.drawable.chatroom_bg_tag_mid;
        public static final int chatroom_bg_tag_red = R.drawable.chatroom_bg_tag_red;
        public static final int chatroom_bg_tag_short = R.drawable.chatroom_bg_tag_short;
        public static final int chatroom_ic_stock_sign_game = R.drawable.chatroom_ic_stock_sign_game;
        public static final int chatroom_ic_stock_sign_gold = R.drawable.chatroom_ic_stock_sign_gold;
        public static final int chatroom_ic_stock_sign_growth = R.drawable.chatroom_ic_stock_sign_growth;
        public static final int chatroom_ic_stock_sign_wash_gold = R.drawable.chatroom_ic_stock_sign_wash_gold;
        public static final int chatroom_message_function_font_setting = R.drawable.chatroom_message_function_font_setting;
        public static final int chatroom_message_function_image_selector = R.drawable.chatroom_message_function_image_selector;
        public static final int chatroom_message_function_room_switch = R.drawable.chatroom_message_function_room_switch;
        public static final int chatroom_message_function_service_team = R.drawable.chatroom_message_function_service_team;
        public static final int chatroom_message_function_user_center = R.drawable.chatroom_message_function_user_center;
        public static final int ic_chat_room_emoji = R.drawable.ic_chat_room_emoji;
    }

    /** View ids. */
    public static final class ChatIds {
        private ChatIds() {}

        /**
         * View ids for findViewById. An R.id value is the same across the app for a given name, so
         * tagView and the tv_stock fields here hold the same ints as their copies in ChatViewIds.
         */
        public static final int imageRecycler = R.id.imageRecycler;
        public static final int imagesView = R.id.imagesView;
        public static final int tagView = R.id.tagView;
        public static final int textClose = R.id.textClose;
        public static final int tv_stock_code = R.id.tv_stock_code;
        public static final int tv_stock_date = R.id.tv_stock_date;
        public static final int tv_stock_name = R.id.tv_stock_name;
        public static final int viewContainer = R.id.viewContainer;
        public static final int viewImage = R.id.viewImage;
        public static final int viewRecycler = R.id.viewRecycler;
    }

    /** Layouts. */
    public static final class ChatLayouts {
        private ChatLayouts() {}

        /**
         * Layout ids, for LayoutInflater.inflate or setContentView.
         */
        public static final int chatroom_activity_chat_notice = R.layout.chatroom_activity_chat_notice;
        public static final int chatroom_activity_messages = R.layout.chatroom_activity_messages;
        public static final int chatroom_editor_filter = R.layout.chatroom_editor_filter;
        public static final int chatroom_editor_filter_item = R.layout.chatroom_editor_filter_item;
        public static final int chatroom_fragment_solve_plate = R.layout.chatroom_fragment_solve_plate;
        public static final int chatroom_function_room_switch = R.layout.chatroom_function_room_switch;
        public static final int chatroom_function_room_switch_item1 = R.layout.chatroom_function_room_switch_item1;
        public static final int chatroom_function_room_switch_item2 = R.layout.chatroom_function_room_switch_item2;
        public static final int chatroom_item_function = R.layout.chatroom_item_function;
        public static final int chatroom_item_online_empty = R.layout.chatroom_item_online_empty;
        public static final int chatroom_item_online_stock = R.layout.chatroom_item_online_stock;
        public static final int chatroom_item_people = R.layout.chatroom_item_people;
        /**
         * Left and right variants are separate layouts; which side an item gets is chosen by the
         * code that inflates them, not here.
         */
        public static final int chatroom_item_solve_plate_left = R.layout.chatroom_item_solve_plate_left;
        public static final int chatroom_item_solve_plate_right = R.layout.chatroom_item_solve_plate_right;
        public static final int chatroom_item_solve_reply_auto = R.layout.chatroom_item_solve_reply_auto;
        public static final int chatroom_item_teacher = R.layout.chatroom_item_teacher;
        public static final int chatroom_item_user = R.layout.chatroom_item_user;
        public static final int chatroom_layout_base_edit = R.layout.chatroom_layout_base_edit;
        public static final int chatroom_layout_online_edit = R.layout.chatroom_layout_online_edit;
        public static final int chatroom_layout_online_operate = R.layout.chatroom_layout_online_operate;
        public static final int chatroom_online_image_item = R.layout.chatroom_online_image_item;
        public static final int chatroom_online_images_view = R.layout.chatroom_online_images_view;
        public static final int chatroom_replies = R.layout.chatroom_replies;
        public static final int chatroom_view_float_text = R.layout.chatroom_view_float_text;
        public static final int chatroom_view_online_tip = R.layout.chatroom_view_online_tip;
        public static final int fragment_chat_room_notice = R.layout.fragment_chat_room_notice;
        public static final int fragment_chatroom_interaction = R.layout.fragment_chatroom_interaction;
        public static final int fragment_choice = R.layout.fragment_choice;
        public static final int item_chat_room_notice = R.layout.item_chat_room_notice;
        public static final int item_choice = R.layout.item_choice;
        public static final int item_graph_chat_left = R.layout.item_graph_chat_left;
        public static final int item_graph_chat_right = R.layout.item_graph_chat_right;
        public static final int item_image_text_layout = R.layout.item_image_text_layout;
        public static final int item_new_chat_left = R.layout.item_new_chat_left;
        public static final int item_new_chat_right = R.layout.item_new_chat_right;
        public static final int layout_chat_editor = R.layout.layout_chat_editor;
        public static final int layout_chat_room_editor = R.layout.layout_chat_room_editor;
        public static final int layout_exemption_panel = R.layout.layout_exemption_panel;
        public static final int layout_top_msg = R.layout.layout_top_msg;
    }

    /** Strings. */
    public static final class ChatStrings {
        private ChatStrings() {}

        /**
         * String ids for getString or TextView.setText(int); the int itself is never text to show.
         */
        public static final int chat_room_empty = R.string.chat_room_empty;
        public static final int chat_room_unread = R.string.chat_room_unread;
        /**
         * Join and cancel-join, like attention and unAttention below, are separate strings, so
         * toggling a label means switching between the two ids.
         */
        public static final int chatroom_cancel_stock_join = R.string.chatroom_cancel_stock_join;
        public static final int chatroom_copy_success = R.string.chatroom_copy_success;
        public static final int chatroom_editor_disable = R.string.chatroom_editor_disable;
        public static final int chatroom_function_font_setting = R.string.chatroom_function_font_setting;
        public static final int chatroom_function_image_selector = R.string.chatroom_function_image_selector;
        public static final int chatroom_function_room_notice = R.string.chatroom_function_room_notice;
        public static final int chatroom_function_room_switch = R.string.chatroom_function_room_switch;
        public static final int chatroom_function_service_team = R.string.chatroom_function_service_team;
        public static final int chatroom_function_user_center = R.string.chatroom_function_user_center;
        public static final int chatroom_function_video_live = R.string.chatroom_function_video_live;
        public static final int chatroom_history_finish = R.string.chatroom_history_finish;
        public static final int chatroom_history_load = R.string.chatroom_history_load;
        public static final int chatroom_history_loading = R.string.chatroom_history_loading;
        public static final int chatroom_history_release = R.string.chatroom_history_release;
        public static final int chatroom_message_right_name = R.string.chatroom_message_right_name;
        public static final int chatroom_messages_date_format1 = R.string.chatroom_messages_date_format1;
        public static final int chatroom_messages_date_format2 = R.string.chatroom_messages_date_format2;
        public static final int chatroom_stock_attention = R.string.chatroom_stock_attention;
        public static final int chatroom_stock_hot = R.string.chatroom_stock_hot;
        public static final int chatroom_stock_join = R.string.chatroom_stock_join;
        public static final int chatroom_stock_middle = R.string.chatroom_stock_middle;
        public static final int chatroom_stock_short = R.string.chatroom_stock_short;
        public static final int chatroom_stock_unAttention = R.string.chatroom_stock_unAttention;
        public static final int chatroom_teacher_ace = R.string.chatroom_teacher_ace;
    }

    /** View ids. */
    public static final class ChatViewIds {
        private ChatViewIds() {}

        /**
         * More view ids. This holder overlaps ChatIds, and either copy of a shared name finds the
         * same view.
         */
        public static final int actionLayout = R.id.actionLayout;
        public static final int btnClose = R.id.btnClose;
        public static final int btnToggle = R.id.btnToggle;
        public static final int btnTop = R.id.btnTop;
        public static final int btn_exemption = R.id.btn_exemption;
        public static final int container = R.id.container;
        public static final int container_choice = R.id.container_choice;
        public static final int container_notice = R.id.container_notice;
        public static final int content_tv = R.id.content_tv;
        public static final int cs_content = R.id.cs_content;
        public static final int cs_item = R.id.cs_item;
        public static final int cs_reply = R.id.cs_reply;
        public static final int dash_line = R.id.dash_line;
        public static final int dash_top_line = R.id.dash_top_line;
        public static final int draweeImage = R.id.draweeImage;
        public static final int ds_line = R.id.ds_line;
        public static final int editInput = R.id.editInput;
        /**
         * editLayout and edit_layout are two distinct ids. StudioLiveFragment looks up edit_layout
         * to shift the input bar, so the layout that holds that bar must use that id.
         */
        public static final int editLayout = R.id.editLayout;
        public static final int edit_emoticons = R.id.edit_emoticons;
        public static final int edit_layout = R.id.edit_layout;
        public static final int frameLayout = R.id.frameLayout;
        public static final int functionLayout = R.id.functionLayout;
        public static final int group_stock = R.id.group_stock;
        public static final int head_iv = R.id.head_iv;
        public static final int imageIcon = R.id.imageIcon;
        public static final int imageSelected = R.id.imageSelected;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_choice_avatar = R.id.iv_choice_avatar;
        public static final int iv_choice_content = R.id.iv_choice_content;
        public static final int iv_content_level = R.id.iv_content_level;
        public static final int iv_draw = R.id.iv_draw;
        public static final int iv_emjio = R.id.iv_emjio;
        public static final int iv_head = R.id.iv_head;
        public static final int iv_reply = R.id.iv_reply;
        public static final int iv_reply_draw = R.id.iv_reply_draw;
        public static final int iv_studio_live_level = R.id.iv_studio_live_level;
        public static final int iv_teacher_mark = R.id.iv_teacher_mark;
        public static final int iv_top_close = R.id.iv_top_close;
        public static final int layoutTop = R.id.layoutTop;
        public static final int layout_emoticons = R.id.layout_emoticons;
        public static final int layout_live_top = R.id.layout_live_top;
        public static final int layout_root = R.id.layout_root;
        public static final int lead_tv = R.id.lead_tv;
        public static final int lead_user_tv = R.id.lead_user_tv;
        /**
         * listRoom, listView, lv_chat_room and rv are separate ids. Looking a list up with the
         * wrong one returns null, not a different list.
         */
        public static final int listRoom = R.id.listRoom;
        public static final int listView = R.id.listView;
        public static final int live_content_tv = R.id.live_content_tv;
        public static final int live_teacher_mark_iv = R.id.live_teacher_mark_iv;
        public static final int llLivingStatus = R.id.llLivingStatus;
        public static final int ll_chat_room_comment = R.id.ll_chat_room_comment;
        public static final int ll_chat_room_image = R.id.ll_chat_room_image;
        public static final int ll_chat_room_toggle = R.id.ll_chat_room_toggle;
        public static final int ll_operation = R.id.ll_operation;
        public static final int lv_chat_room = R.id.lv_chat_room;
        public static final int messageLayout = R.id.messageLayout;
        public static final int nickname_layout = R.id.nickname_layout;
        public static final int nickname_tv = R.id.nickname_tv;
        public static final int reply_iv = R.id.reply_iv;
        public static final int rl_chat_content = R.id.rl_chat_content;
        public static final int rl_edit = R.id.rl_edit;
        public static final int rv = R.id.rv;
        public static final int rv_chat_room_notice = R.id.rv_chat_room_notice;
        public static final int rv_choice = R.id.rv_choice;
        public static final int scaleLinearLayout = R.id.scaleLinearLayout;
        public static final int spaceView = R.id.spaceView;
        /**
         * Holds the same R.id.tagView value as ChatIds.tagView.
         */
        public static final int tagView = R.id.tagView;
        public static final int teacher_mark_iv = R.id.teacher_mark_iv;
        public static final int teacher_time_tv = R.id.teacher_time_tv;
        public static final int textFilter = R.id.textFilter;
        public static final int textName = R.id.textName;
        public static final int textNotice = R.id.textNotice;
        public static final int textRecommend = R.id.textRecommend;
        public static final int textTop = R.id.textTop;
        public static final int textVideoLive = R.id.textVideoLive;
        public static final int time_tv = R.id.time_tv;
        public static final int tvOnlineText = R.id.tvOnlineText;
        public static final int tvUserId = R.id.tvUserId;
        public static final int tv_chat_teacher_select = R.id.tv_chat_teacher_select;
        public static final int tv_chat_teacher_unselect = R.id.tv_chat_teacher_unselect;
        public static final int tv_choice_content = R.id.tv_choice_content;
        public static final int tv_choice_teacher_name = R.id.tv_choice_teacher_name;
        public static final int tv_choice_time = R.id.tv_choice_time;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_exemption_content = R.id.tv_exemption_content;
        public static final int tv_lead = R.id.tv_lead;
        public static final int tv_nickname = R.id.tv_nickname;
        public static final int tv_notice_content = R.id.tv_notice_content;
        public static final int tv_notice_time = R.id.tv_notice_time;
        public static final int tv_reply = R.id.tv_reply;
        /**
         * These three hold the same values as the tv_stock fields in ChatIds.
         */
        public static final int tv_stock_code = R.id.tv_stock_code;
        public static final int tv_stock_date = R.id.tv_stock_date;
        public static final int tv_stock_name = R.id.tv_stock_name;
        public static final int tv_teacher_num = R.id.tv_teacher_num;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_time_chat = R.id.tv_time_chat;
        public static final int tv_top = R.id.tv_top;
        public static final int tv_top_content = R.id.tv_top_content;
        public static final int tv_unread_msg = R.id.tv_unread_msg;
        public static final int tv_user_lead = R.id.tv_user_lead;
        public static final int view_notice_oval = R.id.view_notice_oval;
    }

    /** Colours. */
    public static final class ColorRes2 {
        private ColorRes2() {}

        /**
         * These are colour resource ids, not ARGB values. Resolve them with ContextCompat.getColor
         * before setTextColor or setBackgroundColor; passing the id itself paints whatever colour
         * its bits happen to spell.
         */
        public static final int chat_room_chat_color = R.color.chat_room_chat_color;
        public static final int chat_room_content_user_color = R.color.chat_room_content_user_color;
        public static final int chat_room_reply_user_color = R.color.chat_room_reply_user_color;
        public static final int chat_room_teacher_user_color = R.color.chat_room_teacher_user_color;
        public static final int chatroom_text_red = R.color.chatroom_text_red;
        public static final int chatroom_text_tag_attention = R.color.chatroom_text_tag_attention;
        public static final int chatroom_text_tag_cancel_attention = R.color.chatroom_text_tag_cancel_attention;
        public static final int chatroom_text_tag_long = R.color.chatroom_text_tag_long;
        public static final int chatroom_text_tag_mid = R.color.chatroom_text_tag_mid;
        public static final int chatroom_text_tag_short = R.color.chatroom_text_tag_short;
        /**
         * Read from R.color, unlike ChatDimens.text_hint of the same name, which reads R.dimen.
         */
        public static final int text_hint = R.color.text_hint;
        /**
         * This is the app's own colour resource, a different id from android.R.color.transparent.
         */
        public static final int transparent = R.color.transparent;
    }
}
