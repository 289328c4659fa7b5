package com.sollazo.live;

public final class R {

    public static final class anim {
        public static final int dialog_push_in = 2130771985;
        public static final int dialog_push_out = 2130771986;
    }

    public static final class animator {
        public static final int scale_with_alpha = 2130837505;
    }

    public static final class attr {
        public static final int badge_tv_badge_bg_color = 2130968654;
        public static final int badge_tv_badge_horizontal_margin = 2130968655;
        public static final int badge_tv_badge_padding = 2130968656;
        public static final int badge_tv_badge_text_color = 2130968657;
        public static final int badge_tv_badge_text_size = 2130968658;
        public static final int badge_tv_badge_vertical_margin = 2130968659;
        public static final int banner_default_image = 2130968660;
        public static final int banner_layout = 2130968661;
        public static final int bbanner_widthHeightRatio = 2130968670;
        public static final int btv_dashGap = 2130968684;
        public static final int btv_dashWidth = 2130968685;
        public static final int btv_radius = 2130968686;
        public static final int btv_radiusLeftBottom = 2130968687;
        public static final int btv_radiusLeftTop = 2130968688;
        public static final int btv_radiusRightBottom = 2130968689;
        public static final int btv_radiusRightTop = 2130968690;
        public static final int btv_solidColor = 2130968691;
        public static final int btv_strikeThroughText = 2130968692;
        public static final int btv_strokeColor = 2130968693;
        public static final int btv_strokeWidth = 2130968694;
        public static final int btv_underlineText = 2130968695;
        public static final int coordinatorLayoutStyle = 2130968770;
        public static final int delay_time = 2130968793;
        public static final int image_scale_type = 2130968869;
        public static final int indicator_drawable_selected = 2130968874;
        public static final int indicator_drawable_unselected = 2130968875;
        public static final int indicator_height = 2130968876;
        public static final int indicator_margin = 2130968877;
        public static final int indicator_width = 2130968878;
        public static final int is_auto_play = 2130968895;
        public static final int keylines = 2130968902;
        public static final int layout_anchor = 2130968923;
        public static final int layout_anchorGravity = 2130968924;
        public static final int layout_behavior = 2130968925;
        public static final int layout_dodgeInsetEdges = 2130968962;
        public static final int layout_insetEdge = 2130968971;
        public static final int layout_keyline = 2130968972;
        public static final int m_background_dashGap = 2130968990;
        public static final int m_background_dashWidth = 2130968991;
        public static final int m_background_isCustom = 2130968992;
        public static final int m_background_radius = 2130968993;
        public static final int m_background_radiusBottomLeft = 2130968994;
        public static final int m_background_radiusBottomRight = 2130968995;
        public static final int m_background_radiusTopLeft = 2130968996;
        public static final int m_background_radiusTopRight = 2130968997;
        public static final int m_background_solidColor = 2130968998;
        public static final int m_background_solidColorDisabled = 2130968999;
        public static final int m_background_solidColorPressed = 2130969000;
        public static final int m_background_strokeColor = 2130969001;
        public static final int m_background_strokeColorDisabled = 2130969002;
        public static final int m_background_strokeColorPressed = 2130969003;
        public static final int m_background_strokeWidth = 2130969004;
        public static final int m_image_errorRes = 2130969009;
        public static final int m_image_placeholderRes = 2130969010;
        public static final int m_image_thumbnail = 2130969011;
        public static final int m_image_transform = 2130969012;
        public static final int m_image_widthHeightRatio = 2130969013;
        public static final int m_text_style_underline = 2130969014;
        public static final int pickerdialog_dividerColor = 2130969049;
        public static final int pickerdialog_gravity = 2130969050;
        public static final int pickerdialog_highLight_textColorCenter = 2130969051;
        public static final int pickerdialog_isCyclic = 2130969052;
        public static final int pickerdialog_isRequestFocus = 2130969053;
        public static final int pickerdialog_lable = 2130969054;
        public static final int pickerdialog_textColorCenter = 2130969055;
        public static final int pickerdialog_textColorOut = 2130969056;
        public static final int pickerdialog_textSize = 2130969057;
        public static final int riv_border_color = 2130969115;
        public static final int riv_border_width = 2130969116;
        public static final int riv_corner_radius = 2130969117;
        public static final int riv_corner_radius_bottom_left = 2130969118;
        public static final int riv_corner_radius_bottom_right = 2130969119;
        public static final int riv_corner_radius_top_left = 2130969120;
        public static final int riv_corner_radius_top_right = 2130969121;
        public static final int riv_mutate_background = 2130969122;
        public static final int riv_oval = 2130969123;
        public static final int riv_tile_mode = 2130969124;
        public static final int riv_tile_mode_x = 2130969125;
        public static final int riv_tile_mode_y = 2130969126;
        public static final int scroll_time = 2130969134;
        public static final int statusBarBackground = 2130969166;
        public static final int title_background = 2130969284;
        public static final int title_height = 2130969285;
        public static final int title_textcolor = 2130969286;
        public static final int title_textsize = 2130969287;
        public static final int fontProviderAuthority = 2130968838;
        public static final int fontProviderCerts = 2130968839;
        public static final int fontProviderFetchStrategy = 2130968840;
        public static final int fontProviderFetchTimeout = 2130968841;
        public static final int fontProviderPackage = 2130968842;
        public static final int fontProviderQuery = 2130968843;
        public static final int font = 2130968836;
        public static final int fontStyle = 2130968844;
        public static final int fontWeight = 2130968845;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int pickerview_customTextSize = 2131034116;
    }

