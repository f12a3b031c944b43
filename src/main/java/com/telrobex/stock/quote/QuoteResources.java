/*
 * Gathers the quote module's resource ids into nested holder classes, one per resource type or
 * group. Each field takes the value of a field of this package's R class, so nothing is computed
 * here. Several holders repeat the same ids: Color is a subset of ChartIndexDrawableIds, ViewIds
 * and id share fields with Id, and string and StringRes each overlap StringRes2. A name can also
 * exist under two resource types with different ids, such as colorBackground under attr and under
 * ChartIndexDrawableIds. Callers pass each id to the Android resource API of its own type.
 */
package com.telrobex.stock.quote;

/**
 * Resource ids of the quote screens and charts, grouped by kind.
 * Each constant is the R value of the same name, so it is a compile-time constant like R's own.
 */
public final class QuoteResources {

    /**
     * Never instantiated; only the nested holders' static fields are read.
     */
    private QuoteResources() {}

    /** Animations. */
    public static final class AnimRes {
        /**
         * Animation ids for AnimationUtils.loadAnimation, which inflates the animation XML behind
         * the id.
         */
        private AnimRes() {}

        public static final int ope_refresh = R.anim.ope_refresh;
        public static final int top_in = R.anim.top_in;
    }

    /** Colours of the charts and their indexes. */
    public static final class ChartIndexDrawableIds {
        /**
         * Every value here is an R.color id, not a colour. Turn it into a colour with
         * ContextCompat.getColor or Resources.getColor before handing it to a Paint or a view; the
         * raw id would be drawn as some unrelated colour.
         */
        private ChartIndexDrawableIds() {}

        /**
         * An R.color id; attr.colorBackground has the same name but is a theme attribute id with a
         * different value, so the two cannot be swapped.
         */
        public static final int colorBackground = R.color.colorBackground;
        public static final int colorDiv = R.color.colorDiv;
        /**
         * stock_fall, stock_none, stock_normal and stock_rise are also in Color with the same ids.
         * attr has theme attributes named stock_fall, stock_none and stock_rise, which are
         * different ids.
         */
        public static final int stock_fall = R.color.stock_fall;
        public static final int stock_none = R.color.stock_none;
        public static final int stock_normal = R.color.stock_normal;
        /**
         * The capital colours come in _in and _out pairs for large, little, main, medium, sub and
         * super, twelve ids in all. Each member is a separate resource, so changing one
         * direction's colour leaves the other as it was.
         */
        public static final int stock_quote_capital_large_in = R.color.stock_quote_capital_large_in;
        public static final int stock_quote_capital_large_out = R.color.stock_quote_capital_large_out;
        public static final int stock_quote_capital_little_in = R.color.stock_quote_capital_little_in;
        public static final int stock_quote_capital_little_out = R.color.stock_quote_capital_little_out;
        public static final int stock_quote_capital_main_in = R.color.stock_quote_capital_main_in;
        public static final int stock_quote_capital_main_out = R.color.stock_quote_capital_main_out;
        public static final int stock_quote_capital_medium_in = R.color.stock_quote_capital_medium_in;
        public static final int stock_quote_capital_medium_out = R.color.stock_quote_capital_medium_out;
        public static final int stock_quote_capital_sub_in = R.color.stock_quote_capital_sub_in;
        public static final int stock_quote_capital_sub_out = R.color.stock_quote_capital_sub_out;
        public static final int stock_quote_capital_super_in = R.color.stock_quote_capital_super_in;
        public static final int stock_quote_capital_super_out = R.color.stock_quote_capital_super_out;
        /**
         * Also in Color, with the same id.
         */
        public static final int stock_quote_chart_axis = R.color.stock_quote_chart_axis;
        /**
         * The three boll colours are separate ids with no shared base, so each line needs its own
         * lookup.
         */
        public static final int stock_quote_chart_boll_dn = R.color.stock_quote_chart_boll_dn;
        public static final int stock_quote_chart_boll_mb = R.color.stock_quote_chart_boll_mb;
        public static final int stock_quote_chart_boll_up = R.color.stock_quote_chart_boll_up;
        /**
         * The R.color of this name; DimenRes.stock_quote_chart_grid is the R.dimen of the same
         * name, a different id of a different type.
         */
        public static final int stock_quote_chart_grid = R.color.stock_quote_chart_grid;
        /**
         * This and the index action, label background, time chart and marker colours that follow
         * are also in Color.
         */
        public static final int stock_quote_chart_highlight_line = R.color.stock_quote_chart_highlight_line;
        public static final int stock_quote_chart_index_action_background = R.color.stock_quote_chart_index_action_background;
        public static final int stock_quote_chart_index_action_name = R.color.stock_quote_chart_index_action_name;
        public static final int stock_quote_chart_label_background = R.color.stock_quote_chart_label_background;
        /**
         * The four numbered ma colours exist only in this holder, not in Color.
         */
        public static final int stock_quote_chart_ma1 = R.color.stock_quote_chart_ma1;
        public static final int stock_quote_chart_ma2 = R.color.stock_quote_chart_ma2;
        public static final int stock_quote_chart_ma3 = R.color.stock_quote_chart_ma3;
        public static final int stock_quote_chart_ma4 = R.color.stock_quote_chart_ma4;
        /**
         * stock_quote_chart_overlying and stock_quote_float_time_masking are also only in this
         * holder.
         */
        public static final int stock_quote_chart_overlying = R.color.stock_quote_chart_overlying;
        public static final int stock_quote_float_time_masking = R.color.stock_quote_float_time_masking;
        public static final int stock_quote_time_chart_average_color = R.color.stock_quote_time_chart_average_color;
        public static final int stock_quote_time_chart_previous_color = R.color.stock_quote_time_chart_previous_color;
        public static final int stock_quote_time_chart_shader_end_color = R.color.stock_quote_time_chart_shader_end_color;
        public static final int stock_quote_time_chart_shader_start_color = R.color.stock_quote_time_chart_shader_start_color;
        public static final int stock_quote_time_marker_text_color = R.color.stock_quote_time_marker_text_color;
        public static final int stock_rise = R.color.stock_rise;
        /**
         * stock_search_empty_text and text_main appear in no other colour holder; attr.text_main
         * is a theme attribute of the same name with its own id.
         */
        public static final int stock_search_empty_text = R.color.stock_search_empty_text;
        public static final int stock_text_hint = R.color.stock_text_hint;
        public static final int text_main = R.color.text_main;
        /**
         * Also in Color, with the same id.
         */
        public static final int text_sub = R.color.text_sub;
    }

    /** Colours. */
    public static final class Color {
        /**
         * Every field here is also in ChartIndexDrawableIds with the same R.color id, so either
         * holder gives the same colour, but a colour added to one does not appear in the other. A
         * file that imports both this class and android.graphics.Color will not compile, so one of
         * them must be written with its full name.
         */
        private Color() {}

        /**
         * Like the other holder's values these are ids, so ContextCompat.getColor is needed before
         * use as a colour int.
         */
        public static final int stock_fall = R.color.stock_fall;
        public static final int stock_none = R.color.stock_none;
        public static final int stock_normal = R.color.stock_normal;
        public static final int stock_quote_chart_axis = R.color.stock_quote_chart_axis;
        public static final int stock_quote_chart_grid = R.color.stock_quote_chart_grid;
        public static final int stock_quote_chart_highlight_line = R.color.stock_quote_chart_highlight_line;
        public static final int stock_quote_chart_index_action_background = R.color.stock_quote_chart_index_action_background;
        public static final int stock_quote_chart_index_action_name = R.color.stock_quote_chart_index_action_name;
        public static final int stock_quote_chart_label_background = R.color.stock_quote_chart_label_background;
        public static final int stock_quote_time_chart_average_color = R.color.stock_quote_time_chart_average_color;
        public static final int stock_quote_time_chart_previous_color = R.color.stock_quote_time_chart_previous_color;
        public static final int stock_quote_time_chart_shader_end_color = R.color.stock_quote_time_chart_shader_end_color;
        public static final int stock_quote_time_chart_shader_start_color = R.color.stock_quote_time_chart_shader_start_color;
        public static final int stock_quote_time_marker_text_color = R.color.stock_quote_time_marker_text_color;
        public static final int stock_rise = R.color.stock_rise;
        public static final int stock_text_hint = R.color.stock_text_hint;
        public static final int text_sub = R.color.text_sub;
    }

