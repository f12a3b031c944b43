/*
 * Gives the information screens one place to read app resource ids, copying each R value into a
 * nested holder named by resource kind. ListHeaderItem, for example, reads
 * LayoutRes2.information_item_list_header. Every class here has a private constructor, so only the
 * static fields are used. Each constant shares its R field's name, so renaming or deleting a
 * resource means changing the matching line, or this class stops compiling.
 */
package com.telrobex.information;

import com.dalrerio.xggj.R;

/**
 * Resource ids of the information screens, grouped by kind.
 * Each constant is the R value of the same name, so it is a compile-time constant like R's own.
 */
public final class ResourceIds {

    /**
     * The private constructor and final modifier mean ResourceIds is never created or subclassed;
     * callers only read nested static fields.
     */
    private ResourceIds() {}

    /** Colours. */
    public static final class ColorRes2 {
        /**
         * These are colour ids, not colour values: resolve them with ContextCompat.getColor before
         * a call such as setTextColor(int), which would otherwise read the id's bits as an ARGB
         * colour.
         */
        private ColorRes2() {}

        /**
         * Within every holder the fields run in ASCII order of name, uppercase before underscore
         * before lowercase, so a new entry goes where its name sorts, e.g. imgCover before
         * img_banner.
         */
        public static final int divider_list = R.color.divider_list;
        public static final int informationFindUnSelect = R.color.informationFindUnSelect;
        public static final int informationStockOptionalColor = R.color.informationStockOptionalColor;
        public static final int informationStockUnOptionalColor = R.color.informationStockUnOptionalColor;
        public static final int strategyStockFallBackground = R.color.strategyStockFallBackground;
        public static final int strategyStockNoneBackground = R.color.strategyStockNoneBackground;
        public static final int strategyStockRiseBackground = R.color.strategyStockRiseBackground;
        public static final int text_main = R.color.text_main;
        public static final int white = R.color.white;
    }

    /** Dimensions. */
    public static final class Dimens {
        /**
         * A dimension id is not a size; getDimensionPixelSize turns it into whole pixels for the
         * current density, and getDimension keeps the float.
         */
        private Dimens() {}

        public static final int actionbar_height_with_status = R.dimen.actionbar_height_with_status;
        public static final int cardCorner = R.dimen.cardCorner;
        public static final int cardPadding = R.dimen.cardPadding;
        public static final int corner_medium = R.dimen.corner_medium;
        public static final int corner_small = R.dimen.corner_small;
        public static final int informationTopicDetailCoverHeight = R.dimen.informationTopicDetailCoverHeight;
        public static final int space_medium = R.dimen.space_medium;
        public static final int space_small = R.dimen.space_small;
    }

    /** Drawables. */
    public static final class Drawables {
        /**
         * Drawable ids go to setImageResource, setBackgroundResource or ContextCompat.getDrawable
         * rather than being used as numbers.
         */
        private Drawables() {}

        public static final int back_black = R.drawable.back_black;
        public static final int bg_topic_article_item = R.drawable.bg_topic_article_item;
        public static final int ic_information_stock_optional = R.drawable.ic_information_stock_optional;
        public static final int ic_information_stock_un_optional = R.drawable.ic_information_stock_un_optional;
        public static final int icon_save_album = R.drawable.icon_save_album;
        public static final int icon_white_back = R.drawable.icon_white_back;
        public static final int information_optional_bg = R.drawable.information_optional_bg;
        public static final int information_optional_selected = R.drawable.information_optional_selected;
        public static final int information_theme_selected = R.drawable.information_theme_selected;
        /**
         * Nothing here promises information_top1 to information_top4 have consecutive values, so
         * pick among them by name, for example through an int array, not by adding an offset to
         * information_top1.
         */
        public static final int information_top1 = R.drawable.information_top1;
        public static final int information_top2 = R.drawable.information_top2;
        public static final int information_top3 = R.drawable.information_top3;
        public static final int information_top4 = R.drawable.information_top4;
        public static final int information_unoptional_bg = R.drawable.information_unoptional_bg;
    }

    /** View ids. */
    public static final class IdRes {
        /**
         * All ids come from the one shared R, so IdRes.iv_back and IdRes.recyclerView equal the
         * R.id.iv_back and R.id.recyclerView that the course screens look up; findViewById returns
         * the first match in the tree it searches.
         */
        private IdRes() {}

