/*
 * Collects the course screens' resource ids into nested holder classes, one or two per resource
 * type. Each field copies the app's R field of the same name, so renaming or deleting a resource
 * stops this class from compiling. Where a type has a second class with a 2 suffix, a name found
 * in both, such as white or course_empty, holds the same value in each. No class here can be
 * instantiated.
 */
package com.telrobex.course;

import com.dalrerio.xggj.R;

/**
 * Resource ids of the course screens, grouped by kind.
 * Each constant is the R value of the same name, so it is a compile-time constant like R's own.
 */
public final class CourseResources {

    /**
     * The outer class only groups the holders, so its constructor is private and never called.
     */
    private CourseResources() {}

    /** Colours. */
    public static final class ColorRes {
        /**
         * Private constructor: the holder serves only as a namespace for int constants.
         */
        private ColorRes() {}

        /**
         * Same value as ColorRes2.course_banner_unselect_indicator, because both copy the same
         * R.color field.
         */
        public static final int course_banner_unselect_indicator = R.color.course_banner_unselect_indicator;
        /**
         * Taken from the app's own R.color, not android.R.color, so it is whatever the app defines
         * as white.
         */
        public static final int white = R.color.white;
    }

    /** Colours. */
    public static final class ColorRes2 {
        /**
         * The fuller colour set; ColorRes repeats two of its entries with identical values.
         */
        private ColorRes2() {}

        /**
         * An app colour resource from the app's R class, not the theme attribute of the same name,
         * so it is read as a colour resource and not through a theme lookup.
         */
        public static final int colorForeground = R.color.colorForeground;
        /**
         * The selected and unselected indicator colours are both listed here, so either state can
         * be read from this class alone.
         */
        public static final int course_banner_select_indicator = R.color.course_banner_select_indicator;
        public static final int course_banner_unselect_indicator = R.color.course_banner_unselect_indicator;
        public static final int course_place = R.color.course_place;
        /**
         * The two course_service colours are separate resources, so one can be changed without
         * affecting the other.
         */
        public static final int course_service_in_service = R.color.course_service_in_service;
        public static final int course_service_refund_refuse = R.color.course_service_refund_refuse;
        public static final int course_unselect = R.color.course_unselect;
        public static final int course_view_point_teacher_color = R.color.course_view_point_teacher_color;
        public static final int text_main = R.color.text_main;
        /**
         * The app's own transparent colour, not android.R.color.transparent.
         */
        public static final int transparent = R.color.transparent;
        public static final int white = R.color.white;
    }

    /** Dimensions. */
    public static final class DimenRes {
        /**
         * Dimension ids: the sizes live in resource files, and a caller gets pixels through
         * getDimension or getDimensionPixelSize, which scale for the device.
         */
        private DimenRes() {}

        public static final int corner_medium = R.dimen.corner_medium;
        public static final int space_micro = R.dimen.space_micro;
        public static final int space_xlarge = R.dimen.space_xlarge;
        /**
         * status_height is a fixed resource value, not a measurement of the system status bar at
         * run time.
         */
        public static final int status_height = R.dimen.status_height;
    }

    /** Dimensions. */
    public static final class DimenRes2 {
        /**
         * Private constructor, as in every holder here.
         */
        private DimenRes2() {}

        /**
         * The only entry of DimenRes2; like every constant here, its name matches its R field
         * exactly.
         */
        public static final int courseShortcutIndicatorBottom = R.dimen.courseShortcutIndicatorBottom;
    }

    /** Drawables. */
    public static final class DrawableRes2 {
        /**
         * Drawable ids; each must exist in some drawable folder of the app, or the matching line
         * does not compile.
         */
        private DrawableRes2() {}