    /** Images. */
    public static final class Color2 {
        /**
         * Every value is an R.drawable id. Load them with ContextCompat.getDrawable or
         * ImageView.setImageResource, not with a colour getter.
         */
        private Color2() {}

        /**
         * The drawable of this name; StringRes2.stock_index_warning is the string of the same
         * name, a different id.
         */
        public static final int stock_index_warning = R.drawable.stock_index_warning;
        /**
         * The bdnx, fszj, qlzz, sxnz, yzmx and zldhqb drawables carry numbers in their names. Each
         * number is only part of the field name, and each field is a separate id.
         */
        public static final int stock_quote_chart_bdnx_index_117 = R.drawable.stock_quote_chart_bdnx_index_117;
        public static final int stock_quote_chart_bdnx_index_118 = R.drawable.stock_quote_chart_bdnx_index_118;
        public static final int stock_quote_chart_fszj_index_193 = R.drawable.stock_quote_chart_fszj_index_193;
        public static final int stock_quote_chart_icon_38 = R.drawable.stock_quote_chart_icon_38;
        public static final int stock_quote_chart_icon_xlj = R.drawable.stock_quote_chart_icon_xlj;
        /**
         * The _mask drawables for bdnx, dkwxx, xlj and yzmx share those name parts with the _desc
         * strings in StringRes2, which also has one for qlzz.
         */
        public static final int stock_quote_chart_index_bdnx_mask = R.drawable.stock_quote_chart_index_bdnx_mask;
        public static final int stock_quote_chart_index_dkwxx_mask = R.drawable.stock_quote_chart_index_dkwxx_mask;
        /**
         * The numbered pairs jcx0 and jcx1, and ljqh1 and ljqh2, are separate ids. Picking one by
         * a computed number needs an explicit choice between fields, because nothing here makes
         * the ids consecutive, so one cannot be derived from another by adding.
         */
        public static final int stock_quote_chart_index_jcx0 = R.drawable.stock_quote_chart_index_jcx0;
        public static final int stock_quote_chart_index_jcx1 = R.drawable.stock_quote_chart_index_jcx1;
        public static final int stock_quote_chart_index_ljqh1 = R.drawable.stock_quote_chart_index_ljqh1;
        public static final int stock_quote_chart_index_ljqh2 = R.drawable.stock_quote_chart_index_ljqh2;
        public static final int stock_quote_chart_index_no_qlzz = R.drawable.stock_quote_chart_index_no_qlzz;
        public static final int stock_quote_chart_index_xlj_mask = R.drawable.stock_quote_chart_index_xlj_mask;
        public static final int stock_quote_chart_index_yzmx_mask = R.drawable.stock_quote_chart_index_yzmx_mask;
        public static final int stock_quote_chart_index_zldhqb5 = R.drawable.stock_quote_chart_index_zldhqb5;
        /**
         * Seven qlzz drawables, 108 to 114, each a field of its own.
         */
        public static final int stock_quote_chart_qlzz_index_108 = R.drawable.stock_quote_chart_qlzz_index_108;
        public static final int stock_quote_chart_qlzz_index_109 = R.drawable.stock_quote_chart_qlzz_index_109;
        public static final int stock_quote_chart_qlzz_index_110 = R.drawable.stock_quote_chart_qlzz_index_110;
        public static final int stock_quote_chart_qlzz_index_111 = R.drawable.stock_quote_chart_qlzz_index_111;
        public static final int stock_quote_chart_qlzz_index_112 = R.drawable.stock_quote_chart_qlzz_index_112;
        public static final int stock_quote_chart_qlzz_index_113 = R.drawable.stock_quote_chart_qlzz_index_113;
        public static final int stock_quote_chart_qlzz_index_114 = R.drawable.stock_quote_chart_qlzz_index_114;
        public static final int stock_quote_chart_sxnz_index_101 = R.drawable.stock_quote_chart_sxnz_index_101;
        public static final int stock_quote_chart_sxnz_index_103 = R.drawable.stock_quote_chart_sxnz_index_103;
        /**
         * The yzmx drawables follow text order, so 10, 11 and 12 come before 3; the order of the
         * fields carries no meaning.
         */
        public static final int stock_quote_chart_yzmx_10 = R.drawable.stock_quote_chart_yzmx_10;
        public static final int stock_quote_chart_yzmx_11 = R.drawable.stock_quote_chart_yzmx_11;
        public static final int stock_quote_chart_yzmx_12 = R.drawable.stock_quote_chart_yzmx_12;
        public static final int stock_quote_chart_yzmx_3 = R.drawable.stock_quote_chart_yzmx_3;
        public static final int stock_quote_chart_yzmx_4 = R.drawable.stock_quote_chart_yzmx_4;
        public static final int stock_quote_chart_yzmx_5 = R.drawable.stock_quote_chart_yzmx_5;
        public static final int stock_quote_chart_yzmx_6 = R.drawable.stock_quote_chart_yzmx_6;
        public static final int stock_quote_chart_yzmx_7 = R.drawable.stock_quote_chart_yzmx_7;
        public static final int stock_quote_chart_yzmx_8 = R.drawable.stock_quote_chart_yzmx_8;
        public static final int stock_quote_chart_yzmx_9 = R.drawable.stock_quote_chart_yzmx_9;
        /**
         * yzmx_bang and yzmx_index_115 and _116 share the yzmx prefix but are three further
         * separate ids.
         */
        public static final int stock_quote_chart_yzmx_bang = R.drawable.stock_quote_chart_yzmx_bang;
        public static final int stock_quote_chart_yzmx_index_115 = R.drawable.stock_quote_chart_yzmx_index_115;
        public static final int stock_quote_chart_yzmx_index_116 = R.drawable.stock_quote_chart_yzmx_index_116;
        public static final int stock_quote_chart_zldhqb_index_09 = R.drawable.stock_quote_chart_zldhqb_index_09;
        /**
         * Also in DrawableRes, with the same id.
         */
        public static final int stock_quote_index_action = R.drawable.stock_quote_index_action;
        public static final int stock_quote_index_url = R.drawable.stock_quote_index_url;
        /**
         * A pair of drawables, one for a falling item and one for a rising one; each state has its
         * own id.
         */
        public static final int stock_quote_item_fall = R.drawable.stock_quote_item_fall;
        public static final int stock_quote_item_rise = R.drawable.stock_quote_item_rise;
        public static final int stock_quote_long_jia_su = R.drawable.stock_quote_long_jia_su;
        /**
         * The three sort arrows; StyleableRes.SortButton_drawableDown, None and Up are attribute
         * indexes, not these drawable ids.
         */
        public static final int stock_quote_sort_down = R.drawable.stock_quote_sort_down;
        public static final int stock_quote_sort_none = R.drawable.stock_quote_sort_none;
        public static final int stock_quote_sort_up = R.drawable.stock_quote_sort_up;
        public static final int stock_service_tczz_item_wind_left = R.drawable.stock_service_tczz_item_wind_left;
    }

    /** Colours. */
    public static final class ColorRes2 {
        /**
         * Holds one id, the same value as Color.stock_quote_chart_index_action_name and as the
         * field of that name in ChartIndexDrawableIds.
         */
        private ColorRes2() {}

        public static final int stock_quote_chart_index_action_name = R.color.stock_quote_chart_index_action_name;
    }