    public static final class color {
        public static final int bgColor_overlay = 2131099683;
        public static final int notification_action_color_filter = 2131099849;
        public static final int notification_icon_bg_color = 2131099850;
        public static final int notification_material_background_media_default_color = 2131099851;
        public static final int pickerview_bg_topbar = 2131099855;
        public static final int pickerview_timebtn_nor = 2131099856;
        public static final int pickerview_timebtn_pre = 2131099857;
        public static final int pickerview_topbar_title = 2131099858;
        public static final int pickerview_wheelview_textcolor_center = 2131099859;
        public static final int pickerview_wheelview_textcolor_divider = 2131099860;
        public static final int pickerview_wheelview_textcolor_highlight_center = 2131099861;
        public static final int pickerview_wheelview_textcolor_out = 2131099862;
        public static final int primary_text_default_material_dark = 2131099870;
        public static final int ripple_material_light = 2131099891;
        public static final int secondary_text_default_material_dark = 2131099892;
        public static final int secondary_text_default_material_light = 2131099893;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165270;
        public static final int compat_button_inset_vertical_material = 2131165271;
        public static final int compat_button_padding_horizontal_material = 2131165272;
        public static final int compat_button_padding_vertical_material = 2131165273;
        public static final int compat_control_corner_material = 2131165274;
        public static final int notification_action_icon_size = 2131165397;
        public static final int notification_action_text_size = 2131165398;
        public static final int notification_big_circle_margin = 2131165399;
        public static final int notification_content_margin_start = 2131165400;
        public static final int notification_large_icon_height = 2131165401;
        public static final int notification_large_icon_width = 2131165402;
        public static final int notification_main_column_padding_top = 2131165403;
        public static final int notification_media_narrow_margin = 2131165404;
        public static final int notification_right_icon_size = 2131165405;
        public static final int notification_right_side_padding_top = 2131165406;
        public static final int notification_small_icon_background_padding = 2131165407;
        public static final int notification_small_icon_size_as_large = 2131165408;
        public static final int notification_subtext_size = 2131165409;
        public static final int notification_top_pad = 2131165410;
        public static final int notification_top_pad_large_text = 2131165411;
        public static final int pickerview_textsize = 2131165413;
        public static final int pickerview_topbar_btn_textsize = 2131165414;
        public static final int pickerview_topbar_height = 2131165415;
        public static final int pickerview_topbar_paddingleft = 2131165416;
        public static final int pickerview_topbar_paddingright = 2131165417;
        public static final int pickerview_topbar_title_textsize = 2131165418;
    }

    public static final class drawable {
        public static final int black_background = 2131230868;
        public static final int gray_radius = 2131231216;
        public static final int no_banner = 2131231601;
        public static final int notification_action_background = 2131231603;
        public static final int notification_bg = 2131231604;
        public static final int notification_bg_low = 2131231605;
        public static final int notification_bg_low_normal = 2131231606;
        public static final int notification_bg_low_pressed = 2131231607;
        public static final int notification_bg_normal = 2131231608;
        public static final int notification_bg_normal_pressed = 2131231609;
        public static final int notification_icon_background = 2131231610;
        public static final int notification_template_icon_bg = 2131231611;
        public static final int notification_template_icon_low_bg = 2131231612;
        public static final int notification_tile_bg = 2131231613;
        public static final int notify_panel_notification_icon_bg = 2131231614;
        public static final int player_enlarge = 2131231631;
        public static final int player_loading = 2131231632;
        public static final int player_loading_bg = 2131231633;
        public static final int player_seek_progress = 2131231634;
        public static final int player_seek_thumb = 2131231635;
        public static final int player_start = 2131231636;
        public static final int selector_pickerview_btn = 2131231713;
        public static final int selector_pickerview_ok = 2131231714;
        public static final int shape_ok_selected = 2131231747;
        public static final int shape_ok_unselected = 2131231748;
        public static final int shape_tv_layout_bg = 2131231763;
        public static final int white_radius = 2131231871;
    }

