/*
 * Mirrors selected R ids of the watch screens into nested holder classes for colours, layouts,
 * strings, styles and views, so callers write AppResources.LayoutIds.x instead of R.layout.x. Each
 * field copies the R field of the same name from this package's R. Adding, renaming or removing a
 * resource therefore means editing the matching line here too, or the class stops compiling. The
 * classes hold no state and are never instantiated.
 */
package com.telrobex.watch;

/**
 * Resource ids of the watch screens, grouped by kind.
 * Each constant is the R value of the same name, so it is a compile-time constant like R's own.
 */
public final class AppResources {

    /**
     * A private constructor here and in each nested class stops every holder from being
     * instantiated, so only the static fields are used.
     */
    private AppResources() {}

    /** Colours. */
    public static final class ColorIds {
        private ColorIds() {}

        /**
         * These are colour resource ids, not colour values, and must be resolved through a Context
         * before painting.
         */
        public static final int watch_bg_panel_item_speed_selected = R.color.watch_bg_panel_item_speed_selected;
        public static final int white = R.color.white;
    }

    /** Layouts. */
    public static final class LayoutIds {
        private LayoutIds() {}

        /**
         * Layout ids go straight to a LayoutInflater or setContentView, exactly as R.layout would.
         */
        public static final int watch_control_audio = R.layout.watch_control_audio;
        public static final int watch_control_item_definition = R.layout.watch_control_item_definition;
        public static final int watch_control_live_end = R.layout.watch_control_live_end;
        public static final int watch_control_live_landscape = R.layout.watch_control_live_landscape;
        public static final int watch_control_live_portrait = R.layout.watch_control_live_portrait;
        public static final int watch_control_preview = R.layout.watch_control_preview;
        public static final int watch_control_projection = R.layout.watch_control_projection;
        public static final int watch_control_vod_end = R.layout.watch_control_vod_end;
        public static final int watch_control_vod_landscape = R.layout.watch_control_vod_landscape;
        public static final int watch_control_vod_portrait = R.layout.watch_control_vod_portrait;
        public static final int watch_item_panel_speed = R.layout.watch_item_panel_speed;
        public static final int watch_panel_encrypt = R.layout.watch_panel_encrypt;
        public static final int watch_panel_video_speed = R.layout.watch_panel_video_speed;
    }

    /** Strings. */
    public static final class StringIds {
        private StringIds() {}

        /**
         * String ids, which getString on a Context turns into their text.
         */
        public static final int watchProjectionPause = R.string.watchProjectionPause;
        public static final int watchProjectionPlay = R.string.watchProjectionPlay;
    }

    /** Styles. */
    public static final class StyleIds {
        private StyleIds() {}

        /**
         * A style id, used wherever a style resource is expected.
         */
        public static final int VideoSpeedPanel = R.style.VideoSpeedPanel;
    }

    /** View ids. */
    public static final class ViewIds {
        private ViewIds() {}

        /**
         * Each view id equals the R.id of the same name, so findViewById with it finds the same
         * view in any layout that declares it.
         */
        public static final int btnBack = R.id.btnBack;
        public static final int btnClose = R.id.btnClose;
        public static final int btnProjection = R.id.btnProjection;
        public static final int btnSelect = R.id.btnSelect;
        public static final int btnShare = R.id.btnShare;
        public static final int btnSwitch = R.id.btnSwitch;
        public static final int btnTransformer = R.id.btnTransformer;
        public static final int et_encrypt = R.id.et_encrypt;
        public static final int imgPreview = R.id.imgPreview;
        public static final int iv_team_close = R.id.iv_team_close;
        public static final int recyclerDefinitions = R.id.recyclerDefinitions;
        public static final int rl_speed_item = R.id.rl_speed_item;
        public static final int rv_speed = R.id.rv_speed;
        public static final int speedView = R.id.speedView;
        public static final int textDefinition = R.id.textDefinition;
        public static final int textSwitch = R.id.textSwitch;
        public static final int tvSpeed = R.id.tvSpeed;
        public static final int tv_complete = R.id.tv_complete;
        public static final int tv_encrypt_unlock = R.id.tv_encrypt_unlock;
        public static final int tv_speed = R.id.tv_speed;
        public static final int viewAppbar = R.id.viewAppbar;
    }
}