    /** Dimensions. */
    public static final class DimenRes {
        /**
         * R.dimen ids. Resources.getDimensionPixelSize gives whole pixels and getDimension a
         * float, both already scaled for the display.
         */
        private DimenRes() {}

        public static final int actionbar_height = R.dimen.actionbar_height;
        public static final int corner_min = R.dimen.corner_min;
        /**
         * A dimen, unrelated to Id.view_div and Id.view_divider, which are view ids.
         */
        public static final int div = R.dimen.div;
        public static final int elevation_big = R.dimen.elevation_big;
        public static final int space_large = R.dimen.space_large;
        public static final int space_medium = R.dimen.space_medium;
        public static final int space_micro = R.dimen.space_micro;
        public static final int space_nano = R.dimen.space_nano;
        public static final int space_small = R.dimen.space_small;
        public static final int stock_quote_chart_action_text = R.dimen.stock_quote_chart_action_text;
        public static final int stock_quote_chart_all = R.dimen.stock_quote_chart_all;
        public static final int stock_quote_chart_deal_landscape_min_height = R.dimen.stock_quote_chart_deal_landscape_min_height;
        public static final int stock_quote_chart_deal_pie_indicator = R.dimen.stock_quote_chart_deal_pie_indicator;
        public static final int stock_quote_chart_deal_pie_label_space = R.dimen.stock_quote_chart_deal_pie_label_space;
        public static final int stock_quote_chart_deal_pie_label_text = R.dimen.stock_quote_chart_deal_pie_label_text;
        public static final int stock_quote_chart_deal_pie_margin = R.dimen.stock_quote_chart_deal_pie_margin;
        public static final int stock_quote_chart_deal_pie_value_text = R.dimen.stock_quote_chart_deal_pie_value_text;
        public static final int stock_quote_chart_deal_portrait_max_height = R.dimen.stock_quote_chart_deal_portrait_max_height;
        public static final int stock_quote_chart_deal_portrait_min_height = R.dimen.stock_quote_chart_deal_portrait_min_height;
        public static final int stock_quote_chart_deal_space = R.dimen.stock_quote_chart_deal_space;
        /**
         * The R.dimen of this name; Color.stock_quote_chart_grid is a colour id, so the two cannot
         * be swapped.
         */
        public static final int stock_quote_chart_grid = R.dimen.stock_quote_chart_grid;
        public static final int stock_quote_chart_index_height = R.dimen.stock_quote_chart_index_height;
        public static final int stock_quote_chart_index_tab_height = R.dimen.stock_quote_chart_index_tab_height;
        public static final int stock_quote_chart_label_height = R.dimen.stock_quote_chart_label_height;
        /**
         * The main, index, time main and time index heights are four separate dimens; changing one
         * leaves the others as they were.
         */
        public static final int stock_quote_chart_main_height = R.dimen.stock_quote_chart_main_height;
        public static final int stock_quote_chart_text_loading = R.dimen.stock_quote_chart_text_loading;
        public static final int stock_quote_chart_time_index_height = R.dimen.stock_quote_chart_time_index_height;
        public static final int stock_quote_chart_time_main_height = R.dimen.stock_quote_chart_time_main_height;
        public static final int stock_quote_chart_weight_height = R.dimen.stock_quote_chart_weight_height;
        public static final int stock_quote_chart_weight_width = R.dimen.stock_quote_chart_weight_width;
        /**
         * Collapsing and expand heights are two dimens, one per state.
         */
        public static final int stock_quote_level5_collapsing_height = R.dimen.stock_quote_level5_collapsing_height;
        public static final int stock_quote_level5_expand_height = R.dimen.stock_quote_level5_expand_height;
        /**
         * Where one of these is used as a text size, pass the pixel value to TextView.setTextSize
         * with TypedValue.COMPLEX_UNIT_PX. The one-argument setTextSize takes sp and would scale
         * the value a second time.
         */
        public static final int stock_quote_level5_label_text = R.dimen.stock_quote_level5_label_text;
        public static final int stock_quote_level5_num_text = R.dimen.stock_quote_level5_num_text;
        public static final int stock_quote_level5_num_text2 = R.dimen.stock_quote_level5_num_text2;
        public static final int stock_quote_level5_volume_height = R.dimen.stock_quote_level5_volume_height;
        /**
         * The two keyboard dimens are only in this holder.
         */
        public static final int stock_service_keyboard_switch_view_height = R.dimen.stock_service_keyboard_switch_view_height;
        public static final int stock_service_keyboard_top_line_height = R.dimen.stock_service_keyboard_top_line_height;
        public static final int text_label = R.dimen.text_label;
    }

    /** Images. */
    public static final class DrawableRes {
        /**
         * R.drawable ids, loaded like those in Color2.
         */
        private DrawableRes() {}

        /**
         * Two drawables for the two states of one star, so choosing by a boolean means picking one
         * of two ids.
         */
        public static final int stock_belong_star_false = R.drawable.stock_belong_star_false;
        public static final int stock_belong_star_true = R.drawable.stock_belong_star_true;
        /**
         * Four entrust sign drawables, buy, confirm buy, confirm sell and sell, each its own id.
         */
        public static final int stock_quote_ic_entrust_buy_sign = R.drawable.stock_quote_ic_entrust_buy_sign;
        public static final int stock_quote_ic_entrust_confirm_buy_sign = R.drawable.stock_quote_ic_entrust_confirm_buy_sign;
        public static final int stock_quote_ic_entrust_confirm_sell_sign = R.drawable.stock_quote_ic_entrust_confirm_sell_sign;
        public static final int stock_quote_ic_entrust_sell_sign = R.drawable.stock_quote_ic_entrust_sell_sign;
        /**
         * Same id as Color2.stock_quote_index_action.
         */
        public static final int stock_quote_index_action = R.drawable.stock_quote_index_action;
        public static final int stock_quote_iv_complete_all = R.drawable.stock_quote_iv_complete_all;
        /**
         * A drawable; Id.iv_unsettled is a view id, a different resource.
         */
        public static final int stock_quote_iv_unsettled = R.drawable.stock_quote_iv_unsettled;
    }

    /** View ids. */
    public static final class Id {
        /**
         * R.id values for findViewById. One id may appear in many layouts, and a lookup returns
         * the first match in the view tree it searches, so searching from the right parent
         * matters.
         */
        private Id() {}