        public static final int actionView = R.id.actionView;
        public static final int bottomView = R.id.bottomView;
        public static final int btn_information_find_empty = R.id.btn_information_find_empty;
        public static final int btn_set_size = R.id.btn_set_size;
        public static final int container = R.id.container;
        public static final int coordinator_article = R.id.coordinator_article;
        public static final int drawLineChat = R.id.drawLineChat;
        public static final int fl_information_article = R.id.fl_information_article;
        public static final int fsv_font_size = R.id.fsv_font_size;
        public static final int imageView = R.id.imageView;
        public static final int imgCover = R.id.imgCover;
        public static final int img_banner = R.id.img_banner;
        public static final int indexView = R.id.indexView;
        public static final int ivOptional = R.id.ivOptional;
        public static final int iv_article_more = R.id.iv_article_more;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_information_find_empty = R.id.iv_information_find_empty;
        public static final int iv_information_find_empty_content = R.id.iv_information_find_empty_content;
        public static final int iv_share_chat = R.id.iv_share_chat;
        public static final int iv_share_zone = R.id.iv_share_zone;
        public static final int layout_comment = R.id.layout_comment;
        public static final int layout_stock = R.id.layout_stock;
        public static final int llOptional = R.id.llOptional;
        public static final int ll_information_select = R.id.ll_information_select;
        public static final int ll_mask_lock = R.id.ll_mask_lock;
        public static final int recyclerView = R.id.recyclerView;
        public static final int recycler_stock = R.id.recycler_stock;
        public static final int relayout_banner = R.id.relayout_banner;
        public static final int relevantView = R.id.relevantView;
        public static final int rv_flashnews = R.id.rv_flashnews;
        public static final int rv_recommend = R.id.rv_recommend;
        public static final int rv_stock = R.id.rv_stock;
        public static final int rv_stocks = R.id.rv_stocks;
        public static final int symbolsView = R.id.symbolsView;
        public static final int textAction = R.id.textAction;
        public static final int textChange = R.id.textChange;
        public static final int textContent = R.id.textContent;
        public static final int textName = R.id.textName;
        public static final int textTime = R.id.textTime;
        public static final int textTitle = R.id.textTitle;
        public static final int textVary = R.id.textVary;
        public static final int textView = R.id.textView;
        public static final int tvCode = R.id.tvCode;
        public static final int tvName = R.id.tvName;
        public static final int tvOptional = R.id.tvOptional;
        public static final int tvPrice = R.id.tvPrice;
        public static final int tvStockMore = R.id.tvStockMore;
        public static final int tvVary = R.id.tvVary;
        public static final int tv_article_comment_text = R.id.tv_article_comment_text;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_date = R.id.tv_date;
        public static final int tv_day = R.id.tv_day;
        public static final int tv_information_disclaimer = R.id.tv_information_disclaimer;
        public static final int tv_information_optional = R.id.tv_information_optional;
        public static final int tv_information_optional_stocks_name = R.id.tv_information_optional_stocks_name;
        public static final int tv_information_stocks_percent_vary = R.id.tv_information_stocks_percent_vary;
        public static final int tv_information_theme = R.id.tv_information_theme;
        public static final int tv_month = R.id.tv_month;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_title = R.id.tv_title;
        public static final int viewActionbar = R.id.viewActionbar;
        public static final int viewAppbar = R.id.viewAppbar;
        public static final int viewBanner = R.id.viewBanner;
        public static final int viewCollapsing = R.id.viewCollapsing;
        public static final int viewContainer = R.id.viewContainer;
        public static final int viewDiv = R.id.viewDiv;
        public static final int viewFontSize = R.id.viewFontSize;
        public static final int viewOptional = R.id.viewOptional;
        public static final int viewRecycler = R.id.viewRecycler;
        public static final int viewTool = R.id.viewTool;
        public static final int view_articles_loading = R.id.view_articles_loading;
        public static final int view_divider = R.id.view_divider;
        public static final int view_information_mask = R.id.view_information_mask;
        public static final int view_recommend = R.id.view_recommend;
        public static final int view_top = R.id.view_top;
        public static final int view_wechat = R.id.view_wechat;
        public static final int vp_article = R.id.vp_article;
        public static final int web_articles = R.id.web_articles;
    }

