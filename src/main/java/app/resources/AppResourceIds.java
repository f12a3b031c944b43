/*
 * Holds int constants for Android resource identifiers, grouped into nested holder classes named
 * by resource kind: action bar, color, dimension, drawable, view id, integer, layout, string,
 * style, attribute and styleable. Every holder has a private constructor, so the classes serve
 * only as namespaces for static fields. The scalar fields are compile-time constants, so Java
 * copies their values into each class that reads them, and changing a value means recompiling
 * those callers. The two int arrays in StyleableResources pair with index constants that name
 * positions inside them, so an array and its indices must change together.
 */
package app.resources;

public final class AppResourceIds {
    /**
     * The outer class is never instantiated; it exists only to nest the holder classes below.
     */
    private AppResourceIds() {}

    /**
     * Holds a single constant; like the other holders, its private constructor keeps it a pure
     * namespace.
     */
    public static final class ActionBarResources {
        private ActionBarResources() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    /**
     * In this holder and in every other scalar holder, names are declared in alphabetical order
     * and the values rise in that same order.
     */
    public static final class ColorResources {
        private ColorResources() {}

        public static final int notification_action_color_filter = 2131100152;
        public static final int notification_icon_bg_color = 2131100153;
        public static final int notification_material_background_media_default_color = 2131100154;
        public static final int primary_text_default_material_dark = 2131100166;
        public static final int ripple_material_light = 2131100223;
        public static final int secondary_text_default_material_dark = 2131100236;
        public static final int secondary_text_default_material_light = 2131100237;
    }

    /**
     * Dimension identifiers; callers look them up through Resources to get the actual sizes, since
     * the ints here are only identifiers.
     */
    public static final class DimenResources {
        private DimenResources() {}

        public static final int compat_button_inset_horizontal_material = 2131165570;
        public static final int compat_button_inset_vertical_material = 2131165571;
        public static final int compat_button_padding_horizontal_material = 2131165572;
        public static final int compat_button_padding_vertical_material = 2131165573;
        public static final int compat_control_corner_material = 2131165574;
        public static final int notification_action_icon_size = 2131166062;
        public static final int notification_action_text_size = 2131166063;
        public static final int notification_big_circle_margin = 2131166064;
        public static final int notification_content_margin_start = 2131166065;
        public static final int notification_large_icon_height = 2131166066;
        public static final int notification_large_icon_width = 2131166067;
        public static final int notification_main_column_padding_top = 2131166068;
        public static final int notification_media_narrow_margin = 2131166069;
        public static final int notification_right_icon_size = 2131166070;
        public static final int notification_right_side_padding_top = 2131166071;
        public static final int notification_small_icon_background_padding = 2131166072;
        public static final int notification_small_icon_size_as_large = 2131166073;
        public static final int notification_subtext_size = 2131166074;
        public static final int notification_top_pad = 2131166075;
        public static final int notification_top_pad_large_text = 2131166076;
    }

    /**
     * Drawable identifiers; the values are consecutive from notification_action_background to
     * notify_panel_notification_icon_bg, one apart each.
     */
    public static final class DrawableResources {
        private DrawableResources() {}

        public static final int notification_action_background = 2131231463;
        public static final int notification_bg = 2131231464;
        public static final int notification_bg_low = 2131231465;
        public static final int notification_bg_low_normal = 2131231466;
        public static final int notification_bg_low_pressed = 2131231467;
        public static final int notification_bg_normal = 2131231468;
        public static final int notification_bg_normal_pressed = 2131231469;
        public static final int notification_icon_background = 2131231470;
        public static final int notification_template_icon_bg = 2131231471;
        public static final int notification_template_icon_low_bg = 2131231472;
        public static final int notification_tile_bg = 2131231473;
        public static final int notify_panel_notification_icon_bg = 2131231474;
    }

    /**
     * View id identifiers, used to find child views by id; line1 and line3 hold adjacent values
     * with no line2 between them.
     */
    public static final class IdResources {
        private IdResources() {}

        public static final int action0 = 2131361859;
        public static final int action_container = 2131361872;
        public static final int action_divider = 2131361874;
        public static final int action_image = 2131361875;
        public static final int action_text = 2131361882;
        public static final int actions = 2131361884;
        public static final int async = 2131361903;
        public static final int blocking = 2131361928;
        public static final int cancel_action = 2131362036;
        public static final int chronometer = 2131362063;
        public static final int end_padder = 2131362202;
        public static final int forever = 2131362309;
        public static final int icon = 2131362376;
        public static final int icon_group = 2131362379;
        public static final int info = 2131362463;
        public static final int italic = 2131362469;
        public static final int line1 = 2131362787;
        public static final int line3 = 2131362788;
        public static final int media_actions = 2131362886;
        public static final int normal = 2131362943;
        public static final int notification_background = 2131362944;
        public static final int notification_main_column = 2131362945;
        public static final int notification_main_column_container = 2131362946;
        public static final int right_icon = 2131363090;
        public static final int right_side = 2131363091;
        public static final int status_bar_latest_event_content = 2131363279;
        public static final int text = 2131363457;
        public static final int text2 = 2131363459;
        public static final int time = 2131363738;
        public static final int title = 2131363744;
    }