        public static final int btnAdd = R.id.btnAdd;
        public static final int btnClose = R.id.btnClose;
        public static final int btnDiagnosis = R.id.btnDiagnosis;
        /**
         * btnFull and btn_full are two different ids, as are btnOptional and btn_optional; a view
         * declared with one is not found by the other.
         */
        public static final int btnFull = R.id.btnFull;
        public static final int btnOperate = R.id.btnOperate;
        public static final int btnOptional = R.id.btnOptional;
        public static final int btnSame = R.id.btnSame;
        public static final int btnSetting = R.id.btnSetting;
        public static final int btnWarn = R.id.btnWarn;
        public static final int btn_clear = R.id.btn_clear;
        public static final int btn_drag = R.id.btn_drag;
        public static final int btn_full = R.id.btn_full;
        public static final int btn_optional = R.id.btn_optional;
        public static final int btn_panel = R.id.btn_panel;
        public static final int btn_portrait = R.id.btn_portrait;
        public static final int btn_top = R.id.btn_top;
        /**
         * chartView and the other view ids are only names for lookups; the view's type comes from
         * the layout, so the cast at findViewById must match it.
         */
        public static final int chartView = R.id.chartView;
        public static final int check_item = R.id.check_item;
        public static final int contentView = R.id.contentView;
        public static final int crosshairOverlayView = R.id.crosshairOverlayView;
        public static final int dealCapitalView = R.id.dealCapitalView;
        public static final int detailList = R.id.detailList;
        public static final int detailText = R.id.detailText;
        public static final int detailTitle = R.id.detailTitle;
        public static final int dynamicRecycler = R.id.dynamicRecycler;
        public static final int emptyText = R.id.emptyText;
        public static final int fiveLevelView = R.id.fiveLevelView;
        public static final int fixedRecycler = R.id.fixedRecycler;
        public static final int frameView = R.id.frameView;
        public static final int group_confirm = R.id.group_confirm;
        public static final int group_entrust = R.id.group_entrust;
        public static final int guideline = R.id.guideline;
        public static final int iv_close_sign = R.id.iv_close_sign;
        public static final int iv_confirm_ope = R.id.iv_confirm_ope;
        public static final int iv_entrust_back = R.id.iv_entrust_back;
        public static final int iv_entrust_ope = R.id.iv_entrust_ope;
        public static final int iv_ope_close = R.id.iv_ope_close;
        public static final int iv_status_refresh = R.id.iv_status_refresh;
        public static final int iv_too_many_requests_close = R.id.iv_too_many_requests_close;
        public static final int iv_unsettled = R.id.iv_unsettled;
        public static final int leftLabel = R.id.leftLabel;
        public static final int leftRecycler = R.id.leftRecycler;
        public static final int listContent = R.id.listContent;
        public static final int loadingProgress = R.id.loadingProgress;
        public static final int mainIndexName = R.id.mainIndexName;
        public static final int mainIndexText = R.id.mainIndexText;
        public static final int mainIndexView = R.id.mainIndexView;
        public static final int marketPager = R.id.marketPager;
        public static final int marketTab = R.id.marketTab;
        public static final int nameView = R.id.nameView;
        public static final int pie_chart = R.id.pie_chart;
        public static final int priceSort = R.id.priceSort;
        /**
         * The radioIndex ids identify radio buttons. A RadioGroup's change callback receives the
         * checked button's id, which can be compared with these.
         */
        public static final int radioIndexBOLL = R.id.radioIndexBOLL;
        public static final int radioIndexKDJ = R.id.radioIndexKDJ;
        public static final int radioIndexMA = R.id.radioIndexMA;
        public static final int radioIndexMACD = R.id.radioIndexMACD;
        public static final int radioIndexMain = R.id.radioIndexMain;
        public static final int radioIndexRSI = R.id.radioIndexRSI;
        public static final int radioIndexSub = R.id.radioIndexSub;
        public static final int radioIndexVOL = R.id.radioIndexVOL;
        /**
         * radioWeight, radioWeightAfter, radioWeightBefore and radioWeightNone are four separate
         * ids.
         */
        public static final int radioWeight = R.id.radioWeight;
        public static final int radioWeightAfter = R.id.radioWeightAfter;
        public static final int radioWeightBefore = R.id.radioWeightBefore;
        public static final int radioWeightNone = R.id.radioWeightNone;
        public static final int rightLabel = R.id.rightLabel;
        public static final int rightLayout = R.id.rightLayout;
        public static final int rightRecycler = R.id.rightRecycler;
        public static final int rootView = R.id.rootView;
        public static final int sideLayout = R.id.sideLayout;
        public static final int sortView = R.id.sortView;
        public static final int splitView = R.id.splitView;
        public static final int stockClickArea = R.id.stockClickArea;
        public static final int stockPager = R.id.stockPager;
        public static final int stockTab = R.id.stockTab;
        public static final int stock_big_event = R.id.stock_big_event;
        public static final int subIndexAll = R.id.subIndexAll;
        public static final int subIndexView = R.id.subIndexView;
        public static final int switchLayout = R.id.switchLayout;
        public static final int switchTabView = R.id.switchTabView;
        public static final int tabCategory = R.id.tabCategory;
        public static final int tabLayout = R.id.tabLayout;
        public static final int textAll = R.id.textAll;
        /**
         * textCode and text_code are different ids, as are textName and text_name, textPrice and
         * text_price, textTitle and text_title, and textVary and text_vary.
         */
        public static final int textCode = R.id.textCode;
        public static final int textCustom = R.id.textCustom;
        public static final int textDesc = R.id.textDesc;
        public static final int textFall = R.id.textFall;
        public static final int textFlag = R.id.textFlag;
        public static final int textIndex = R.id.textIndex;
        public static final int textLabel = R.id.textLabel;
        public static final int textMore = R.id.textMore;
        public static final int textName = R.id.textName;
        public static final int textNumber = R.id.textNumber;
        public static final int textPrice = R.id.textPrice;
        public static final int textPriceCollapsing = R.id.textPriceCollapsing;
        public static final int textPurple2Num = R.id.textPurple2Num;
        public static final int textRise = R.id.textRise;
        public static final int textRiseCount = R.id.textRiseCount;
        public static final int textRunning = R.id.textRunning;
        public static final int textStock = R.id.textStock;
        public static final int textTitle = R.id.textTitle;
        public static final int textToday = R.id.textToday;
        public static final int textValue = R.id.textValue;
        public static final int textVary = R.id.textVary;
        /**
         * textVary10, textVary3 and textVary5 are separate ids; the numbers are part of the names.
         */
        public static final int textVary10 = R.id.textVary10;
        public static final int textVary3 = R.id.textVary3;
        public static final int textVary5 = R.id.textVary5;
        public static final int textVaryCollapsing = R.id.textVaryCollapsing;
        public static final int textVaryMonth = R.id.textVaryMonth;
        public static final int textVaryNum = R.id.textVaryNum;
        public static final int textVaryPercent = R.id.textVaryPercent;
        public static final int textVaryValue = R.id.textVaryValue;
        public static final int textVaryWeek = R.id.textVaryWeek;
        public static final int textVaryYear = R.id.textVaryYear;
        public static final int textVolume = R.id.textVolume;
        public static final int textWeight = R.id.textWeight;
        public static final int text_amplitude = R.id.text_amplitude;
        public static final int text_code = R.id.text_code;
        /**
         * The _landscape ids are separate from their plain twins, such as text_price_current and
         * text_price_current_landscape. Code that fills both orientations must set each id it
         * finds.
         */
        public static final int text_code_landscape = R.id.text_code_landscape;
        public static final int text_committee_ratio = R.id.text_committee_ratio;
        public static final int text_count_fall = R.id.text_count_fall;
        public static final int text_count_rise = R.id.text_count_rise;
        public static final int text_current = R.id.text_current;
        public static final int text_every_asset = R.id.text_every_asset;
        public static final int text_every_earning = R.id.text_every_earning;
        public static final int text_industry = R.id.text_industry;
        public static final int text_iopv = R.id.text_iopv;
        public static final int text_landscape_name = R.id.text_landscape_name;
        public static final int text_limit_fall = R.id.text_limit_fall;
        public static final int text_limit_rise = R.id.text_limit_rise;
        public static final int text_main_in = R.id.text_main_in;
        public static final int text_main_out = R.id.text_main_out;
        public static final int text_name = R.id.text_name;
        public static final int text_open_price = R.id.text_open_price;
        public static final int text_percent_amplitude = R.id.text_percent_amplitude;
        public static final int text_percent_pb = R.id.text_percent_pb;
        public static final int text_percent_profit = R.id.text_percent_profit;
        public static final int text_percent_profit_d = R.id.text_percent_profit_d;
        public static final int text_percent_profit_s = R.id.text_percent_profit_s;
        public static final int text_percent_profit_ttm = R.id.text_percent_profit_ttm;
        public static final int text_percent_turnover = R.id.text_percent_turnover;
        public static final int text_premium_rate = R.id.text_premium_rate;
        public static final int text_price = R.id.text_price;
        public static final int text_price_average = R.id.text_price_average;
        public static final int text_price_change = R.id.text_price_change;
        public static final int text_price_close_previous = R.id.text_price_close_previous;
        public static final int text_price_close_previous_landscape = R.id.text_price_close_previous_landscape;
        public static final int text_price_current = R.id.text_price_current;
        public static final int text_price_current_landscape = R.id.text_price_current_landscape;
        public static final int text_price_high = R.id.text_price_high;
        public static final int text_price_high_landscape = R.id.text_price_high_landscape;
        public static final int text_price_low = R.id.text_price_low;
        public static final int text_price_low_landscape = R.id.text_price_low_landscape;
        public static final int text_price_open = R.id.text_price_open;
        public static final int text_price_open_landscape = R.id.text_price_open_landscape;
        public static final int text_ratio_volume = R.id.text_ratio_volume;
        public static final int text_star_speed = R.id.text_star_speed;
        public static final int text_sub_in = R.id.text_sub_in;
        public static final int text_sub_out = R.id.text_sub_out;
        public static final int text_title = R.id.text_title;
        public static final int text_top = R.id.text_top;
        public static final int text_top_vary = R.id.text_top_vary;
        public static final int text_value_circulation = R.id.text_value_circulation;
        public static final int text_value_market = R.id.text_value_market;
        public static final int text_value_turn = R.id.text_value_turn;
        public static final int text_value_turn_landscape = R.id.text_value_turn_landscape;
        public static final int text_value_turn_total = R.id.text_value_turn_total;
        public static final int text_vary = R.id.text_vary;
        public static final int text_vary_current = R.id.text_vary_current;
        public static final int text_vary_current_landscape = R.id.text_vary_current_landscape;
        public static final int text_vary_percent_5 = R.id.text_vary_percent_5;
        public static final int text_volume_buy = R.id.text_volume_buy;
        public static final int text_volume_circulation = R.id.text_volume_circulation;
        public static final int text_volume_current = R.id.text_volume_current;
        public static final int text_volume_market = R.id.text_volume_market;
        public static final int text_volume_sell = R.id.text_volume_sell;
        public static final int text_volume_total_new = R.id.text_volume_total_new;
        public static final int text_volume_turn = R.id.text_volume_turn;
        public static final int text_volume_turn_landscape = R.id.text_volume_turn_landscape;
        public static final int text_volume_turn_total = R.id.text_volume_turn_total;
        public static final int text_xian_shou = R.id.text_xian_shou;
        public static final int transactionsLayout = R.id.transactionsLayout;
        public static final int tv_average = R.id.tv_average;
        public static final int tv_complete_count_value = R.id.tv_complete_count_value;
        /**
         * tv_count, tv_name and tv_price differ from textName, text_name, textPrice and
         * text_price.
         */
        public static final int tv_count = R.id.tv_count;
        public static final int tv_entrust_complete = R.id.tv_entrust_complete;
        public static final int tv_entrust_value = R.id.tv_entrust_value;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_price = R.id.tv_price;
        public static final int tv_priceLabel = R.id.tv_priceLabel;
        public static final int tv_stock_code = R.id.tv_stock_code;
        public static final int tv_stock_name = R.id.tv_stock_name;
        /**
         * tv_too_many_requests_refresh and iv_too_many_requests_close sit with
         * LayoutRes2.view_too_many_requests by name; all three are distinct ids.
         */
        public static final int tv_too_many_requests_refresh = R.id.tv_too_many_requests_refresh;
        public static final int tv_unsettled_text = R.id.tv_unsettled_text;
        public static final int tv_user = R.id.tv_user;
        public static final int varySort = R.id.varySort;
        public static final int viewBar = R.id.viewBar;
        public static final int viewConcepts = R.id.viewConcepts;
        public static final int viewConstraint = R.id.viewConstraint;
        public static final int viewContainer = R.id.viewContainer;
        public static final int viewCounts = R.id.viewCounts;
        public static final int viewFloat = R.id.viewFloat;
        public static final int viewIndices = R.id.viewIndices;
        public static final int viewIndustries = R.id.viewIndustries;
        public static final int viewKEXT = R.id.viewKEXT;
        public static final int viewMore = R.id.viewMore;
        public static final int viewPager = R.id.viewPager;
        public static final int viewPercent = R.id.viewPercent;
        public static final int viewQuote = R.id.viewQuote;
        public static final int viewRanks = R.id.viewRanks;
        /**
         * viewRecycler and view_recycler are different ids, as are viewTime and view_time, and
         * viewContainer and view_container.
         */
        public static final int viewRecycler = R.id.viewRecycler;
        public static final int viewRoot = R.id.viewRoot;
        public static final int viewShortcuts = R.id.viewShortcuts;
        public static final int viewTEXT = R.id.viewTEXT;
        public static final int viewTab = R.id.viewTab;
        public static final int viewTime = R.id.viewTime;
        public static final int viewTopBg1 = R.id.viewTopBg1;
        public static final int viewWrap = R.id.viewWrap;
        public static final int view_capital = R.id.view_capital;
        public static final int view_container = R.id.view_container;
        public static final int view_div = R.id.view_div;
        public static final int view_divider = R.id.view_divider;
        public static final int view_recycler = R.id.view_recycler;
        public static final int view_sorts = R.id.view_sorts;
        public static final int view_time = R.id.view_time;
        public static final int view_tool = R.id.view_tool;
        public static final int weightRecycler = R.id.weightRecycler;
        public static final int weightText = R.id.weightText;
    }

