package com.sollazo.base;

public final class R {
    public R() {
    }

    public static final class anim {
        public static final int dialog_push_in = 2130771985;
        public static final int dialog_push_out = 2130771986;

        public anim() {
        }
    }

    public static final class animator {
        public static final int scale_with_alpha = 2130837505;

        public animator() {
        }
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
        public static final int font = 2130968836;
        public static final int fontProviderAuthority = 2130968838;
        public static final int fontProviderCerts = 2130968839;
        public static final int fontProviderFetchStrategy = 2130968840;
        public static final int fontProviderFetchTimeout = 2130968841;
        public static final int fontProviderPackage = 2130968842;
        public static final int fontProviderQuery = 2130968843;
        public static final int fontStyle = 2130968844;
        public static final int fontWeight = 2130968845;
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

        public attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int pickerview_customTextSize = 2131034116;

        public bool() {
        }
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

        public color() {
        }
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

        public dimen() {
        }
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
        public static final int selector_pickerview_btn = 2131231713;
        public static final int selector_pickerview_ok = 2131231714;
        public static final int shape_ok_selected = 2131231747;
        public static final int shape_ok_unselected = 2131231748;
        public static final int shape_tv_layout_bg = 2131231763;
        public static final int white_radius = 2131231871;

        public drawable() {
        }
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
        public static final int year = 2131298662;

        public id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361802;

        public integer() {
        }
    }

    public static final class layout {
        public static final int banner = 2131427587;
        public static final int include_pickerview_topbar = 2131427835;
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

        public layout() {
        }
    }

    public static final class string {
        public static final int confirm = 2131689713;
        public static final int define_roundedimageview = 2131689739;
        public static final int library_roundedimageview_author = 2131689905;
        public static final int library_roundedimageview_authorWebsite = 2131689906;
        public static final int library_roundedimageview_isOpenSource = 2131689907;
        public static final int library_roundedimageview_libraryDescription = 2131689908;
        public static final int library_roundedimageview_libraryName = 2131689909;
        public static final int library_roundedimageview_libraryVersion = 2131689910;
        public static final int library_roundedimageview_libraryWebsite = 2131689911;
        public static final int library_roundedimageview_licenseId = 2131689912;
        public static final int library_roundedimageview_repositoryLink = 2131689913;
        public static final int pickerview_cancel = 2131689997;
        public static final int pickerview_day = 2131689998;
        public static final int pickerview_hours = 2131689999;
        public static final int pickerview_minutes = 2131690000;
        public static final int pickerview_month = 2131690001;
        public static final int pickerview_seconds = 2131690002;
        public static final int pickerview_submit = 2131690003;
        public static final int pickerview_year = 2131690004;
        public static final int status_bar_notification_info_overflow = 2131690096;

        public string() {
        }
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

        public style() {
        }
    }