    public static final class id {
        public static final int action0 = 2131296300;
        public static final int action_container = 2131296308;
        public static final int action_divider = 2131296310;
        public static final int action_image = 2131296311;
        public static final int action_text = 2131296318;
        public static final int actions = 2131296320;
        public static final int async = 2131296384;
        public static final int bannerContainer = 2131296399;
        public static final int bannerDefaultImage = 2131296400;
        public static final int bannerTitle = 2131296401;
        public static final int bannerViewPager = 2131296402;
        public static final int bg_view = 2131296424;
        public static final int blocking = 2131296427;
        public static final int bottom = 2131296428;
        public static final int btnCancel = 2131296433;
        public static final int btnOK = 2131296436;
        public static final int btnSubmit = 2131296437;
        public static final int cancel_action = 2131296497;
        public static final int center = 2131296535;
        public static final int center_crop = 2131296536;
        public static final int center_inside = 2131296538;
        public static final int chronometer = 2131296571;
        public static final int circle = 2131296572;
        public static final int circleIndicator = 2131296573;
        public static final int clamp = 2131296575;
        public static final int day = 2131296659;
        public static final int end = 2131296812;
        public static final int end_padder = 2131296813;
        public static final int fit_center = 2131296913;
        public static final int fit_end = 2131296914;
        public static final int fit_start = 2131296915;
        public static final int fit_xy = 2131296916;
        public static final int forever = 2131296926;
        public static final int hour = 2131297078;
        public static final int icon = 2131297090;
        public static final int icon_group = 2131297092;
        public static final int indicatorInside = 2131297183;
        public static final int info = 2131297185;
        public static final int italic = 2131297199;
        public static final int left = 2131297369;
        public static final int line1 = 2131297380;
        public static final int line3 = 2131297381;
        public static final int matrix = 2131297549;
        public static final int media_actions = 2131297569;
        public static final int min = 2131297593;
        public static final int mirror = 2131297623;
        public static final int month = 2131297626;
        public static final int none = 2131297665;
        public static final int normal = 2131297666;
        public static final int notification_background = 2131297668;
        public static final int notification_main_column = 2131297669;
        public static final int notification_main_column_container = 2131297670;
        public static final int numIndicator = 2131297671;
        public static final int numIndicatorInside = 2131297672;
        public static final int options1 = 2131297692;
        public static final int options2 = 2131297693;
        public static final int options3 = 2131297694;
        public static final int phone_options_picker = 2131297748;
        public static final int phone_time_picker = 2131297749;
        /** *********播放器界面id************ */
        public static final int player_controller = 2131297763;
        public static final int player_controller_current = 2131297764;
        public static final int player_controller_duration = 2131297765;
        public static final int player_controller_progress = 2131297766;
        public static final int player_cover_image = 2131297767;
        public static final int player_cover_layout = 2131297768;
        public static final int player_loading = 2131297769;
        public static final int player_surface_view = 2131297770;
        public static final int repeat = 2131297956;
        public static final int right = 2131297963;
        public static final int right_icon = 2131297964;
        public static final int right_side = 2131297967;
        public static final int start = 2131298130;
        public static final int status_bar_latest_event_content = 2131298133;
        public static final int tag_transition_group = 2131298192;
        public static final int text = 2131298196;
        public static final int text2 = 2131298198;
        public static final int time = 2131298231;
        public static final int title = 2131298237;
        public static final int titleView = 2131298239;
        public static final int top = 2131298251;
        public static final int tvTitle = 2131298322;
        public static final int tv_options_picker = 2131298404;
        public static final int tv_time_picker = 2131298464;
        public static final int video_layout = 2131298505;
        public static final int year = 2131298662;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class layout {
        public static final int banner = 2131427587;
        public static final int include_pickerview_topbar = 2131427835;
        public static final int layout_player_controller = 2131427928;
        public static final int layout_video_player = 2131427944;
        public static final int notification_action = 2131427975;
        public static final int notification_action_tombstone = 2131427976;
        public static final int notification_media_action = 2131427977;
        public static final int notification_media_cancel_action = 2131427978;
        public static final int notification_template_big_media = 2131427979;
        public static final int notification_template_big_media_custom = 2131427980;
        public static final int notification_template_big_media_narrow = 2131427981;
        public static final int notification_template_big_media_narrow_custom = 2131427982;
        public static final int notification_template_custom_big = 2131427983;
        public static final int notification_template_icon_group = 2131427984;
        public static final int notification_template_lines_media = 2131427985;
        public static final int notification_template_media = 2131427986;
        public static final int notification_template_media_custom = 2131427987;
        public static final int notification_template_part_chronometer = 2131427988;
        public static final int notification_template_part_time = 2131427989;
        public static final int pickerview_phone_date = 2131427993;
        public static final int pickerview_phone_options = 2131427994;
        public static final int pickerview_tv_date = 2131427995;
        public static final int pickerview_tv_options = 2131427996;
    }

    public static final class string {
        public static final int confirm = 2131689713;
        public static final int define_roundedimageview = 2131689739;
        public static final int pickerview_cancel = 2131689997;
        public static final int pickerview_day = 2131689998;
        public static final int pickerview_hours = 2131689999;
        public static final int pickerview_minutes = 2131690000;
        public static final int pickerview_month = 2131690001;
        public static final int pickerview_seconds = 2131690002;
        public static final int pickerview_submit = 2131690003;
        public static final int pickerview_year = 2131690004;
        public static final int status_bar_notification_info_overflow = 2131690096;
        public static final int library_roundedimageview_author = 2131689905;
        public static final int library_roundedimageview_authorWebsite = 2131689906;
        public static final int library_roundedimageview_isOpenSource = 2131689907;
        public static final int library_roundedimageview_libraryDescription = 2131689908;
        public static final int library_roundedimageview_libraryName = 2131689909;
        public static final int library_roundedimageview_libraryVersion = 2131689910;
        public static final int library_roundedimageview_libraryWebsite = 2131689911;
        public static final int library_roundedimageview_licenseId = 2131689912;
        public static final int library_roundedimageview_repositoryLink = 2131689913;
    }

    public static final class style {
        public static final int BottomDialogStyle = 2131755186;
        public static final int CircleDialogStyle = 2131755190;
        public static final int PickerDialogStyle = 2131755220;
        public static final int TextAppearance_Compat_Notification = 2131755300;
        public static final int TextAppearance_Compat_Notification_Info = 2131755301;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755302;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755303;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755304;
        public static final int TextAppearance_Compat_Notification_Media = 2131755305;
        public static final int TextAppearance_Compat_Notification_Time = 2131755306;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755307;
        public static final int TextAppearance_Compat_Notification_Title = 2131755308;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755309;
        public static final int Widget_Compat_NotificationActionContainer = 2131755453;
        public static final int Widget_Compat_NotificationActionText = 2131755454;
        public static final int Widget_Support_CoordinatorLayout = 2131755466;
    }