    /** Layouts. */
    public static final class Layout {
        /**
         * R.layout ids for LayoutInflater.inflate. Inflating with the parent and attachToRoot
         * false gives the root view the parent's layout params without adding it.
         */
        private Layout() {}

        public static final int stock_quote_k_operate_old = R.layout.stock_quote_k_operate_old;
        public static final int stock_quote_market_item_industry = R.layout.stock_quote_market_item_industry;
        public static final int stock_quote_optional_item_edit = R.layout.stock_quote_optional_item_edit;
        public static final int stock_quote_param_view = R.layout.stock_quote_param_view;
    }

    /** Layouts. */
    public static final class LayoutRes {
        /**
         * The tab layouts are only in this holder.
         */
        private LayoutRes() {}

        /**
         * stock_quote_tab_item and stock_quote_tab_item_dynamic are two separate layouts.
         */
        public static final int stock_quote_tab_item = R.layout.stock_quote_tab_item;
        public static final int stock_quote_tab_item_dynamic = R.layout.stock_quote_tab_item_dynamic;
        public static final int stock_quote_tab_layout = R.layout.stock_quote_tab_layout;
        /**
         * Only here; its view ids, such as iv_entrust_ope, are in Id.
         */
        public static final int stock_quote_view_simulated_entrust_ope = R.layout.stock_quote_view_simulated_entrust_ope;
    }

    /** Layouts. */
    public static final class LayoutRes2 {
        /**
         * The larger set of layouts; stock_quote_fragment_markets here has the same id as
         * layout.stock_quote_fragment_markets.
         */
        private LayoutRes2() {}