        /**
         * Three separate drawables for the free, level one and level two signs.
         */
        public static final int course_ic_sign_free = R.drawable.course_ic_sign_free;
        public static final int course_ic_sign_level_one = R.drawable.course_ic_sign_level_one;
        public static final int course_ic_sign_level_two = R.drawable.course_ic_sign_level_two;
        public static final int course_selected = R.drawable.course_selected;
        public static final int ic_course_avatar_defult = R.drawable.ic_course_avatar_defult;
        public static final int ic_teacher_auth = R.drawable.ic_teacher_auth;
        /**
         * Select and unselect drawables come in pairs, one resource for each checked state, for
         * both reasons and refund.
         */
        public static final int icon_course_reasons_select = R.drawable.icon_course_reasons_select;
        public static final int icon_course_reasons_unselect = R.drawable.icon_course_reasons_unselect;
        public static final int icon_course_refund_select = R.drawable.icon_course_refund_select;
        public static final int icon_course_refund_unselect = R.drawable.icon_course_refund_unselect;
        /**
         * Two distinct backgrounds, so the two item kinds can be styled separately.
         */
        public static final int mycourse_item_bg = R.drawable.mycourse_item_bg;
        public static final int mycourse_item_vip_bg = R.drawable.mycourse_item_vip_bg;
        public static final int teacher_selected = R.drawable.teacher_selected;
        public static final int watch_vod_pay = R.drawable.watch_vod_pay;
        public static final int watch_vod_play = R.drawable.watch_vod_play;
        public static final int watch_vod_playing = R.drawable.watch_vod_playing;
    }

    /** View ids. */
    public static final class IdRes {
        /**
         * View ids are app-wide in R.id, so a name used in several layouts, such as container,
         * iv_back or recyclerView, is a single value here, and findViewById finds it in whichever
         * layout is inflated.
         */
        private IdRes() {}

