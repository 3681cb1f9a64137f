package androidx.percentlayout;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968634;
        public static int font = 2130969213;
        public static int fontProviderAuthority = 2130969215;
        public static int fontProviderCerts = 2130969216;
        public static int fontProviderFetchStrategy = 2130969218;
        public static int fontProviderFetchTimeout = 2130969219;
        public static int fontProviderPackage = 2130969220;
        public static int fontProviderQuery = 2130969221;
        public static int fontStyle = 2130969223;
        public static int fontVariationSettings = 2130969224;
        public static int fontWeight = 2130969225;
        public static int layout_aspectRatio = 2130969398;
        public static int layout_heightPercent = 2130969458;
        public static int layout_marginBottomPercent = 2130969463;
        public static int layout_marginEndPercent = 2130969464;
        public static int layout_marginLeftPercent = 2130969465;
        public static int layout_marginPercent = 2130969466;
        public static int layout_marginRightPercent = 2130969467;
        public static int layout_marginStartPercent = 2130969468;
        public static int layout_marginTopPercent = 2130969469;
        public static int layout_widthPercent = 2130969476;
        public static int ttcIndex = 2130970272;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100631;
        public static int notification_icon_bg_color = 2131100633;
        public static int ripple_material_light = 2131100674;
        public static int secondary_text_default_material_light = 2131100683;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165443;
        public static int compat_button_inset_vertical_material = 2131165444;
        public static int compat_button_padding_horizontal_material = 2131165445;
        public static int compat_button_padding_vertical_material = 2131165446;
        public static int compat_control_corner_material = 2131165447;
        public static int compat_notification_large_icon_max_height = 2131165448;
        public static int compat_notification_large_icon_max_width = 2131165449;
        public static int notification_action_icon_size = 2131166390;
        public static int notification_action_text_size = 2131166391;
        public static int notification_big_circle_margin = 2131166392;
        public static int notification_content_margin_start = 2131166393;
        public static int notification_large_icon_height = 2131166403;
        public static int notification_large_icon_width = 2131166404;
        public static int notification_main_column_padding_top = 2131166405;
        public static int notification_media_narrow_margin = 2131166409;
        public static int notification_right_icon_size = 2131166412;
        public static int notification_right_side_padding_top = 2131166413;
        public static int notification_small_icon_background_padding = 2131166414;
        public static int notification_small_icon_size_as_large = 2131166415;
        public static int notification_subtext_size = 2131166416;
        public static int notification_top_pad = 2131166417;
        public static int notification_top_pad_large_text = 2131166418;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131232899;
        public static int notification_bg = 2131232900;
        public static int notification_bg_low = 2131232901;
        public static int notification_bg_low_normal = 2131232902;
        public static int notification_bg_low_pressed = 2131232903;
        public static int notification_bg_normal = 2131232904;
        public static int notification_bg_normal_pressed = 2131232905;
        public static int notification_icon_background = 2131232906;
        public static int notification_template_icon_bg = 2131232908;
        public static int notification_template_icon_low_bg = 2131232909;
        public static int notification_tile_bg = 2131232910;
        public static int notify_panel_notification_icon_bg = 2131232911;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131427408;
        public static int action_divider = 2131427414;
        public static int action_image = 2131427421;
        public static int action_text = 2131427453;
        public static int actions = 2131427456;
        public static int async = 2131427570;
        public static int blocking = 2131427614;
        public static int chronometer = 2131427720;
        public static int forever = 2131428139;
        public static int icon = 2131428242;
        public static int icon_group = 2131428257;
        public static int info = 2131428310;
        public static int italic = 2131428326;
        public static int line1 = 2131428427;
        public static int line3 = 2131428428;
        public static int normal = 2131428618;
        public static int notification_background = 2131428624;
        public static int notification_main_column = 2131428626;
        public static int notification_main_column_container = 2131428627;
        public static int right_icon = 2131428900;
        public static int right_side = 2131428903;
        public static int tag_transition_group = 2131429321;
        public static int tag_unhandled_key_event_manager = 2131429322;
        public static int tag_unhandled_key_listeners = 2131429323;
        public static int text = 2131429356;
        public static int text2 = 2131429358;
        public static int time = 2131429436;
        public static int title = 2131429440;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131492987;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131624431;
        public static int notification_action_tombstone = 2131624432;
        public static int notification_template_custom_big = 2131624441;
        public static int notification_template_icon_group = 2131624442;
        public static int notification_template_part_chronometer = 2131624446;
        public static int notification_template_part_time = 2131624447;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2132018739;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132083350;
        public static int TextAppearance_Compat_Notification_Info = 2132083351;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083353;
        public static int TextAppearance_Compat_Notification_Time = 2132083356;
        public static int TextAppearance_Compat_Notification_Title = 2132083358;
        public static int Widget_Compat_NotificationActionContainer = 2132083771;
        public static int Widget_Compat_NotificationActionText = 2132083772;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968634, 2130969383};
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily = {2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969213, 2130969223, 2130969224, 2130969225, 2130970272};
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int[] PercentLayout_Layout = {2130969398, 2130969458, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969476};
        public static int PercentLayout_Layout_layout_aspectRatio = 0;
        public static int PercentLayout_Layout_layout_heightPercent = 1;
        public static int PercentLayout_Layout_layout_marginBottomPercent = 2;
        public static int PercentLayout_Layout_layout_marginEndPercent = 3;
        public static int PercentLayout_Layout_layout_marginLeftPercent = 4;
        public static int PercentLayout_Layout_layout_marginPercent = 5;
        public static int PercentLayout_Layout_layout_marginRightPercent = 6;
        public static int PercentLayout_Layout_layout_marginStartPercent = 7;
        public static int PercentLayout_Layout_layout_marginTopPercent = 8;
        public static int PercentLayout_Layout_layout_widthPercent = 9;

        private styleable() {
        }
    }
}