        /**
         * The linkage label layouts exist with and without _sort, as two separate ids.
         */
        public static final int linkage_recycler_view = R.layout.linkage_recycler_view;
        public static final int linkage_recycler_view_item_label = R.layout.linkage_recycler_view_item_label;
        public static final int linkage_recycler_view_item_label_sort = R.layout.linkage_recycler_view_item_label_sort;
        public static final int stock_belong_view = R.layout.stock_belong_view;
        public static final int stock_belong_view_item = R.layout.stock_belong_view_item;
        public static final int stock_quote_activity_concept_stocks = R.layout.stock_quote_activity_concept_stocks;
        public static final int stock_quote_activity_industry_stocks = R.layout.stock_quote_activity_industry_stocks;
        public static final int stock_quote_activity_sector_list = R.layout.stock_quote_activity_sector_list;
        /**
         * stock_quote_bottom_stock and stock_quote_bottom_stock_expand are two layouts; each state
         * inflates its own.
         */
        public static final int stock_quote_bottom_stock = R.layout.stock_quote_bottom_stock;
        public static final int stock_quote_bottom_stock_expand = R.layout.stock_quote_bottom_stock_expand;
        public static final int stock_quote_chart_etf_transactions = R.layout.stock_quote_chart_etf_transactions;
        public static final int stock_quote_chart_fragment_k1 = R.layout.stock_quote_chart_fragment_k1;
        public static final int stock_quote_chart_index_item = R.layout.stock_quote_chart_index_item;
        /**
         * Because they have their own names, the _landscape layouts are chosen by code, not by a
         * layout-land qualifier swapping a same-named layout.
         */
        public static final int stock_quote_chart_index_item_landscape = R.layout.stock_quote_chart_index_item_landscape;
        public static final int stock_quote_chart_index_time = R.layout.stock_quote_chart_index_time;
        public static final int stock_quote_chart_panel_weight = R.layout.stock_quote_chart_panel_weight;
        public static final int stock_quote_chart_panel_weights = R.layout.stock_quote_chart_panel_weights;
        public static final int stock_quote_chart_stock_time = R.layout.stock_quote_chart_stock_time;
        public static final int stock_quote_chart_stock_transactions = R.layout.stock_quote_chart_stock_transactions;
        public static final int stock_quote_chart_stock_transactions_landscape = R.layout.stock_quote_chart_stock_transactions_landscape;
        public static final int stock_quote_etf_detail = R.layout.stock_quote_etf_detail;
        public static final int stock_quote_etf_detail_ext = R.layout.stock_quote_etf_detail_ext;
        public static final int stock_quote_fragment_announces = R.layout.stock_quote_fragment_announces;
        public static final int stock_quote_fragment_capital = R.layout.stock_quote_fragment_capital;
        public static final int stock_quote_fragment_market = R.layout.stock_quote_fragment_market;
        /**
         * Same id as layout.stock_quote_fragment_markets.
         */
        public static final int stock_quote_fragment_markets = R.layout.stock_quote_fragment_markets;
        public static final int stock_quote_fragment_rank = R.layout.stock_quote_fragment_rank;
        public static final int stock_quote_fragment_stock_selection = R.layout.stock_quote_fragment_stock_selection;
        public static final int stock_quote_index_detail = R.layout.stock_quote_index_detail;
        public static final int stock_quote_index_detail_ext = R.layout.stock_quote_index_detail_ext;
        public static final int stock_quote_index_detail_landscape = R.layout.stock_quote_index_detail_landscape;
        public static final int stock_quote_item_deal = R.layout.stock_quote_item_deal;
        /**
         * stock_quote_item_empty is a layout; Id.emptyText is a view id.
         */
        public static final int stock_quote_item_empty = R.layout.stock_quote_item_empty;
        public static final int stock_quote_item_optional = R.layout.stock_quote_item_optional;
        public static final int stock_quote_item_star = R.layout.stock_quote_item_star;
        public static final int stock_quote_item_stock = R.layout.stock_quote_item_stock;
        public static final int stock_quote_market_module = R.layout.stock_quote_market_module;
        public static final int stock_quote_optional_item_footer = R.layout.stock_quote_optional_item_footer;
        public static final int stock_quote_optionals_item_add = R.layout.stock_quote_optionals_item_add;
        public static final int stock_quote_panel_chart_overly = R.layout.stock_quote_panel_chart_overly;
        public static final int stock_quote_panel_chart_overly_item = R.layout.stock_quote_panel_chart_overly_item;
        public static final int stock_quote_search_item_clear = R.layout.stock_quote_search_item_clear;
        public static final int stock_quote_search_item_stock = R.layout.stock_quote_search_item_stock;
        public static final int stock_quote_star_item_content = R.layout.stock_quote_star_item_content;
        public static final int stock_quote_star_item_name = R.layout.stock_quote_star_item_name;
        public static final int stock_quote_stock_detail = R.layout.stock_quote_stock_detail;
        public static final int stock_quote_stock_detail_ext = R.layout.stock_quote_stock_detail_ext;
        public static final int stock_quote_widget_float_time = R.layout.stock_quote_widget_float_time;
        public static final int stock_quote_widget_float_time_collapsing = R.layout.stock_quote_widget_float_time_collapsing;
        public static final int stock_quote_widget_float_time_item = R.layout.stock_quote_widget_float_time_item;
        public static final int stock_quote_widget_k_ext = R.layout.stock_quote_widget_k_ext;
        public static final int stock_quote_widget_k_ext_landscape = R.layout.stock_quote_widget_k_ext_landscape;
        public static final int stock_quote_widget_time_ext = R.layout.stock_quote_widget_time_ext;
        public static final int stock_quote_widget_time_ext_landscape = R.layout.stock_quote_widget_time_ext_landscape;
        public static final int stock_service_item_symbol = R.layout.stock_service_item_symbol;
        public static final int stock_service_jzlt_item_fields = R.layout.stock_service_jzlt_item_fields;
        public static final int stock_service_ltmx_item_noauth = R.layout.stock_service_ltmx_item_noauth;
        public static final int stock_service_tczz_item_name = R.layout.stock_service_tczz_item_name;
        /**
         * Inflated like the others; its close and refresh views use Id.iv_too_many_requests_close
         * and Id.tv_too_many_requests_refresh.
         */
        public static final int view_too_many_requests = R.layout.view_too_many_requests;
    }

    /** Strings. */
    public static final class StringRes {
        /**
         * R.string ids for Context.getString or Resources.getString.
         */
        private StringRes() {}

        /**
         * These nine k period strings have the same ids as the fields of the same names in
         * StringRes2.
         */
        public static final int stock_chart_k_day = R.string.stock_chart_k_day;
        public static final int stock_chart_k_minute1 = R.string.stock_chart_k_minute1;
        public static final int stock_chart_k_minute15 = R.string.stock_chart_k_minute15;
        public static final int stock_chart_k_minute30 = R.string.stock_chart_k_minute30;
        public static final int stock_chart_k_minute5 = R.string.stock_chart_k_minute5;
        public static final int stock_chart_k_minute60 = R.string.stock_chart_k_minute60;
        public static final int stock_chart_k_month = R.string.stock_chart_k_month;
        /**
         * stock_chart_k_more is only here, not in StringRes2.
         */
        public static final int stock_chart_k_more = R.string.stock_chart_k_more;
        public static final int stock_chart_k_week = R.string.stock_chart_k_week;
        public static final int stock_chart_k_year = R.string.stock_chart_k_year;
        /**
         * stock_chart_time and stock_chart_times are two separate strings and are only here.
         */
        public static final int stock_chart_time = R.string.stock_chart_time;
        public static final int stock_chart_times = R.string.stock_chart_times;
        /**
         * stock_quote_chart_error and stock_quote_chart_loading are also in StringRes2.
         */
        public static final int stock_quote_chart_error = R.string.stock_quote_chart_error;
        public static final int stock_quote_chart_loading = R.string.stock_quote_chart_loading;
        /**
         * The five simulated strings exist only in this holder.
         */
        public static final int stock_quote_simulated_complete_all = R.string.stock_quote_simulated_complete_all;
        public static final int stock_quote_simulated_entrust_cancel = R.string.stock_quote_simulated_entrust_cancel;
        public static final int stock_quote_simulated_entrust_success = R.string.stock_quote_simulated_entrust_success;
        public static final int stock_quote_simulated_unsettled = R.string.stock_quote_simulated_unsettled;
        public static final int stock_quote_simulated_unsettled_little = R.string.stock_quote_simulated_unsettled_little;
    }

    /** Strings. */
    public static final class StringRes2 {
        /**
         * The larger string holder. It shares the k period and chart error and loading strings
         * with StringRes, and seven strings with string.
         */
        private StringRes2() {}