    public static final class styleable {
        public static final int BadgeTextView_badge_tv_badge_bg_color = 0;
        public static final int BadgeTextView_badge_tv_badge_horizontal_margin = 1;
        public static final int BadgeTextView_badge_tv_badge_padding = 2;
        public static final int BadgeTextView_badge_tv_badge_text_color = 3;
        public static final int BadgeTextView_badge_tv_badge_text_size = 4;
        public static final int BadgeTextView_badge_tv_badge_vertical_margin = 5;
        public static final int Banner_banner_default_image = 0;
        public static final int Banner_banner_layout = 1;
        public static final int Banner_delay_time = 2;
        public static final int Banner_image_scale_type = 3;
        public static final int Banner_indicator_drawable_selected = 4;
        public static final int Banner_indicator_drawable_unselected = 5;
        public static final int Banner_indicator_height = 6;
        public static final int Banner_indicator_margin = 7;
        public static final int Banner_indicator_width = 8;
        public static final int Banner_is_auto_play = 9;
        public static final int Banner_scroll_time = 10;
        public static final int Banner_title_background = 11;
        public static final int Banner_title_height = 12;
        public static final int Banner_title_textcolor = 13;
        public static final int Banner_title_textsize = 14;
        public static final int BaseBanner_bbanner_widthHeightRatio = 0;
        public static final int BaseImageView_m_image_errorRes = 0;
        public static final int BaseImageView_m_image_placeholderRes = 1;
        public static final int BaseImageView_m_image_thumbnail = 2;
        public static final int BaseImageView_m_image_widthHeightRatio = 3;
        public static final int BaseRoundImageView_m_image_errorRes = 0;
        public static final int BaseRoundImageView_m_image_placeholderRes = 1;
        public static final int BaseRoundImageView_m_image_thumbnail = 2;
        public static final int BaseRoundImageView_m_image_widthHeightRatio = 3;
        public static final int BaseTextView_btv_dashGap = 0;
        public static final int BaseTextView_btv_dashWidth = 1;
        public static final int BaseTextView_btv_radius = 2;
        public static final int BaseTextView_btv_radiusLeftBottom = 3;
        public static final int BaseTextView_btv_radiusLeftTop = 4;
        public static final int BaseTextView_btv_radiusRightBottom = 5;
        public static final int BaseTextView_btv_radiusRightTop = 6;
        public static final int BaseTextView_btv_solidColor = 7;
        public static final int BaseTextView_btv_strikeThroughText = 8;
        public static final int BaseTextView_btv_strokeColor = 9;
        public static final int BaseTextView_btv_strokeWidth = 10;
        public static final int BaseTextView_btv_underlineText = 11;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int MButton_m_background_dashGap = 0;
        public static final int MButton_m_background_dashWidth = 1;
        public static final int MButton_m_background_isCustom = 2;
        public static final int MButton_m_background_radius = 3;
        public static final int MButton_m_background_radiusBottomLeft = 4;
        public static final int MButton_m_background_radiusBottomRight = 5;
        public static final int MButton_m_background_radiusTopLeft = 6;
        public static final int MButton_m_background_radiusTopRight = 7;
        public static final int MButton_m_background_solidColor = 8;
        public static final int MButton_m_background_solidColorDisabled = 9;
        public static final int MButton_m_background_solidColorPressed = 10;
        public static final int MButton_m_background_strokeColor = 11;
        public static final int MButton_m_background_strokeColorDisabled = 12;
        public static final int MButton_m_background_strokeColorPressed = 13;
        public static final int MButton_m_background_strokeWidth = 14;
        public static final int MEditText_m_background_dashGap = 0;
        public static final int MEditText_m_background_dashWidth = 1;
        public static final int MEditText_m_background_isCustom = 2;
        public static final int MEditText_m_background_radius = 3;
        public static final int MEditText_m_background_radiusBottomLeft = 4;
        public static final int MEditText_m_background_radiusBottomRight = 5;
        public static final int MEditText_m_background_radiusTopLeft = 6;
        public static final int MEditText_m_background_radiusTopRight = 7;
        public static final int MEditText_m_background_solidColor = 8;
        public static final int MEditText_m_background_strokeColor = 9;
        public static final int MEditText_m_background_strokeWidth = 10;
        public static final int MImageView_m_image_errorRes = 0;
        public static final int MImageView_m_image_placeholderRes = 1;
        public static final int MImageView_m_image_thumbnail = 2;
        public static final int MImageView_m_image_transform = 3;
        public static final int MImageView_m_image_widthHeightRatio = 4;
        public static final int MLinearLayout_m_background_dashGap = 0;
        public static final int MLinearLayout_m_background_dashWidth = 1;
        public static final int MLinearLayout_m_background_isCustom = 2;
        public static final int MLinearLayout_m_background_radius = 3;
        public static final int MLinearLayout_m_background_radiusBottomLeft = 4;
        public static final int MLinearLayout_m_background_radiusBottomRight = 5;
        public static final int MLinearLayout_m_background_radiusTopLeft = 6;
        public static final int MLinearLayout_m_background_radiusTopRight = 7;
        public static final int MLinearLayout_m_background_solidColor = 8;
        public static final int MLinearLayout_m_background_strokeColor = 9;
        public static final int MLinearLayout_m_background_strokeWidth = 10;
        public static final int MRelativeLayout_m_background_dashGap = 0;
        public static final int MRelativeLayout_m_background_dashWidth = 1;
        public static final int MRelativeLayout_m_background_isCustom = 2;
        public static final int MRelativeLayout_m_background_radius = 3;
        public static final int MRelativeLayout_m_background_radiusBottomLeft = 4;
        public static final int MRelativeLayout_m_background_radiusBottomRight = 5;
        public static final int MRelativeLayout_m_background_radiusTopLeft = 6;
        public static final int MRelativeLayout_m_background_radiusTopRight = 7;
        public static final int MRelativeLayout_m_background_solidColor = 8;
        public static final int MRelativeLayout_m_background_strokeColor = 9;
        public static final int MRelativeLayout_m_background_strokeWidth = 10;
        public static final int MTextView_m_background_dashGap = 0;
        public static final int MTextView_m_background_dashWidth = 1;
        public static final int MTextView_m_background_isCustom = 2;
        public static final int MTextView_m_background_radius = 3;
        public static final int MTextView_m_background_radiusBottomLeft = 4;
        public static final int MTextView_m_background_radiusBottomRight = 5;
        public static final int MTextView_m_background_radiusTopLeft = 6;
        public static final int MTextView_m_background_radiusTopRight = 7;
        public static final int MTextView_m_background_solidColor = 8;
        public static final int MTextView_m_background_strokeColor = 9;
        public static final int MTextView_m_background_strokeWidth = 10;
        public static final int MTextView_m_text_style_underline = 11;
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_border_color = 1;
        public static final int RoundedImageView_border_width = 2;
        public static final int RoundedImageView_corner_radius = 3;
        public static final int RoundedImageView_mutate_background = 4;
        public static final int RoundedImageView_oval = 5;
        public static final int RoundedImageView_riv_border_color = 6;
        public static final int RoundedImageView_riv_border_width = 7;
        public static final int RoundedImageView_riv_corner_radius = 8;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 9;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 10;
        public static final int RoundedImageView_riv_corner_radius_top_left = 11;
        public static final int RoundedImageView_riv_corner_radius_top_right = 12;
        public static final int RoundedImageView_riv_mutate_background = 13;
        public static final int RoundedImageView_riv_oval = 14;
        public static final int RoundedImageView_riv_tile_mode = 15;
        public static final int RoundedImageView_riv_tile_mode_x = 16;
        public static final int RoundedImageView_riv_tile_mode_y = 17;
        public static final int WheelView_pickerdialog_dividerColor = 0;
        public static final int WheelView_pickerdialog_gravity = 1;
        public static final int WheelView_pickerdialog_highLight_textColorCenter = 2;
        public static final int WheelView_pickerdialog_isCyclic = 3;
        public static final int WheelView_pickerdialog_isRequestFocus = 4;
        public static final int WheelView_pickerdialog_lable = 5;
        public static final int WheelView_pickerdialog_textColorCenter = 6;
        public static final int WheelView_pickerdialog_textColorOut = 7;
        public static final int WheelView_pickerdialog_textSize = 8;
        public static final int[] BadgeTextView = new int[]{attr.badge_tv_badge_bg_color, attr.badge_tv_badge_horizontal_margin, attr.badge_tv_badge_padding, attr.badge_tv_badge_text_color, attr.badge_tv_badge_text_size, attr.badge_tv_badge_vertical_margin};
        public static final int[] Banner = new int[]{attr.banner_default_image, attr.banner_layout, attr.delay_time, attr.image_scale_type, attr.indicator_drawable_selected, attr.indicator_drawable_unselected, attr.indicator_height, attr.indicator_margin, attr.indicator_width, attr.is_auto_play, attr.scroll_time, attr.title_background, attr.title_height, attr.title_textcolor, attr.title_textsize};
        public static final int[] BaseBanner = new int[]{attr.bbanner_widthHeightRatio};
        public static final int[] BaseImageView = new int[]{attr.m_image_errorRes, attr.m_image_placeholderRes, attr.m_image_thumbnail, attr.m_image_widthHeightRatio};
        public static final int[] BaseRoundImageView = new int[]{attr.m_image_errorRes, attr.m_image_placeholderRes, attr.m_image_thumbnail, attr.m_image_widthHeightRatio};
        public static final int[] BaseTextView = new int[]{attr.btv_dashGap, attr.btv_dashWidth, attr.btv_radius, attr.btv_radiusLeftBottom, attr.btv_radiusLeftTop, attr.btv_radiusRightBottom, attr.btv_radiusRightTop, attr.btv_solidColor, attr.btv_strikeThroughText, attr.btv_strokeColor, attr.btv_strokeWidth, attr.btv_underlineText};
        public static final int[] CoordinatorLayout = new int[]{attr.keylines, attr.statusBarBackground};
        public static final int[] CoordinatorLayout_Layout = new int[]{android.R.attr.layout_gravity, attr.layout_anchor, attr.layout_anchorGravity, attr.layout_behavior, attr.layout_dodgeInsetEdges, attr.layout_insetEdge, attr.layout_keyline};
        public static final int[] FontFamily = new int[]{attr.fontProviderAuthority, attr.fontProviderCerts, attr.fontProviderFetchStrategy, attr.fontProviderFetchTimeout, attr.fontProviderPackage, attr.fontProviderQuery};
        public static final int[] FontFamilyFont = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, attr.font, attr.fontStyle, attr.fontWeight};
        public static final int[] MButton = new int[]{attr.m_background_dashGap, attr.m_background_dashWidth, attr.m_background_isCustom, attr.m_background_radius, attr.m_background_radiusBottomLeft, attr.m_background_radiusBottomRight, attr.m_background_radiusTopLeft, attr.m_background_radiusTopRight, attr.m_background_solidColor, attr.m_background_solidColorDisabled, attr.m_background_solidColorPressed, attr.m_background_strokeColor, attr.m_background_strokeColorDisabled, attr.m_background_strokeColorPressed, attr.m_background_strokeWidth};
        public static final int[] MEditText = new int[]{attr.m_background_dashGap, attr.m_background_dashWidth, attr.m_background_isCustom, attr.m_background_radius, attr.m_background_radiusBottomLeft, attr.m_background_radiusBottomRight, attr.m_background_radiusTopLeft, attr.m_background_radiusTopRight, attr.m_background_solidColor, attr.m_background_strokeColor, attr.m_background_strokeWidth};
        public static final int[] MImageView = new int[]{attr.m_image_errorRes, attr.m_image_placeholderRes, attr.m_image_thumbnail, attr.m_image_transform, attr.m_image_widthHeightRatio};
        public static final int[] MLinearLayout = new int[]{attr.m_background_dashGap, attr.m_background_dashWidth, attr.m_background_isCustom, attr.m_background_radius, attr.m_background_radiusBottomLeft, attr.m_background_radiusBottomRight, attr.m_background_radiusTopLeft, attr.m_background_radiusTopRight, attr.m_background_solidColor, attr.m_background_strokeColor, attr.m_background_strokeWidth};
        public static final int[] MRelativeLayout = new int[]{attr.m_background_dashGap, attr.m_background_dashWidth, attr.m_background_isCustom, attr.m_background_radius, attr.m_background_radiusBottomLeft, attr.m_background_radiusBottomRight, attr.m_background_radiusTopLeft, attr.m_background_radiusTopRight, attr.m_background_solidColor, attr.m_background_strokeColor, attr.m_background_strokeWidth};
        public static final int[] MTextView = new int[]{attr.m_background_dashGap, attr.m_background_dashWidth, attr.m_background_isCustom, attr.m_background_radius, attr.m_background_radiusBottomLeft, attr.m_background_radiusBottomRight, attr.m_background_radiusTopLeft, attr.m_background_radiusTopRight, attr.m_background_solidColor, attr.m_background_strokeColor, attr.m_background_strokeWidth, attr.m_text_style_underline};
        public static final int[] RoundedImageView = new int[]{16843037, 2130968679, 2130968680, 2130968771, 2130969028, 2130969034, attr.riv_border_color, attr.riv_border_width, attr.riv_corner_radius, attr.riv_corner_radius_bottom_left, attr.riv_corner_radius_bottom_right, attr.riv_corner_radius_top_left, attr.riv_corner_radius_top_right, attr.riv_mutate_background, attr.riv_oval, attr.riv_tile_mode, attr.riv_tile_mode_x, attr.riv_tile_mode_y};
        public static final int[] WheelView = new int[]{attr.pickerdialog_dividerColor, attr.pickerdialog_gravity, attr.pickerdialog_highLight_textColorCenter, attr.pickerdialog_isCyclic, attr.pickerdialog_isRequestFocus, attr.pickerdialog_lable, attr.pickerdialog_textColorCenter, attr.pickerdialog_textColorOut, attr.pickerdialog_textSize};

        public styleable() {
        }
    }
}