        public static final int banner_course = R.id.banner_course;
        public static final int btn_course_service_cancel = R.id.btn_course_service_cancel;
        public static final int btn_course_service_sure = R.id.btn_course_service_sure;
        public static final int cb_course_order = R.id.cb_course_order;
        public static final int cb_course_reasons = R.id.cb_course_reasons;
        public static final int container = R.id.container;
        /**
         * The container_ ids are distinct values from plain container, even though their names
         * share a prefix.
         */
        public static final int container_course = R.id.container_course;
        public static final int container_course_live = R.id.container_course_live;
        public static final int container_course_service = R.id.container_course_service;
        public static final int container_title = R.id.container_title;
        public static final int container_viewpoint = R.id.container_viewpoint;
        public static final int cs_status = R.id.cs_status;
        public static final int et_encrypt = R.id.et_encrypt;
        public static final int fl_course = R.id.fl_course;
        public static final int fl_course_teacher_follow = R.id.fl_course_teacher_follow;
        public static final int frame_layout = R.id.frame_layout;
        public static final int img = R.id.img;
        public static final int imgIcon = R.id.imgIcon;
        public static final int imgIndicator = R.id.imgIndicator;
        public static final int img_play = R.id.img_play;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_course_banner = R.id.iv_course_banner;
        public static final int iv_course_live_image = R.id.iv_course_live_image;
        public static final int iv_course_reasons_checked_del = R.id.iv_course_reasons_checked_del;
        public static final int iv_course_recommend = R.id.iv_course_recommend;
        public static final int iv_course_service_more = R.id.iv_course_service_more;
        public static final int iv_course_sign = R.id.iv_course_sign;
        public static final int iv_course_video = R.id.iv_course_video;
        public static final int iv_teacher_avatar = R.id.iv_teacher_avatar;
        public static final int iv_teacher_follow = R.id.iv_teacher_follow;
        public static final int iv_viewpoint_bg = R.id.iv_viewpoint_bg;
        public static final int linear_content = R.id.linear_content;
        public static final int linear_empty = R.id.linear_empty;
        public static final int ll_course_my_course = R.id.ll_course_my_course;
        public static final int ll_course_select = R.id.ll_course_select;
        public static final int recyclerView = R.id.recyclerView;
        public static final int recyclerView_teacher = R.id.recyclerView_teacher;
        public static final int relayout_title = R.id.relayout_title;
        public static final int rl_course_item_my_course = R.id.rl_course_item_my_course;
        public static final int rv_course_info = R.id.rv_course_info;
        public static final int rv_course_live_image = R.id.rv_course_live_image;
        public static final int rv_course_live_teacher = R.id.rv_course_live_teacher;
        public static final int rv_course_live_video = R.id.rv_course_live_video;
        public static final int rv_course_my_course = R.id.rv_course_my_course;
        public static final int rv_course_teacher = R.id.rv_course_teacher;
        public static final int rv_course_video_teacher = R.id.rv_course_video_teacher;
        public static final int rv_course_view_point_express = R.id.rv_course_view_point_express;
        public static final int rv_reasons_order = R.id.rv_reasons_order;
        public static final int rv_viewpoint_teacher = R.id.rv_viewpoint_teacher;
        /**
         * textDesc and textDescription are two different ids that find different views.
         */
        public static final int textDesc = R.id.textDesc;
        public static final int textDescription = R.id.textDescription;
        public static final int textName = R.id.textName;
        public static final int textTitle = R.id.textTitle;
        /**
         * The tv_ ids below are plain view ids; which view each one names depends on the layout it
         * is looked up in.
         */
        public static final int tv_audit = R.id.tv_audit;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_course_image_title = R.id.tv_course_image_title;
        public static final int tv_course_live_dynamic = R.id.tv_course_live_dynamic;
        public static final int tv_course_live_nickname = R.id.tv_course_live_nickname;
        public static final int tv_course_living = R.id.tv_course_living;
        public static final int tv_course_order_time = R.id.tv_course_order_time;
        public static final int tv_course_order_title = R.id.tv_course_order_title;
        public static final int tv_course_reasons_checked_title = R.id.tv_course_reasons_checked_title;
        public static final int tv_course_reasons_choose = R.id.tv_course_reasons_choose;
        public static final int tv_course_reasons_title = R.id.tv_course_reasons_title;
        public static final int tv_course_recommend_content = R.id.tv_course_recommend_content;
        public static final int tv_course_recommend_title = R.id.tv_course_recommend_title;
        public static final int tv_course_select = R.id.tv_course_select;
        public static final int tv_course_service_panel_content = R.id.tv_course_service_panel_content;
        public static final int tv_course_teacher = R.id.tv_course_teacher;
        public static final int tv_course_video_dynamic = R.id.tv_course_video_dynamic;
        public static final int tv_course_video_title = R.id.tv_course_video_title;
        public static final int tv_encrypt_unlock = R.id.tv_encrypt_unlock;
        public static final int tv_hint = R.id.tv_hint;
        public static final int tv_reason = R.id.tv_reason;
        public static final int tv_service_status = R.id.tv_service_status;
        public static final int tv_status = R.id.tv_status;
        public static final int tv_teacher_follow = R.id.tv_teacher_follow;
        public static final int tv_teacher_follow_desc = R.id.tv_teacher_follow_desc;
        public static final int tv_teacher_follow_name = R.id.tv_teacher_follow_name;
        public static final int tv_teacher_followed = R.id.tv_teacher_followed;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_viewpoint_content_time = R.id.tv_viewpoint_content_time;
        public static final int tv_viewpoint_content_title = R.id.tv_viewpoint_content_title;
        public static final int tv_viewpoint_dynamic = R.id.tv_viewpoint_dynamic;
        public static final int tv_viewpoint_title = R.id.tv_viewpoint_title;
        /**
         * The camelCase view ids are kept exactly as named in the layouts.
         */
        public static final int viewBanner = R.id.viewBanner;
        public static final int viewContainer = R.id.viewContainer;
        public static final int viewRecycler = R.id.viewRecycler;
        public static final int viewShortcut = R.id.viewShortcut;
    }

    /** Layouts. */
    public static final class LayoutRes {
        /**
         * LayoutRes and LayoutRes2 list different layouts with no overlap, so a layout is found
         * only in the class that lists it.
         */
        private LayoutRes() {}

        public static final int activity_course_teacher_follow = R.layout.activity_course_teacher_follow;
        public static final int fragment_my_course = R.layout.fragment_my_course;
    }

    /** Layouts. */
    public static final class LayoutRes2 {
        /**
         * Layout ids for setContentView or LayoutInflater, each the R.layout value of the same
         * name.
         */
        private LayoutRes2() {}