        public static final int stock_chart_k_day = R.string.stock_chart_k_day;
        public static final int stock_chart_k_minute1 = R.string.stock_chart_k_minute1;
        public static final int stock_chart_k_minute15 = R.string.stock_chart_k_minute15;
        public static final int stock_chart_k_minute30 = R.string.stock_chart_k_minute30;
        public static final int stock_chart_k_minute5 = R.string.stock_chart_k_minute5;
        public static final int stock_chart_k_minute60 = R.string.stock_chart_k_minute60;
        public static final int stock_chart_k_month = R.string.stock_chart_k_month;
        public static final int stock_chart_k_week = R.string.stock_chart_k_week;
        public static final int stock_chart_k_year = R.string.stock_chart_k_year;
        /**
         * Same id as string.stock_daily_limit.
         */
        public static final int stock_daily_limit = R.string.stock_daily_limit;
        public static final int stock_dragon_tiger_list = R.string.stock_dragon_tiger_list;
        public static final int stock_index_bdjm = R.string.stock_index_bdjm;
        public static final int stock_index_bdnx = R.string.stock_index_bdnx;
        public static final int stock_index_ccf = R.string.stock_index_ccf;
        /**
         * stock_index_cycle_no and stock_index_cycle_yes are one string per state.
         */
        public static final int stock_index_cycle_no = R.string.stock_index_cycle_no;
        public static final int stock_index_cycle_yes = R.string.stock_index_cycle_yes;
        public static final int stock_index_dbxf = R.string.stock_index_dbxf;
        public static final int stock_index_dkdlz = R.string.stock_index_dkdlz;
        public static final int stock_index_dkwxx = R.string.stock_index_dkwxx;
        public static final int stock_index_dybp = R.string.stock_index_dybp;
        public static final int stock_index_egdwx = R.string.stock_index_egdwx;
        public static final int stock_index_fszj = R.string.stock_index_fszj;
        public static final int stock_index_hxfk = R.string.stock_index_hxfk;
        public static final int stock_index_hys = R.string.stock_index_hys;
        public static final int stock_index_jgqd = R.string.stock_index_jgqd;
        public static final int stock_index_jgyy = R.string.stock_index_jgyy;
        public static final int stock_index_jgzj = R.string.stock_index_jgzj;
        public static final int stock_index_jjcc = R.string.stock_index_jjcc;
        public static final int stock_index_jzt = R.string.stock_index_jzt;
        public static final int stock_index_lhdl = R.string.stock_index_lhdl;
        public static final int stock_index_ljqh = R.string.stock_index_ljqh;
        public static final int stock_index_lnyd = R.string.stock_index_lnyd;
        public static final int stock_index_ltgd = R.string.stock_index_ltgd;
        public static final int stock_index_none = R.string.stock_index_none;
        public static final int stock_index_qdxf = R.string.stock_index_qdxf;
        public static final int stock_index_qlzz = R.string.stock_index_qlzz;
        public static final int stock_index_qsgz = R.string.stock_index_qsgz;
        public static final int stock_index_qsjy = R.string.stock_index_qsjy;
        public static final int stock_index_qxqj = R.string.stock_index_qxqj;
        public static final int stock_index_sdx = R.string.stock_index_sdx;
        public static final int stock_index_sjnx = R.string.stock_index_sjnx;
        public static final int stock_index_sxjd = R.string.stock_index_sxjd;
        public static final int stock_index_sxnz = R.string.stock_index_sxnz;
        public static final int stock_index_vol_format = R.string.stock_index_vol_format;
        public static final int stock_index_warning = R.string.stock_index_warning;
        /**
         * Only here; stock_weight_after, stock_weight_before and stock_weight_none further down
         * are other ids.
         */
        public static final int stock_index_weight_before_only = R.string.stock_index_weight_before_only;
        public static final int stock_index_xlj = R.string.stock_index_xlj;
        public static final int stock_index_xwzj = R.string.stock_index_xwzj;
        public static final int stock_index_yzmx = R.string.stock_index_yzmx;
        public static final int stock_index_zjby = R.string.stock_index_zjby;
        public static final int stock_index_zjdn = R.string.stock_index_zjdn;
        public static final int stock_index_zldx = R.string.stock_index_zldx;
        public static final int stock_index_zlfs = R.string.stock_index_zlfs;
        public static final int stock_index_zljc = R.string.stock_index_zljc;
        public static final int stock_index_zllh = R.string.stock_index_zllh;
        public static final int stock_index_zlty = R.string.stock_index_zlty;
        public static final int stock_index_zlxf = R.string.stock_index_zlxf;
        public static final int stock_index_zlzs = R.string.stock_index_zlzs;
        public static final int stock_index_zlzz = R.string.stock_index_zlzz;
        public static final int stock_index_zlzz_minutes = R.string.stock_index_zlzz_minutes;
        public static final int stock_index_zqxy = R.string.stock_index_zqxy;
        public static final int stock_index_zstj = R.string.stock_index_zstj;
        public static final int stock_module_concept = R.string.stock_module_concept;
        public static final int stock_module_industry = R.string.stock_module_industry;
        public static final int stock_percent_amplitude = R.string.stock_percent_amplitude;
        public static final int stock_percent_turnover = R.string.stock_percent_turnover;
        public static final int stock_quote_chart_action_k = R.string.stock_quote_chart_action_k;
        public static final int stock_quote_chart_action_time = R.string.stock_quote_chart_action_time;
        public static final int stock_quote_chart_error = R.string.stock_quote_chart_error;
        /**
         * The five _desc strings share their middle parts with the _mask and numbered drawables in
         * Color2.
         */
        public static final int stock_quote_chart_index_bdnx_desc = R.string.stock_quote_chart_index_bdnx_desc;
        public static final int stock_quote_chart_index_dkwxx_desc = R.string.stock_quote_chart_index_dkwxx_desc;
        public static final int stock_quote_chart_index_qlzz_desc = R.string.stock_quote_chart_index_qlzz_desc;
        public static final int stock_quote_chart_index_xlj_desc = R.string.stock_quote_chart_index_xlj_desc;
        public static final int stock_quote_chart_index_yzmx_desc = R.string.stock_quote_chart_index_yzmx_desc;
        public static final int stock_quote_chart_loading = R.string.stock_quote_chart_loading;
        public static final int stock_quote_market_concepts_title = R.string.stock_quote_market_concepts_title;
        public static final int stock_quote_market_etf_rank_title = R.string.stock_quote_market_etf_rank_title;
        public static final int stock_quote_market_industries_title = R.string.stock_quote_market_industries_title;
        public static final int stock_quote_market_ranks_title = R.string.stock_quote_market_ranks_title;
        /**
         * stock_quote_market_title and stock_quote_star_title have the same ids as their twins in
         * string.
         */
        public static final int stock_quote_market_title = R.string.stock_quote_market_title;
        public static final int stock_quote_optional_add = R.string.stock_quote_optional_add;
        public static final int stock_quote_optional_add_success = R.string.stock_quote_optional_add_success;
        public static final int stock_quote_optional_del_success = R.string.stock_quote_optional_del_success;
        public static final int stock_quote_optional_remove = R.string.stock_quote_optional_remove;
        public static final int stock_quote_price_latest = R.string.stock_quote_price_latest;
        public static final int stock_quote_price_selected = R.string.stock_quote_price_selected;
        public static final int stock_quote_star_title = R.string.stock_quote_star_title;
        public static final int stock_rank_etf_name = R.string.stock_rank_etf_name;
        /**
         * stock_rank_percent_amplitude, stock_rank_percent_turnover, stock_rank_vary_rise and
         * stock_rank_volume are also in string, with the same ids.
         */
        public static final int stock_rank_percent_amplitude = R.string.stock_rank_percent_amplitude;
        public static final int stock_rank_percent_turnover = R.string.stock_rank_percent_turnover;
        public static final int stock_rank_price_high = R.string.stock_rank_price_high;
        public static final int stock_rank_price_low = R.string.stock_rank_price_low;
        public static final int stock_rank_vary_fall = R.string.stock_rank_vary_fall;
        public static final int stock_rank_vary_fall_speed = R.string.stock_rank_vary_fall_speed;
        public static final int stock_rank_vary_rise = R.string.stock_rank_vary_rise;
        public static final int stock_rank_vary_rise_speed = R.string.stock_rank_vary_rise_speed;
        /**
         * stock_rank_vary_speed differs from string.stock_rank_speed; they are two resources.
         */
        public static final int stock_rank_vary_speed = R.string.stock_rank_vary_speed;
        public static final int stock_rank_volume = R.string.stock_rank_volume;
        public static final int stock_search_empty = R.string.stock_search_empty;
        public static final int stock_selection_by_ai = R.string.stock_selection_by_ai;
        public static final int stock_selection_by_indicators = R.string.stock_selection_by_indicators;
        public static final int stock_time_deal_buy = R.string.stock_time_deal_buy;
        public static final int stock_time_deal_capital = R.string.stock_time_deal_capital;
        public static final int stock_time_deal_capital_large = R.string.stock_time_deal_capital_large;
        public static final int stock_time_deal_capital_left = R.string.stock_time_deal_capital_left;
        public static final int stock_time_deal_capital_little = R.string.stock_time_deal_capital_little;
        public static final int stock_time_deal_capital_medium = R.string.stock_time_deal_capital_medium;
        public static final int stock_time_deal_capital_right = R.string.stock_time_deal_capital_right;
        public static final int stock_time_deal_capital_super = R.string.stock_time_deal_capital_super;
        public static final int stock_time_deal_capital_title = R.string.stock_time_deal_capital_title;
        public static final int stock_time_deal_detail = R.string.stock_time_deal_detail;
        public static final int stock_time_deal_five = R.string.stock_time_deal_five;
        public static final int stock_time_deal_sell = R.string.stock_time_deal_sell;
        public static final int stock_vary_percent = R.string.stock_vary_percent;
        public static final int stock_volume = R.string.stock_volume;
        /**
         * The three weight strings are separate from Id.radioWeightAfter and its neighbours, which
         * are view ids.
         */
        public static final int stock_weight_after = R.string.stock_weight_after;
        public static final int stock_weight_before = R.string.stock_weight_before;
        public static final int stock_weight_none = R.string.stock_weight_none;
    }