    /**
     * Integer resource identifiers; the number stored for each is the identifier, not the integer
     * value it names.
     */
    public static final class IntegerResources {
        private IntegerResources() {}

        public static final int cancel_button_image_alpha = 2131427332;
        public static final int status_bar_notification_info_maxnum = 2131427352;
    }

    /**
     * Layout identifiers; the fifteen values run consecutively with no gaps.
     */
    public static final class LayoutResources {
        private LayoutResources() {}

        public static final int notification_action = 2131558831;
        public static final int notification_action_tombstone = 2131558832;
        public static final int notification_media_action = 2131558833;
        public static final int notification_media_cancel_action = 2131558834;
        public static final int notification_template_big_media = 2131558835;
        public static final int notification_template_big_media_custom = 2131558836;
        public static final int notification_template_big_media_narrow = 2131558837;
        public static final int notification_template_big_media_narrow_custom = 2131558838;
        public static final int notification_template_custom_big = 2131558839;
        public static final int notification_template_icon_group = 2131558840;
        public static final int notification_template_lines_media = 2131558841;
        public static final int notification_template_media = 2131558842;
        public static final int notification_template_media_custom = 2131558843;
        public static final int notification_template_part_chronometer = 2131558844;
        public static final int notification_template_part_time = 2131558845;
    }

    public static final class StringResources {
        private StringResources() {}

        public static final int app_name = 2131886264;
        public static final int status_bar_notification_info_overflow = 2131886942;
    }

    /**
     * Style identifiers; the Widget_ pair sits apart from the ten consecutive TextAppearance_
     * values.
     */
    public static final class StyleResources {
        private StyleResources() {}

        public static final int TextAppearance_Compat_Notification = 2131952240;
        public static final int TextAppearance_Compat_Notification_Info = 2131952241;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952242;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952243;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952244;
        public static final int TextAppearance_Compat_Notification_Media = 2131952245;
        public static final int TextAppearance_Compat_Notification_Time = 2131952246;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952247;
        public static final int TextAppearance_Compat_Notification_Title = 2131952248;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952249;
        public static final int Widget_Compat_NotificationActionContainer = 2131952485;
        public static final int Widget_Compat_NotificationActionText = 2131952486;
    }

    /**
     * These attribute values also appear inside the styleable arrays: the six fontProvider
     * constants other than fontProviderSystemFontFamily equal FontFamily slots 0 to 5, and font,
     * fontStyle and fontWeight equal FontFamilyFont slots 5, 6 and 8.
     */
    public static final class FontAttrs {
        private FontAttrs() {}

        public static final int font = 2130968947;
        public static final int fontProviderAuthority = 2130968949;
        public static final int fontProviderCerts = 2130968950;
        public static final int fontProviderFetchStrategy = 2130968951;
        public static final int fontProviderFetchTimeout = 2130968952;
        public static final int fontProviderPackage = 2130968953;
        public static final int fontProviderQuery = 2130968954;
        public static final int fontStyle = 2130968958;
        public static final int fontWeight = 2130968960;
    }

    /**
     * Unlike the scalar holders, the array fields are not compile-time constants, so callers read
     * them at run time rather than getting copies compiled in.
     */
    public static final class StyleableResources {
        private StyleableResources() {}

        /**
         * Seven attribute values in ascending order; the last one, at index 6, has no named
         * counterpart in FontAttrs and is reached only through
         * FontFamily_fontProviderSystemFontFamily.
         */
        public static final int[] FontFamily = new int[] {
            2130968949,
            2130968950,
            2130968951,
            2130968952,
            2130968953,
            2130968954,
            2130968955
        };

        /**
         * One index per slot, 0 to 6. Example: FontFamily[FontFamily_fontProviderQuery] is
         * FontFamily[5], which is 2130968954, the same value as FontAttrs.fontProviderQuery.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;

        /**
         * Ten values in ascending order; the five smaller ones are reached through the
         * android_-prefixed indices 0 to 4 and the five larger through the unprefixed indices 5 to
         * 9.
         */
        public static final int[] FontFamilyFont = new int[] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968947,
            2130968958,
            2130968959,
            2130968960,
            2130969773
        };

        /**
         * The indices are declared in name order, not index order (android_fontStyle is 2 while
         * android_fontWeight is 1), so rely on each number, not its place in this list. Example:
         * FontFamilyFont[FontFamilyFont_fontWeight] is slot 8, 2130968960, matching
         * FontAttrs.fontWeight.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