        public static final int activity_course_main = R.layout.activity_course_main;
        public static final int activity_course_service = R.layout.activity_course_service;
        public static final int course_activity_core_course = R.layout.course_activity_core_course;
        public static final int course_fragment_core_course = R.layout.course_fragment_core_course;
        public static final int course_fragment_desc = R.layout.course_fragment_desc;
        public static final int course_panel_encrypt = R.layout.course_panel_encrypt;
        public static final int course_panel_refund_refuse = R.layout.course_panel_refund_refuse;
        public static final int fragment_course_live = R.layout.fragment_course_live;
        public static final int fragment_course_teacher_follow = R.layout.fragment_course_teacher_follow;
        public static final int fragment_course_vip = R.layout.fragment_course_vip;
        public static final int fragment_login_user_course = R.layout.fragment_login_user_course;
        public static final int fragment_viewpoint_express = R.layout.fragment_viewpoint_express;
        public static final int item_course_banner = R.layout.item_course_banner;
        public static final int item_course_banner_info = R.layout.item_course_banner_info;
        public static final int item_course_checked_reasons = R.layout.item_course_checked_reasons;
        /**
         * item_course_item_shortcut, item_course_item_shortcuts and item_course_shortcuts are
         * three separate layouts.
         */
        public static final int item_course_item_shortcut = R.layout.item_course_item_shortcut;
        public static final int item_course_item_shortcuts = R.layout.item_course_item_shortcuts;
        public static final int item_course_live_image = R.layout.item_course_live_image;
        public static final int item_course_live_teacher = R.layout.item_course_live_teacher;
        public static final int item_course_live_video = R.layout.item_course_live_video;
        public static final int item_course_recommend = R.layout.item_course_recommend;
        public static final int item_course_refund_order = R.layout.item_course_refund_order;
        public static final int item_course_refund_reasons = R.layout.item_course_refund_reasons;
        public static final int item_course_service = R.layout.item_course_service;
        public static final int item_course_service_content = R.layout.item_course_service_content;
        public static final int item_course_shortcuts = R.layout.item_course_shortcuts;
        public static final int item_course_teacher = R.layout.item_course_teacher;
        public static final int item_course_teacher_follow = R.layout.item_course_teacher_follow;
        public static final int item_course_teacher_info = R.layout.item_course_teacher_info;
        public static final int item_course_vip = R.layout.item_course_vip;
        public static final int item_course_vip_header = R.layout.item_course_vip_header;
        public static final int item_viewpoint_express = R.layout.item_viewpoint_express;
        public static final int layout_course_reasons = R.layout.layout_course_reasons;
        public static final int layout_course_selector = R.layout.layout_course_selector;
        public static final int layout_course_service_panel = R.layout.layout_course_service_panel;
        /**
         * The watch_ layouts are listed in this course holder under their own names.
         */
        public static final int watch_fragment_vods = R.layout.watch_fragment_vods;
        public static final int watch_vod_item_vod = R.layout.watch_vod_item_vod;
    }

    /** Strings. */
    public static final class StringRes {
        /**
         * Holds only course_empty, which StringRes2 also lists with the same value.
         */
        private StringRes() {}

        public static final int course_empty = R.string.course_empty;
    }

    /** Strings. */
    public static final class StringRes2 {
        /**
         * String ids; the text is read at run time through getString, so translations in qualified
         * value folders apply.
         */
        private StringRes2() {}

        public static final int course_customer_service_contract_tips = R.string.course_customer_service_contract_tips;
        public static final int course_customer_service_invoice_tips = R.string.course_customer_service_invoice_tips;
        public static final int course_customer_service_renew_tips = R.string.course_customer_service_renew_tips;
        public static final int course_empty = R.string.course_empty;
        public static final int course_my_course_item_title = R.string.course_my_course_item_title;
        public static final int course_refund_checked_empty_tip = R.string.course_refund_checked_empty_tip;
        public static final int course_service_refund_see_reason = R.string.course_service_refund_see_reason;
        /**
         * Adding a string to these screens means adding a field here whose name matches the R
         * field.
         */
        public static final int course_service_refund_to_be_signed = R.string.course_service_refund_to_be_signed;
    }
}