    public static final class styleable {
        /**  Attributes that can be used with a BadgeTextView. */
        public static final int[] BadgeTextView = {
                R.attr.badge_tv_badge_bg_color,
                R.attr.badge_tv_badge_horizontal_margin,
                R.attr.badge_tv_badge_padding,
                R.attr.badge_tv_badge_text_color,
                R.attr.badge_tv_badge_text_size,
                R.attr.badge_tv_badge_vertical_margin
        };
        /**  <code>com.sollazo.live:badge_tv_badge_bg_color</code> */
        public static final int BadgeTextView_badge_tv_badge_bg_color = 0;
        /**  <code>com.sollazo.live:badge_tv_badge_horizontal_margin</code> */
        public static final int BadgeTextView_badge_tv_badge_horizontal_margin = 1;
        /**  <code>com.sollazo.live:badge_tv_badge_padding</code> */
        public static final int BadgeTextView_badge_tv_badge_padding = 2;
        /**  <code>com.sollazo.live:badge_tv_badge_text_color</code> */
        public static final int BadgeTextView_badge_tv_badge_text_color = 3;
        /**  <code>com.sollazo.live:badge_tv_badge_text_size</code> */
        public static final int BadgeTextView_badge_tv_badge_text_size = 4;
        /**  <code>com.sollazo.live:badge_tv_badge_vertical_margin</code> */
        public static final int BadgeTextView_badge_tv_badge_vertical_margin = 5;
        /**  Attributes that can be used with a Banner. */
        public static final int[] Banner = {
                R.attr.banner_default_image,
                R.attr.banner_layout,
                R.attr.delay_time,
                R.attr.image_scale_type,
                R.attr.indicator_drawable_selected,
                R.attr.indicator_drawable_unselected,
                R.attr.indicator_height,
                R.attr.indicator_margin,
                R.attr.indicator_width,
                R.attr.is_auto_play,
                R.attr.scroll_time,
                R.attr.title_background,
                R.attr.title_height,
                R.attr.title_textcolor,
                R.attr.title_textsize
        };
        /**  <code>com.sollazo.live:banner_default_image</code> */
        public static final int Banner_banner_default_image = 0;
        /**  <code>com.sollazo.live:banner_layout</code> */
        public static final int Banner_banner_layout = 1;
        /**  <code>com.sollazo.live:delay_time</code> */
        public static final int Banner_delay_time = 2;
        /**  <code>com.sollazo.live:image_scale_type</code> */
        public static final int Banner_image_scale_type = 3;
        /**  <code>com.sollazo.live:indicator_drawable_selected</code> */
        public static final int Banner_indicator_drawable_selected = 4;
        /**  <code>com.sollazo.live:indicator_drawable_unselected</code> */
        public static final int Banner_indicator_drawable_unselected = 5;
        /**  <code>com.sollazo.live:indicator_height</code> */
        public static final int Banner_indicator_height = 6;
        /**  <code>com.sollazo.live:indicator_margin</code> */
        public static final int Banner_indicator_margin = 7;
        /**  <code>com.sollazo.live:indicator_width</code> */
        public static final int Banner_indicator_width = 8;
        /**  <code>com.sollazo.live:is_auto_play</code> */
        public static final int Banner_is_auto_play = 9;
        /**  <code>com.sollazo.live:scroll_time</code> */
        public static final int Banner_scroll_time = 10;
        /**  <code>com.sollazo.live:title_background</code> */
        public static final int Banner_title_background = 11;
        /**  <code>com.sollazo.live:title_height</code> */
        public static final int Banner_title_height = 12;
        /**  <code>com.sollazo.live:title_textcolor</code> */
        public static final int Banner_title_textcolor = 13;
        /**  <code>com.sollazo.live:title_textsize</code> */
        public static final int Banner_title_textsize = 14;
        /**  Attributes that can be used with a BaseBanner. */
        public static final int[] BaseBanner = {
                R.attr.bbanner_widthHeightRatio
        };
        /**  <code>com.sollazo.live:bbanner_widthHeightRatio</code> */
        public static final int BaseBanner_bbanner_widthHeightRatio = 0;
        /**  Attributes that can be used with a BaseImageView. */
        public static final int[] BaseImageView = {
                R.attr.m_image_errorRes,
                R.attr.m_image_placeholderRes,
                R.attr.m_image_thumbnail,
                R.attr.m_image_widthHeightRatio
        };
        /**  <code>com.sollazo.live:m_image_errorRes</code> */
        public static final int BaseImageView_m_image_errorRes = 0;
        /**  <code>com.sollazo.live:m_image_placeholderRes</code> */
        public static final int BaseImageView_m_image_placeholderRes = 1;
        /**  <code>com.sollazo.live:m_image_thumbnail</code> */
        public static final int BaseImageView_m_image_thumbnail = 2;
        /**  <code>com.sollazo.live:m_image_widthHeightRatio</code> */
        public static final int BaseImageView_m_image_widthHeightRatio = 3;
        /**  Attributes that can be used with a BaseRoundImageView. */
        public static final int[] BaseRoundImageView = {
                R.attr.m_image_errorRes,
                R.attr.m_image_placeholderRes,
                R.attr.m_image_thumbnail,
                R.attr.m_image_widthHeightRatio
        };
        /**  <code>com.sollazo.live:m_image_errorRes</code> */
        public static final int BaseRoundImageView_m_image_errorRes = 0;
        /**  <code>com.sollazo.live:m_image_placeholderRes</code> */
        public static final int BaseRoundImageView_m_image_placeholderRes = 1;
        /**  <code>com.sollazo.live:m_image_thumbnail</code> */
        public static final int BaseRoundImageView_m_image_thumbnail = 2;
        /**  <code>com.sollazo.live:m_image_widthHeightRatio</code> */
        public static final int BaseRoundImageView_m_image_widthHeightRatio = 3;
        /**  Attributes that can be used with a BaseTextView. */
        public static final int[] BaseTextView = {
                R.attr.btv_dashGap,
                R.attr.btv_dashWidth,
                R.attr.btv_radius,
                R.attr.btv_radiusLeftBottom,
                R.attr.btv_radiusLeftTop,
                R.attr.btv_radiusRightBottom,
                R.attr.btv_radiusRightTop,
                R.attr.btv_solidColor,
                R.attr.btv_strikeThroughText,
                R.attr.btv_strokeColor,
                R.attr.btv_strokeWidth,
                R.attr.btv_underlineText
        };
        /**  <code>com.sollazo.live:btv_dashGap</code> */
        public static final int BaseTextView_btv_dashGap = 0;
        /**  <code>com.sollazo.live:btv_dashWidth</code> */
        public static final int BaseTextView_btv_dashWidth = 1;
        /**  <code>com.sollazo.live:btv_radius</code> */
        public static final int BaseTextView_btv_radius = 2;
        /**  <code>com.sollazo.live:btv_radiusLeftBottom</code> */
        public static final int BaseTextView_btv_radiusLeftBottom = 3;
        /**  <code>com.sollazo.live:btv_radiusLeftTop</code> */
        public static final int BaseTextView_btv_radiusLeftTop = 4;
        /**  <code>com.sollazo.live:btv_radiusRightBottom</code> */
        public static final int BaseTextView_btv_radiusRightBottom = 5;
        /**  <code>com.sollazo.live:btv_radiusRightTop</code> */
        public static final int BaseTextView_btv_radiusRightTop = 6;
        /**  <code>com.sollazo.live:btv_solidColor</code> */
        public static final int BaseTextView_btv_solidColor = 7;
        /**  <code>com.sollazo.live:btv_strikeThroughText</code> */
        public static final int BaseTextView_btv_strikeThroughText = 8;
        /**  <code>com.sollazo.live:btv_strokeColor</code> */
        public static final int BaseTextView_btv_strokeColor = 9;
        /**  <code>com.sollazo.live:btv_strokeWidth</code> */
        public static final int BaseTextView_btv_strokeWidth = 10;
        /**  <code>com.sollazo.live:btv_underlineText</code> */
        public static final int BaseTextView_btv_underlineText = 11;
        /**  Attributes that can be used with a CoordinatorLayout. */
        public static final int[] CoordinatorLayout = {
                R.attr.keylines,
                R.attr.statusBarBackground
        };
        /**  Attributes that can be used with a FontFamily. */
        public static final int[] FontFamily = {
                R.attr.fontProviderAuthority,
                R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout,
                R.attr.fontProviderPackage,
                R.attr.fontProviderQuery
        };
        /**  Attributes that can be used with a FontFamilyFont. */
        public static final int[] FontFamilyFont = {
                android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                R.attr.font,
                R.attr.fontStyle,
                R.attr.fontWeight
        };
        /**  <code>com.sollazo.live:fontProviderAuthority</code> */
        public static final int FontFamily_fontProviderAuthority = 0;
        /**  <code>com.sollazo.live:fontProviderCerts</code> */
        public static final int FontFamily_fontProviderCerts = 1;
        /**  <code>com.sollazo.live:fontProviderFetchStrategy</code> */
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        /**  <code>com.sollazo.live:fontProviderFetchTimeout</code> */
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        /**  <code>com.sollazo.live:fontProviderPackage</code> */
        public static final int FontFamily_fontProviderPackage = 4;
        /**  <code>com.sollazo.live:fontProviderQuery</code> */
        public static final int FontFamily_fontProviderQuery = 5;
        /**  <code>android:font</code> */
        public static final int FontFamilyFont_android_font = 0;
        /**  <code>android:fontStyle</code> */
        public static final int FontFamilyFont_android_fontStyle = 2;
        /**  <code>android:fontWeight</code> */
        public static final int FontFamilyFont_android_fontWeight = 1;
        /**  <code>com.sollazo.live:font</code> */
        public static final int FontFamilyFont_font = 3;
        /**  <code>com.sollazo.live:fontStyle</code> */
        public static final int FontFamilyFont_fontStyle = 4;
        /**  <code>com.sollazo.live:fontWeight</code> */
        public static final int FontFamilyFont_fontWeight = 5;
        /**  Attributes that can be used with a MButton. */
        public static final int[] MButton = {
                R.attr.m_background_dashGap,
                R.attr.m_background_dashWidth,
                R.attr.m_background_isCustom,
                R.attr.m_background_radius,
                R.attr.m_background_radiusBottomLeft,
                R.attr.m_background_radiusBottomRight,
                R.attr.m_background_radiusTopLeft,
                R.attr.m_background_radiusTopRight,
                R.attr.m_background_solidColor,
                R.attr.m_background_solidColorDisabled,
                R.attr.m_background_solidColorPressed,
                R.attr.m_background_strokeColor,
                R.attr.m_background_strokeColorDisabled,
                R.attr.m_background_strokeColorPressed,
                R.attr.m_background_strokeWidth
        };
        /**  <code>com.sollazo.live:m_background_dashGap</code> */
        public static final int MButton_m_background_dashGap = 0;
        /**  <code>com.sollazo.live:m_background_dashWidth</code> */
        public static final int MButton_m_background_dashWidth = 1;
        /**  <code>com.sollazo.live:m_background_isCustom</code> */
        public static final int MButton_m_background_isCustom = 2;
        /**  <code>com.sollazo.live:m_background_radius</code> */
        public static final int MButton_m_background_radius = 3;
        /**  <code>com.sollazo.live:m_background_radiusBottomLeft</code> */
        public static final int MButton_m_background_radiusBottomLeft = 4;
        /**  <code>com.sollazo.live:m_background_radiusBottomRight</code> */
        public static final int MButton_m_background_radiusBottomRight = 5;
        /**  <code>com.sollazo.live:m_background_radiusTopLeft</code> */
        public static final int MButton_m_background_radiusTopLeft = 6;
        /**  <code>com.sollazo.live:m_background_radiusTopRight</code> */
        public static final int MButton_m_background_radiusTopRight = 7;
        /**  <code>com.sollazo.live:m_background_solidColor</code> */
        public static final int MButton_m_background_solidColor = 8;
        /**  <code>com.sollazo.live:m_background_solidColorDisabled</code> */
        public static final int MButton_m_background_solidColorDisabled = 9;
        /**  <code>com.sollazo.live:m_background_solidColorPressed</code> */
        public static final int MButton_m_background_solidColorPressed = 10;
        /**  <code>com.sollazo.live:m_background_strokeColor</code> */
        public static final int MButton_m_background_strokeColor = 11;
        /**  <code>com.sollazo.live:m_background_strokeColorDisabled</code> */
        public static final int MButton_m_background_strokeColorDisabled = 12;
        /**  <code>com.sollazo.live:m_background_strokeColorPressed</code> */
        public static final int MButton_m_background_strokeColorPressed = 13;
        /**  <code>com.sollazo.live:m_background_strokeWidth</code> */
        public static final int MButton_m_background_strokeWidth = 14;
        /**  Attributes that can be used with a MEditText. */
        public static final int[] MEditText = {
                R.attr.m_background_dashGap,
                R.attr.m_background_dashWidth,
                R.attr.m_background_isCustom,
                R.attr.m_background_radius,
                R.attr.m_background_radiusBottomLeft,
                R.attr.m_background_radiusBottomRight,
                R.attr.m_background_radiusTopLeft,
                R.attr.m_background_radiusTopRight,
                R.attr.m_background_solidColor,
                R.attr.m_background_strokeColor,
                R.attr.m_background_strokeWidth
        };
        /**  <code>com.sollazo.live:m_background_dashGap</code> */
        public static final int MEditText_m_background_dashGap = 0;
        /**  <code>com.sollazo.live:m_background_dashWidth</code> */
        public static final int MEditText_m_background_dashWidth = 1;
        /**  <code>com.sollazo.live:m_background_isCustom</code> */
        public static final int MEditText_m_background_isCustom = 2;
        /**  <code>com.sollazo.live:m_background_radius</code> */
        public static final int MEditText_m_background_radius = 3;
        /**  <code>com.sollazo.live:m_background_radiusBottomLeft</code> */
        public static final int MEditText_m_background_radiusBottomLeft = 4;
        /**  <code>com.sollazo.live:m_background_radiusBottomRight</code> */
        public static final int MEditText_m_background_radiusBottomRight = 5;
        /**  <code>com.sollazo.live:m_background_radiusTopLeft</code> */
        public static final int MEditText_m_background_radiusTopLeft = 6;
        /**  <code>com.sollazo.live:m_background_radiusTopRight</code> */
        public static final int MEditText_m_background_radiusTopRight = 7;
        /**  <code>com.sollazo.live:m_background_solidColor</code> */
        public static final int MEditText_m_background_solidColor = 8;
        /**  <code>com.sollazo.live:m_background_strokeColor</code> */
        public static final int MEditText_m_background_strokeColor = 9;
        /**  <code>com.sollazo.live:m_background_strokeWidth</code> */
        public static final int MEditText_m_background_strokeWidth = 10;
        /**  Attributes that can be used with a MImageView. */
        public static final int[] MImageView = {
                R.attr.m_image_errorRes,
                R.attr.m_image_placeholderRes,
                R.attr.m_image_thumbnail,
                R.attr.m_image_transform,
                R.attr.m_image_widthHeightRatio
        };
        /**  <code>com.sollazo.live:m_image_errorRes</code> */
        public static final int MImageView_m_image_errorRes = 0;
        /**  <code>com.sollazo.live:m_image_placeholderRes</code> */
        public static final int MImageView_m_image_placeholderRes = 1;
        /**  <code>com.sollazo.live:m_image_thumbnail</code> */
        public static final int MImageView_m_image_thumbnail = 2;
        /**  <code>com.sollazo.live:m_image_transform</code> */
        public static final int MImageView_m_image_transform = 3;
        /**  <code>com.sollazo.live:m_image_widthHeightRatio</code> */
        public static final int MImageView_m_image_widthHeightRatio = 4;
        /**  Attributes that can be used with a MLinearLayout. */
        public static final int[] MLinearLayout = {
                R.attr.m_background_dashGap,
                R.attr.m_background_dashWidth,
                R.attr.m_background_isCustom,
                R.attr.m_background_radius,
                R.attr.m_background_radiusBottomLeft,
                R.attr.m_background_radiusBottomRight,
                R.attr.m_background_radiusTopLeft,
                R.attr.m_background_radiusTopRight,
                R.attr.m_background_solidColor,
                R.attr.m_background_strokeColor,
                R.attr.m_background_strokeWidth
        };
        /**  <code>com.sollazo.live:m_background_dashGap</code> */
        public static final int MLinearLayout_m_background_dashGap = 0;
        /**  <code>com.sollazo.live:m_background_dashWidth</code> */
        public static final int MLinearLayout_m_background_dashWidth = 1;
        /**  <code>com.sollazo.live:m_background_isCustom</code> */
        public static final int MLinearLayout_m_background_isCustom = 2;
        /**  <code>com.sollazo.live:m_background_radius</code> */
        public static final int MLinearLayout_m_background_radius = 3;
        /**  <code>com.sollazo.live:m_background_radiusBottomLeft</code> */
        public static final int MLinearLayout_m_background_radiusBottomLeft = 4;
        /**  <code>com.sollazo.live:m_background_radiusBottomRight</code> */
        public static final int MLinearLayout_m_background_radiusBottomRight = 5;
        /**  <code>com.sollazo.live:m_background_radiusTopLeft</code> */
        public static final int MLinearLayout_m_background_radiusTopLeft = 6;
        /**  <code>com.sollazo.live:m_background_radiusTopRight</code> */
        public static final int MLinearLayout_m_background_radiusTopRight = 7;
        /**  <code>com.sollazo.live:m_background_solidColor</code> */
        public static final int MLinearLayout_m_background_solidColor = 8;
        /**  <code>com.sollazo.live:m_background_strokeColor</code> */
        public static final int MLinearLayout_m_background_strokeColor = 9;
        /**  <code>com.sollazo.live:m_background_strokeWidth</code> */
        public static final int MLinearLayout_m_background_strokeWidth = 10;
        /**  Attributes that can be used with a MRelativeLayout. */
        public static final int[] MRelativeLayout = {
                R.attr.m_background_dashGap,
                R.attr.m_background_dashWidth,
                R.attr.m_background_isCustom,
                R.attr.m_background_radius,
                R.attr.m_background_radiusBottomLeft,
                R.attr.m_background_radiusBottomRight,
                R.attr.m_background_radiusTopLeft,
                R.attr.m_background_radiusTopRight,
                R.attr.m_background_solidColor,
                R.attr.m_background_strokeColor,
                R.attr.m_background_strokeWidth
        };
        /**  <code>com.sollazo.live:m_background_dashGap</code> */
        public static final int MRelativeLayout_m_background_dashGap = 0;
        /**  <code>com.sollazo.live:m_background_dashWidth</code> */
        public static final int MRelativeLayout_m_background_dashWidth = 1;
        /**  <code>com.sollazo.live:m_background_isCustom</code> */
        public static final int MRelativeLayout_m_background_isCustom = 2;
        /**  <code>com.sollazo.live:m_background_radius</code> */
        public static final int MRelativeLayout_m_background_radius = 3;
        /**  <code>com.sollazo.live:m_background_radiusBottomLeft</code> */
        public static final int MRelativeLayout_m_background_radiusBottomLeft = 4;
        /**  <code>com.sollazo.live:m_background_radiusBottomRight</code> */
        public static final int MRelativeLayout_m_background_radiusBottomRight = 5;
        /**  <code>com.sollazo.live:m_background_radiusTopLeft</code> */
        public static final int MRelativeLayout_m_background_radiusTopLeft = 6;
        /**  <code>com.sollazo.live:m_background_radiusTopRight</code> */
        public static final int MRelativeLayout_m_background_radiusTopRight = 7;
        /**  <code>com.sollazo.live:m_background_solidColor</code> */
        public static final int MRelativeLayout_m_background_solidColor = 8;
        /**  <code>com.sollazo.live:m_background_strokeColor</code> */
        public static final int MRelativeLayout_m_background_strokeColor = 9;
        /**  <code>com.sollazo.live:m_background_strokeWidth</code> */
        public static final int MRelativeLayout_m_background_strokeWidth = 10;
        /**  Attributes that can be used with a MTextView. */
        public static final int[] MTextView = {
                R.attr.m_background_dashGap,
                R.attr.m_background_dashWidth,
                R.attr.m_background_isCustom,
                R.attr.m_background_radius,
                R.attr.m_background_radiusBottomLeft,
                R.attr.m_background_radiusBottomRight,
                R.attr.m_background_radiusTopLeft,
                R.attr.m_background_radiusTopRight,
                R.attr.m_background_solidColor,
                R.attr.m_background_strokeColor,
                R.attr.m_background_strokeWidth,
                R.attr.m_text_style_underline
        };
        /**  <code>com.sollazo.live:m_background_dashGap</code> */
        public static final int MTextView_m_background_dashGap = 0;
        /**  <code>com.sollazo.live:m_background_dashWidth</code> */
        public static final int MTextView_m_background_dashWidth = 1;
        /**  <code>com.sollazo.live:m_background_isCustom</code> */
        public static final int MTextView_m_background_isCustom = 2;
        /**  <code>com.sollazo.live:m_background_radius</code> */
        public static final int MTextView_m_background_radius = 3;
        /**  <code>com.sollazo.live:m_background_radiusBottomLeft</code> */
        public static final int MTextView_m_background_radiusBottomLeft = 4;
        /**  <code>com.sollazo.live:m_background_radiusBottomRight</code> */
        public static final int MTextView_m_background_radiusBottomRight = 5;
        /**  <code>com.sollazo.live:m_background_radiusTopLeft</code> */
        public static final int MTextView_m_background_radiusTopLeft = 6;
        /**  <code>com.sollazo.live:m_background_radiusTopRight</code> */
        public static final int MTextView_m_background_radiusTopRight = 7;
        /**  <code>com.sollazo.live:m_background_solidColor</code> */
        public static final int MTextView_m_background_solidColor = 8;
        /**  <code>com.sollazo.live:m_background_strokeColor</code> */
        public static final int MTextView_m_background_strokeColor = 9;
        /**  <code>com.sollazo.live:m_background_strokeWidth</code> */
        public static final int MTextView_m_background_strokeWidth = 10;
        /**  <code>com.sollazo.live:m_text_style_underline</code> */
        public static final int MTextView_m_text_style_underline = 11;
        /**  Attributes that can be used with a RoundedImageView. */
        public static final int[] RoundedImageView = {
                android.R.attr.scaleType,
                2130968679,
                2130968680,
                2130968771,
                2130969028,
                2130969034,
                R.attr.riv_border_color,
                R.attr.riv_border_width,
                R.attr.riv_corner_radius,
                R.attr.riv_corner_radius_bottom_left,
                R.attr.riv_corner_radius_bottom_right,
                R.attr.riv_corner_radius_top_left,
                R.attr.riv_corner_radius_top_right,
                R.attr.riv_mutate_background,
                R.attr.riv_oval,
                R.attr.riv_tile_mode,
                R.attr.riv_tile_mode_x,
                R.attr.riv_tile_mode_y
        };
        /**  <code>android:scaleType</code> */
        public static final int RoundedImageView_android_scaleType = 0;
        /**  <code>com.sollazo.live:border_color</code> */
        public static final int RoundedImageView_border_color = 1;
        /**  <code>com.sollazo.live:border_width</code> */
        public static final int RoundedImageView_border_width = 2;
        /**  <code>com.sollazo.live:corner_radius</code> */
        public static final int RoundedImageView_corner_radius = 3;
        /**  <code>com.sollazo.live:mutate_background</code> */
        public static final int RoundedImageView_mutate_background = 4;
        /**  <code>com.sollazo.live:oval</code> */
        public static final int RoundedImageView_oval = 5;
        /**  <code>com.sollazo.live:riv_border_color</code> */
        public static final int RoundedImageView_riv_border_color = 6;
        /**  <code>com.sollazo.live:riv_border_width</code> */
        public static final int RoundedImageView_riv_border_width = 7;
        /**  <code>com.sollazo.live:riv_corner_radius</code> */
        public static final int RoundedImageView_riv_corner_radius = 8;
        /**  <code>com.sollazo.live:riv_corner_radius_bottom_left</code> */
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 9;
        /**  <code>com.sollazo.live:riv_corner_radius_bottom_right</code> */
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 10;
        /**  <code>com.sollazo.live:riv_corner_radius_top_left</code> */
        public static final int RoundedImageView_riv_corner_radius_top_left = 11;
        /**  <code>com.sollazo.live:riv_corner_radius_top_right</code> */
        public static final int RoundedImageView_riv_corner_radius_top_right = 12;
        /**  <code>com.sollazo.live:riv_mutate_background</code> */
        public static final int RoundedImageView_riv_mutate_background = 13;
        /**  <code>com.sollazo.live:riv_oval</code> */
        public static final int RoundedImageView_riv_oval = 14;
        /**  <code>com.sollazo.live:riv_tile_mode</code> */
        public static final int RoundedImageView_riv_tile_mode = 15;
        /**  <code>com.sollazo.live:riv_tile_mode_x</code> */
        public static final int RoundedImageView_riv_tile_mode_x = 16;
        /**  <code>com.sollazo.live:riv_tile_mode_y</code> */
        public static final int RoundedImageView_riv_tile_mode_y = 17;
        /**  Attributes that can be used with a WheelView. */
        public static final int[] WheelView = {
                R.attr.pickerdialog_dividerColor,
                R.attr.pickerdialog_gravity,
                R.attr.pickerdialog_highLight_textColorCenter,
                R.attr.pickerdialog_isCyclic,
                R.attr.pickerdialog_isRequestFocus,
                R.attr.pickerdialog_lable,
                R.attr.pickerdialog_textColorCenter,
                R.attr.pickerdialog_textColorOut,
                R.attr.pickerdialog_textSize
        };
        /**  <code>com.sollazo.live:pickerdialog_dividerColor</code> */
        public static final int WheelView_pickerdialog_dividerColor = 0;
        /**  <code>com.sollazo.live:pickerdialog_gravity</code> */
        public static final int WheelView_pickerdialog_gravity = 1;
        /**  <code>com.sollazo.live:pickerdialog_highLight_textColorCenter</code> */
        public static final int WheelView_pickerdialog_highLight_textColorCenter = 2;
        /**  <code>com.sollazo.live:pickerdialog_isCyclic</code> */
        public static final int WheelView_pickerdialog_isCyclic = 3;
        /**  <code>com.sollazo.live:pickerdialog_isRequestFocus</code> */
        public static final int WheelView_pickerdialog_isRequestFocus = 4;
        /**  <code>com.sollazo.live:pickerdialog_lable</code> */
        public static final int WheelView_pickerdialog_lable = 5;
        /**  <code>com.sollazo.live:pickerdialog_textColorCenter</code> */
        public static final int WheelView_pickerdialog_textColorCenter = 6;
        /**  <code>com.sollazo.live:pickerdialog_textColorOut</code> */
        public static final int WheelView_pickerdialog_textColorOut = 7;
        /**  <code>com.sollazo.live:pickerdialog_textSize</code> */
        public static final int WheelView_pickerdialog_textSize = 8;
        /**  Attributes that can be used with a CoordinatorLayout. */
        public static final int[] CoordinatorLayout_Layout = {
                android.R.attr.layout_gravity,
                R.attr.layout_anchor,
                R.attr.layout_anchorGravity,
                R.attr.layout_behavior,
                R.attr.layout_dodgeInsetEdges,
                R.attr.layout_insetEdge,
                R.attr.layout_keyline
        };
        /**  <code>android:layout_gravity</code> */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        /**  <code>com.sollazo.live:layout_anchor</code> */
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        /**  <code>com.sollazo.live:layout_anchorGravity</code> */
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        /**  <code>com.sollazo.live:layout_behavior</code> */
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        /**  <code>com.sollazo.live:layout_dodgeInsetEdges</code> */
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        /**  <code>com.sollazo.live:layout_insetEdge</code> */
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        /**  <code>com.sollazo.live:layout_keyline</code> */
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        /**  <code>com.sollazo.live:keylines</code> */
        public static final int CoordinatorLayout_keylines = 0;
        /**  <code>com.sollazo.live:statusBarBackground</code> */
        public static final int CoordinatorLayout_statusBarBackground = 1;
    }
}