    /** Styleables of the custom views. */
    public static final class StyleableRes {
        /**
         * FloatTime, QuoteParam and SortButton are int arrays of attribute ids for
         * obtainStyledAttributes. The int fields after each array are indexes into the TypedArray
         * it returns, not resource ids, and they fit only their own array.
         */
        private StyleableRes() {}

        public static final int[] FloatTime = R.styleable.FloatTime;
        /**
         * Example: after obtainStyledAttributes(attrs, FloatTime), a TypedArray getter at
         * FloatTime_layout_collapsing reads that attribute's value.
         */
        public static final int FloatTime_layout_collapsing = R.styleable.FloatTime_layout_collapsing;
        public static final int FloatTime_layout_expand = R.styleable.FloatTime_layout_expand;
        public static final int[] QuoteParam = R.styleable.QuoteParam;
        public static final int QuoteParam_textLabel = R.styleable.QuoteParam_textLabel;
        public static final int QuoteParam_textValue = R.styleable.QuoteParam_textValue;
        /**
         * Indexes into the SortButton array, not the sort drawables in Color2.
         */
        public static final int[] SortButton = R.styleable.SortButton;
        public static final int SortButton_drawableDown = R.styleable.SortButton_drawableDown;
        public static final int SortButton_drawableNone = R.styleable.SortButton_drawableNone;
        public static final int SortButton_drawableUp = R.styleable.SortButton_drawableUp;
    }

    /** View ids. */
    public static final class ViewIds {
        /**
         * btnOperate, textPrice and textVary have the same ids as the fields of those names in Id.
         */
        private ViewIds() {}

        public static final int btnOperate = R.id.btnOperate;
        public static final int textPrice = R.id.textPrice;
        public static final int textVary = R.id.textVary;
        /**
         * The eight tv ids from here on exist only in this holder.
         */
        public static final int tvFundHoldingRatio = R.id.tvFundHoldingRatio;
        public static final int tvGM = R.id.tvGM;
        public static final int tvHYMLL = R.id.tvHYMLL;
        public static final int tvHYYOY = R.id.tvHYYOY;
        public static final int tvHoldingFundNumber = R.id.tvHoldingFundNumber;
        public static final int tvIndustry = R.id.tvIndustry;
        public static final int tvMLL = R.id.tvMLL;
        public static final int tvYOY = R.id.tvYOY;
    }

    /** Arrays. */
    public static final class array {
        /**
         * An R.array id, read with the Resources getter that fits its item type, such as
         * getStringArray for a string array.
         */
        private array() {}

        public static final int stock_quote_market_rise_fall_labels = R.array.stock_quote_market_rise_fall_labels;
    }

    /** Theme attributes. */
    public static final class attr {
        /**
         * Theme attribute ids, not colours. Resolve them against the current theme with
         * Theme.resolveAttribute or obtainStyledAttributes, so the value obtained depends on the
         * theme in use.
         */
        private attr() {}

        /**
         * Different from ChartIndexDrawableIds.colorBackground, which is an R.color id.
         */
        public static final int colorBackground = R.attr.colorBackground;
        public static final int stock_fall = R.attr.stock_fall;
        public static final int stock_none = R.attr.stock_none;
        public static final int stock_rise = R.attr.stock_rise;
        public static final int text_main = R.attr.text_main;
    }

    /** Dimensions. */
    public static final class dimen {
        /**
         * The three rise_fall_chart dimens exist only here, not in DimenRes.
         */
        private dimen() {}

        public static final int stock_quote_market_rise_fall_chart_label = R.dimen.stock_quote_market_rise_fall_chart_label;
        public static final int stock_quote_market_rise_fall_chart_padding = R.dimen.stock_quote_market_rise_fall_chart_padding;
        public static final int stock_quote_market_rise_fall_chart_value = R.dimen.stock_quote_market_rise_fall_chart_value;
    }

    /** View ids. */
    public static final class id {
        /**
         * Same ids as Id.marketPager and Id.marketTab.
         */
        private id() {}

        public static final int marketPager = R.id.marketPager;
        public static final int marketTab = R.id.marketTab;
    }

    /** Layouts. */
    public static final class layout {
        /**
         * stock_quote_fragment_markets is also in LayoutRes2; the other three layouts are only
         * here.
         */
        private layout() {}

        public static final int stock_quote_activity_rank = R.layout.stock_quote_activity_rank;
        public static final int stock_quote_fragment_markets = R.layout.stock_quote_fragment_markets;
        public static final int stock_quote_market_ranks = R.layout.stock_quote_market_ranks;
        public static final int stock_quote_market_rise_fall = R.layout.stock_quote_market_rise_fall;
    }

    /** Strings. */
    public static final class string {
        /**
         * Seven of these strings are also in StringRes2 with the same ids; the rise and fall
         * formats and stock_rank_speed are only here.
         */
        private string() {}

        public static final int stock_daily_limit = R.string.stock_daily_limit;
        public static final int stock_quote_market_title = R.string.stock_quote_market_title;
        /**
         * stock_quote_market_rise_format and stock_quote_market_fall_format are two separate
         * strings.
         */
        public static final int stock_quote_market_rise_format = R.string.stock_quote_market_rise_format;
        public static final int stock_quote_market_fall_format = R.string.stock_quote_market_fall_format;
        public static final int stock_quote_star_title = R.string.stock_quote_star_title;
        public static final int stock_rank_percent_amplitude = R.string.stock_rank_percent_amplitude;
        public static final int stock_rank_percent_turnover = R.string.stock_rank_percent_turnover;
        /**
         * Only here; StringRes2 has stock_rank_vary_speed, a different resource.
         */
        public static final int stock_rank_speed = R.string.stock_rank_speed;
        public static final int stock_rank_vary_rise = R.string.stock_rank_vary_rise;
        public static final int stock_rank_volume = R.string.stock_rank_volume;
    }
}
