/*
 * Each nested class copies one kind of resource id from the module's R into a static final field
 * of the same name. The nested class names differ from R's: Id holds R.id values, Layout2 holds
 * R.layout, color holds R.color and Dimension holds R.dimen, so a lookup must use these names.
 */
package com.telrobex.stock.service;

/**
 * Resource holder of the stock-service code: each constant is the R value of the same name.
 */
public final class R2 {

    /**
     * The private constructor keeps R2 from being instantiated; it only serves as a namespace for
     * its nested classes.
     */
    private R2() {
    }

    /** View ids. */
    public static final class Id {
        /**
         * Each field holds whatever R.id gives when the class loads. A view id not listed here has
         * to be read from R directly.
         */
        public static final int bottomContainer = R.id.bottomContainer;
        public static final int btnDesc = R.id.btnDesc;
        public static final int conditionDel = R.id.conditionDel;
        public static final int conditionRv = R.id.conditionRv;
        public static final int conditionTv = R.id.conditionTv;
        public static final int dataContainer = R.id.dataContainer;
        public static final int dateTv = R.id.dateTv;
        public static final int desc = R.id.desc;
        /**
         * g1, g2 and g3, like every field here, keep R's name unchanged, so renaming the resource
         * breaks compilation here until the field follows.
         */
        public static final int g1 = R.id.g1;
        public static final int g2 = R.id.g2;
        public static final int g3 = R.id.g3;
        public static final int hg = R.id.hg;
        public static final int icon = R.id.icon;
        public static final int imageView = R.id.imageView;
        public static final int img_banner = R.id.img_banner;
        public static final int iv_operation = R.id.iv_operation;
        public static final int labelAmplitude = R.id.labelAmplitude;
        public static final int labelEarning = R.id.labelEarning;
        public static final int labelMy = R.id.labelMy;
        public static final int labelOther = R.id.labelOther;
        public static final int listRecycler = R.id.listRecycler;
        public static final int name = R.id.name;
        public static final int requireTv = R.id.requireTv;
        public static final int stickyHeader = R.id.stickyHeader;
        public static final int stockDescriptionIcon = R.id.stockDescriptionIcon;
        public static final int stockGroupIcon = R.id.stockGroupIcon;
        public static final int stockGroupLabels = R.id.stockGroupLabels;
        public static final int stockGroupName = R.id.stockGroupName;
        public static final int stockHideOrShowIcon = R.id.stockHideOrShowIcon;
        public static final int stockHideOrShowName = R.id.stockHideOrShowName;
        public static final int textAmplitude = R.id.textAmplitude;
        public static final int textEarning = R.id.textEarning;
        public static final int textMy = R.id.textMy;
        public static final int textOther = R.id.textOther;
        public static final int tv_stock_code = R.id.tv_stock_code;
        public static final int tv_stock_industry = R.id.tv_stock_industry;
        public static final int tv_stock_name = R.id.tv_stock_name;
        public static final int tv_stock_price = R.id.tv_stock_price;
        public static final int tv_stock_vary = R.id.tv_stock_vary;
        public static final int wind = R.id.wind;
    }

    /** Layouts. */
    public static final class Layout2 {
        /**
         * Layout ids live in Layout2, not Layout. R2.Layout2.stock_service_kj_stock is the layout
         * from which StockServiceKjStockBinding, used by KJStockViewHolder, is generated.
         */
        public static final int stock_service_ad_banner = R.layout.stock_service_ad_banner;
        public static final int stock_service_banner_item = R.layout.stock_service_banner_item;
        public static final int stock_service_compare_custom = R.layout.stock_service_compare_custom;
        public static final int stock_service_condition_group_item = R.layout.stock_service_condition_group_item;
        public static final int stock_service_condition_item = R.layout.stock_service_condition_item;
        public static final int stock_service_core_kj_group = R.layout.stock_service_core_kj_group;
        public static final int stock_service_core_kj_header_layout = R.layout.stock_service_core_kj_header_layout;
        public static final int stock_service_core_kj_stocks_list_item = R.layout.stock_service_core_kj_stocks_list_item;
        public static final int stock_service_date_select_view = R.layout.stock_service_date_select_view;
        public static final int stock_service_kj_stock = R.layout.stock_service_kj_stock;
    }

    /** Colours. */
    public static final class color {
        /**
         * The rise and fall colours come in plain and gusty pairs. Each is a colour resource id,
         * not a colour, so it must be resolved through the resources before use.
         */
        public static final int stock_fall = R.color.stock_fall;
        public static final int stock_gusty_fall = R.color.stock_gusty_fall;
        public static final int stock_gusty_rise = R.color.stock_gusty_rise;
        public static final int stock_rise = R.color.stock_rise;
        public static final int stock_service_kj_concept_none_text = R.color.stock_service_kj_concept_none_text;
    }

    /** Dimensions. */
    public static final class Dimension {
        /**
         * These are dimension ids, not pixel sizes: cardCorner and corner_medium must be resolved
         * through the resources, which also scales them for the screen density.
         */
        public static final int cardCorner = R.dimen.cardCorner;
        public static final int corner_medium = R.dimen.corner_medium;
    }
}