    /** Layouts. */
    public static final class LayoutRes2 {
        /**
         * Layout ids are taken by setContentView, LayoutInflater.inflate or an item's getLayout.
         */
        private LayoutRes2() {}

        public static final int activity_general_article = R.layout.activity_general_article;
        public static final int dialog_article_loading = R.layout.dialog_article_loading;
        public static final int information_activity_topic = R.layout.information_activity_topic;
        public static final int information_font_size = R.layout.information_font_size;
        public static final int information_fragment_articles = R.layout.information_fragment_articles;
        public static final int information_fragment_flash_news = R.layout.information_fragment_flash_news;
        public static final int information_fragment_general_article = R.layout.information_fragment_general_article;
        public static final int information_item_article = R.layout.information_item_article;
        public static final int information_item_article_recommend = R.layout.information_item_article_recommend;
        public static final int information_item_flashnews = R.layout.information_item_flashnews;
        public static final int information_item_flashnews_header = R.layout.information_item_flashnews_header;
        public static final int information_item_image = R.layout.information_item_image;
        public static final int information_item_info_flash = R.layout.information_item_info_flash;
        public static final int information_item_info_image_text = R.layout.information_item_info_image_text;
        public static final int information_item_info_images_text = R.layout.information_item_info_images_text;
        public static final int information_item_info_video = R.layout.information_item_info_video;
        public static final int information_item_information_stock = R.layout.information_item_information_stock;
        /**
         * Returned by ListHeaderItem.getLayout, so this layout is the one paired with
         * StockNewsHeaderHolder.
         */
        public static final int information_item_list_header = R.layout.information_item_list_header;
        public static final int information_item_month_stock = R.layout.information_item_month_stock;
        public static final int information_item_optional_news = R.layout.information_item_optional_news;
        public static final int information_item_symbol = R.layout.information_item_symbol;
        public static final int information_item_top = R.layout.information_item_top;
        public static final int information_item_topic_article = R.layout.information_item_topic_article;
        public static final int information_item_video = R.layout.information_item_video;
        public static final int information_layout_find_empty = R.layout.information_layout_find_empty;
        public static final int information_layout_optional_view = R.layout.information_layout_optional_view;
        public static final int information_layout_recommend = R.layout.information_layout_recommend;
        public static final int information_layout_selector = R.layout.information_layout_selector;
        public static final int information_stocks_item = R.layout.information_stocks_item;
        public static final int layout_information_mask = R.layout.layout_information_mask;
        public static final int layout_set_size_panel = R.layout.layout_set_size_panel;
        public static final int stock_news_fragment = R.layout.stock_news_fragment;
        public static final int stock_news_header_banner = R.layout.stock_news_header_banner;
        public static final int stock_news_item = R.layout.stock_news_item;
    }

    /** Strings. */
    public static final class StringRes2 {
        /**
         * String ids are looked up for the current locale by getString or TextView.setText(int);
         * concatenating one or passing it to String.valueOf shows the id number instead of the
         * text.
         */
        private StringRes2() {}

        public static final int informationBtnOptionalEmptyTxt = R.string.informationBtnOptionalEmptyTxt;
        public static final int informationBtnThemeEmptyTxt = R.string.informationBtnThemeEmptyTxt;
        public static final int informationFlashMonth = R.string.informationFlashMonth;
        public static final int informationOptionalEmptyTxt = R.string.informationOptionalEmptyTxt;
        public static final int informationStockMore = R.string.informationStockMore;
        public static final int informationStockOptional = R.string.informationStockOptional;
        public static final int informationThemeEmptyTxt = R.string.informationThemeEmptyTxt;
        public static final int information_view = R.string.information_view;
    }

    /** Styles. */
    public static final class StyleRes2 {
        /**
         * Style ids are passed as theme resources, for example to a Dialog constructor that takes
         * a theme id; a style missing from the app leaves R without the field and this line fails
         * to compile.
         */
        private StyleRes2() {}

        public static final int Dialog_Bottom = R.style.Dialog_Bottom;
        public static final int Dialog_Loading = R.style.Dialog_Loading;
    }
}
