/*
 * Turns binding tags into layout resource ids, turns a layout id plus an inflated view into that
 * layout's binding object, and turns numeric property ids back into names. getLayoutId is a single
 * string switch with exact matching and 0 for anything unmatched. getDataBinder builds a class
 * name from the layout's resource entry name and calls that class's static bind method by
 * reflection. convertBrIdToString indexes a string array held in a nested class, the only shared
 * state, which the JVM builds on first use. None of these methods calls another, so they can be
 * called in any order, though getDataBinder needs an id the view's Resources can resolve.
 */
package android.databinding;

import android.view.View;

import com.global.pay.android.R;

/**
 * Resolves binding tags to layout resource ids for the layouts listed in the switch below. Every
 * tag has the form "layout/" + layout name + "_0", and the id returned is the R.layout field of
 * the same name from com.global.pay.android. The tag string and the field must therefore be
 * changed together. It also builds the binding class of each layout, and maps the numeric ids
 * used by data binding back to their property names.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a binding tag string to the matching layout resource id, or 0 if unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A Java switch on a null String throws NullPointerException, so null has to be caught here,
    // before the switch, and answered like an unknown tag.
    if (tag == null) {
      // 0 is the "no layout" answer this method shares with the default branch. Android treats 0
      // as no resource, so a caller must check for 0 before using the result to inflate or bind
      // anything.
      return 0;
    }
    // Matching is exact and case-sensitive, because a string switch compares hash codes and then
    // uses String.equals. "Layout/activity_login_0", "activity_login_0" without the prefix, and
    // "layout/activity_login_1" all fall through to default and give 0. Java rejects duplicate
    // case labels at compile time, so each tag can appear only once. The order of the cases does
    // not change any result.
    switch (tag) {
      // Every case returns at once, so control never falls through into the next case. Each
      // mapping is a self-contained pair of a tag literal and an R.layout field. Adding a layout
      // means adding one more such pair anywhere in the switch.
      case "layout/recycler_item_chat_child_0":
        return R.layout.recycler_item_chat_child;
      case "layout/fragment_drop_down_recyclerview_0":
        return R.layout.fragment_drop_down_recyclerview;
      case "layout/recycler_item_share_position_user_0":
        return R.layout.recycler_item_share_position_user;
      // This tag matches only itself. The longer "layout/recycler_item_im_friends_other_0" and
      // "layout/recycler_item_im_friends_group_0" have their own cases further down, because no
      // prefix matching happens. getDataBinder would turn this layout's name into
      // RecyclerItemImFriendsBinding.
      case "layout/recycler_item_im_friends_0":
        return R.layout.recycler_item_im_friends;
      case "layout/activity_my_expenditure_0":
        return R.layout.activity_my_expenditure;
      case "layout/vh_dynamic_type_video_0":
        return R.layout.vh_dynamic_type_video;
      case "layout/item_share_manage_0":
        return R.layout.item_share_manage;
      case "layout/layout_live_window_0":
        return R.layout.layout_live_window;
      case "layout/activity_live_charge_rules_0":
        return R.layout.activity_live_charge_rules;
      case "layout/activity_send_red_pagket_0":
        return R.layout.activity_send_red_pagket;
      case "layout/activity_withdraw_0":
        return R.layout.activity_withdraw;
      case "layout/layout_relase_bottom_0":
        return R.layout.layout_relase_bottom;
      case "layout/activity_complaint_details_0":
        return R.layout.activity_complaint_details;
      case "layout/activity_sel_red_packet_detail_0":
        return R.layout.activity_sel_red_packet_detail;
      case "layout/fragment_live_hot_0":
        return R.layout.fragment_live_hot;
      case "layout/item_group_red_packet_detail_0":
        return R.layout.item_group_red_packet_detail;
      case "layout/dialog_search_roster_0":
        return R.layout.dialog_search_roster;
      case "layout/fragment_live_new_0":
        return R.layout.fragment_live_new;
      case "layout/recycler_item_my_gold_0":
        return R.layout.recycler_item_my_gold;
      case "layout/recycler_item_drop_down_currency_0":
        return R.layout.recycler_item_drop_down_currency;
      case "layout/region_reply_item_0":
        return R.layout.region_reply_item;
      case "layout/layout_home_add_0":
        return R.layout.layout_home_add;
      case "layout/dialog_complaint_remark_0":
        return R.layout.dialog_complaint_remark;
      case "layout/region_comment_item_0":
        return R.layout.region_comment_item;
      case "layout/activity_my_collection_0":
        return R.layout.activity_my_collection;
      case "layout/dialog_qr_code_max_crad_0":
        return R.layout.dialog_qr_code_max_crad;
      // The layout name itself ends in "_01", so the tag is "layout/title_bar_01_0". Only the last
      // "_0" is the suffix. Taking off "layout/" and the final two characters gives back
      // "title_bar_01", which getDataBinder turns into TitleBar01Binding because toUpperCase
      // leaves the digit segment "01" unchanged.
      case "layout/title_bar_01_0":
        return R.layout.title_bar_01;
      case "layout/activity_merchant_praise_list_0":
        return R.layout.activity_merchant_praise_list;
      case "layout/region_show_img_0":
        return R.layout.region_show_img;
      case "layout/activity_merchant_detail_0":
        return R.layout.activity_merchant_detail;
      case "layout/item_select_merchant_comment_gratuity_byid_0":
        return R.layout.item_select_merchant_comment_gratuity_byid;
      case "layout/recycler_item_complaint_0":
        return R.layout.recycler_item_complaint;
      case "layout/vh_dynamic_type_detail_images_0":
        return R.layout.vh_dynamic_type_detail_images;
      case "layout/activity_im_0":
        return R.layout.activity_im;
      case "layout/dialog_notice_0":
        return R.layout.dialog_notice;
      case "layout/fragment_recharge_record_0":
        return R.layout.fragment_recharge_record;
      case "layout/activity_forget_pay_pwd_0":
        return R.layout.activity_forget_pay_pwd;
      case "layout/recycler_item_live_chat_gift_0":
        return R.layout.recycler_item_live_chat_gift;
      case "layout/item_consumption_0":
        return R.layout.item_consumption;
      case "layout/activity_message_list_0":
        return R.layout.activity_message_list;
      case "layout/fragment_lang_select_0":
        return R.layout.fragment_lang_select;
      case "layout/activity_account_detail_0":
        return R.layout.activity_account_detail;
      case "layout/activity_relase_dynamic_video_0":
        return R.layout.activity_relase_dynamic_video;
      // The four layouts common_title_01 to common_title_04 each need their own tag. The two
      // digits before the "_0" suffix are part of the layout name, so "layout/common_title_01_0"
      // and "layout/common_title_02_0" map to different ids.
      case "layout/common_title_01_0":
        return R.layout.common_title_01;
      case "layout/common_title_02_0":
        return R.layout.common_title_02;
      case "layout/common_title_03_0":
        return R.layout.common_title_03;
      case "layout/common_title_04_0":
        return R.layout.common_title_04;
      case "layout/fragment_ad_0":
        return R.layout.fragment_ad;
      case "layout/recycler_item_order_status_0":
        return R.layout.recycler_item_order_status;
      case "layout/filter_item_0":
        return R.layout.filter_item;
      case "layout/activity_search_member_0":
        return R.layout.activity_search_member;
      case "layout/layout_vh_dynamic_bottom_0":
        return R.layout.layout_vh_dynamic_bottom;
      case "layout/fragment_main_me_0":
        return R.layout.fragment_main_me;
      case "layout/item_picture_0":
        return R.layout.item_picture;
      case "layout/new_title_bar_0":
        return R.layout.new_title_bar;
      case "layout/recycler_item_red_packet_user_list_0":
        return R.layout.recycler_item_red_packet_user_list;
      case "layout/activity_login_check_0":
        return R.layout.activity_login_check;
      case "layout/item_merchant_praise_list_0":
        return R.layout.item_merchant_praise_list;
      case "layout/recycler_item_message_0":
        return R.layout.recycler_item_message;
      case "layout/dialog_store_search_0":
        return R.layout.dialog_store_search;
      case "layout/activity_receiving_address_0":
        return R.layout.activity_receiving_address;
      case "layout/item_transfer_payment_byid_0":
        return R.layout.item_transfer_payment_byid;
      case "layout/activity_pay_success_0":
        return R.layout.activity_pay_success;
      case "layout/activity_paypal_recharge_0":
        return R.layout.activity_paypal_recharge;
      case "layout/layout_expense_book_selector_0":
        return R.layout.layout_expense_book_selector;
      case "layout/fragment_receive_gift_0":
        return R.layout.fragment_receive_gift;
      case "layout/activity_red_pagket_0":
        return R.layout.activity_red_pagket;
      case "layout/fragment_received_redpacket_0":
        return R.layout.fragment_received_redpacket;
      case "layout/recycler_item_private_message_conversation_0":
        return R.layout.recycler_item_private_message_conversation;
      case "layout/dialog_live_product_0":
        return R.layout.dialog_live_product;
      case "layout/fragment_payment_0":
        return R.layout.fragment_payment;
      case "layout/store_search_layout_0":
        return R.layout.store_search_layout;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/activity_global_order_complain_0":
        return R.layout.activity_global_order_complain;
      case "layout/activity_friend_info_0":
        return R.layout.activity_friend_info;
      case "layout/activity_group_max_card_0":
        return R.layout.activity_group_max_card;
      case "layout/dialog_withdrawals_protocol_0":
        return R.layout.dialog_withdrawals_protocol;
      case "layout/dialog_withdrawals_0":
        return R.layout.dialog_withdrawals;
      case "layout/activity_recommend_detail_0":
        return R.layout.activity_recommend_detail;
      case "layout/fragment_gratuity_0":
        return R.layout.fragment_gratuity;
      case "layout/activity_live_home_0":
        return R.layout.activity_live_home;
      case "layout/pop_live_0":
        return R.layout.pop_live;
      case "layout/item_my_fastexpenditure_0":
        return R.layout.item_my_fastexpenditure;
      case "layout/activity_my_account_0":
        return R.layout.activity_my_account;
      case "layout/fragment_playback_0":
        return R.layout.fragment_playback;
      case "layout/activity_group_info_0":
        return R.layout.activity_group_info;
      case "layout/activity_message_detail_0":
        return R.layout.activity_message_detail;
      case "layout/activity_video_call_0":
        return R.layout.activity_video_call;
      case "layout/activity_live_list_0":
        return R.layout.activity_live_list;
      case "layout/dialog_gift_list_0":
        return R.layout.dialog_gift_list;
      case "layout/activity_group_list_0":
        return R.layout.activity_group_list;
      case "layout/dialog_verify_0":
        return R.layout.dialog_verify;
      case "layout/activity_group_red_pagket_0":
        return R.layout.activity_group_red_pagket;
      case "layout/activity_expense_entry_0":
        return R.layout.activity_expense_entry;
      case "layout/fragment_update_email_0":
        return R.layout.fragment_update_email;
      case "layout/dialog_light_message_center_0":
        return R.layout.dialog_light_message_center;
      case "layout/item_receive_gift_0":
        return R.layout.item_receive_gift;
      case "layout/prdinfo_selectnum_layout_0":
        return R.layout.prdinfo_selectnum_layout;
      case "layout/recycler_item_receive_address_0":
        return R.layout.recycler_item_receive_address;
      case "layout/item_collection_file_0":
        return R.layout.item_collection_file;
      case "layout/recycler_item_app_store_0":
        return R.layout.recycler_item_app_store;
      case "layout/layout_vh_dynamic_top_0":
        return R.layout.layout_vh_dynamic_top;
      case "layout/fragment_pay_password_0":
        return R.layout.fragment_pay_password;
      case "layout/item_live_main_follow_0":
        return R.layout.item_live_main_follow;
      case "layout/activity_voice_call_0":
        return R.layout.activity_voice_call;
      case "layout/layout_empty_coming_0":
        return R.layout.layout_empty_coming;
      case "layout/activity_wishme_live_0":
        return R.layout.activity_wishme_live;
      // This name is a prefix of the one at the confirt case further down
      // ("layout/activity_transfer_account_globel_pay_confirt_0"). Exact matching keeps the two
      // apart: each tag reaches only its own return, and a tag cut short never resolves to the
      // longer layout.
      case "layout/activity_transfer_account_globel_pay_0":
        return R.layout.activity_transfer_account_globel_pay;
      case "layout/activity_chat_userinfo_0":
        return R.layout.activity_chat_userinfo;
      case "layout/activity_set_pay_password_0":
        return R.layout.activity_set_pay_password;
      case "layout/layout_purchase_order_logistic_0":
        return R.layout.layout_purchase_order_logistic;
      case "layout/recycler_item_im_friends_other_0":
        return R.layout.recycler_item_im_friends_other;
      case "layout/fragment_balance_0":
        return R.layout.fragment_balance;
      case "layout/item_payinfo_byid_0":
        return R.layout.item_payinfo_byid;
      case "layout/vh_item_image_0":
        return R.layout.vh_item_image;
      case "layout/activity_apply_live_0":
        return R.layout.activity_apply_live;
      case "layout/activity_merchant_gratuity_list_0":
        return R.layout.activity_merchant_gratuity_list;
      case "layout/layout_distance_0":
        return R.layout.layout_distance;
      case "layout/layout_live_overlay_0":
        return R.layout.layout_live_overlay;
      case "layout/activity_live_setting_0":
        return R.layout.activity_live_setting;
      case "layout/layout_purchase_order_address_0":
        return R.layout.layout_purchase_order_address;
      case "layout/fragment_msg_notice_0":
        return R.layout.fragment_msg_notice;
      case "layout/fragment_new_main_me_0":
        return R.layout.fragment_new_main_me;
      case "layout/activity_my_fastexpenditure_detail_0":
        return R.layout.activity_my_fastexpenditure_detail;
      case "layout/fragment_main_title_0":
        return R.layout.fragment_main_title;
      case "layout/pop_store_0":
        return R.layout.pop_store;
      case "layout/dialog_select_media_0":
        return R.layout.dialog_select_media;
      case "layout/activity_dynamic_image_0":
        return R.layout.activity_dynamic_image;
      case "layout/activity_apply_v_0":
        return R.layout.activity_apply_v;
      case "layout/activity_apply_vlist_0":
        return R.layout.activity_apply_vlist;
      case "layout/recycler_item_recommend_0":
        return R.layout.recycler_item_recommend;
      case "layout/recycler_item_private_message_sender_0":
        return R.layout.recycler_item_private_message_sender;
      case "layout/activity_income_0":
        return R.layout.activity_income;
      // "layout/vh_photo_image_0" and "layout/vh_photo_image_year_0" are separate cases and give
      // separate ids. Matching on the shared start is never enough.
      case "layout/vh_photo_image_0":
        return R.layout.vh_photo_image;
      case "layout/item_grab_redpacket_detail_0":
        return R.layout.item_grab_redpacket_detail;
      case "layout/activity_im_share_select_0":
        return R.layout.activity_im_share_select;
      case "layout/activity_purchase_pay_0":
        return R.layout.activity_purchase_pay;
      case "layout/activity_login_password_0":
        return R.layout.activity_login_password;
      case "layout/activity_wishme_live_list_0":
        return R.layout.activity_wishme_live_list;
      case "layout/pop_amount_0":
        return R.layout.pop_amount;
      case "layout/activity_global_order_detail_0":
        return R.layout.activity_global_order_detail;
      case "layout/activity_add_domestic_account_0":
        return R.layout.activity_add_domestic_account;
      case "layout/vh_dynamic_type_one_image_0":
        return R.layout.vh_dynamic_type_one_image;
      case "layout/activity_transfer_account_0":
        return R.layout.activity_transfer_account;
      case "layout/layout_empty_collection_view_0":
        return R.layout.layout_empty_collection_view;
      case "layout/activity_choose_friend_0":
        return R.layout.activity_choose_friend;
      case "layout/fragment_send_redpacket_0":
        return R.layout.fragment_send_redpacket;
      case "layout/dynamic_item_user_parsier_0":
        return R.layout.dynamic_item_user_parsier;
      case "layout/activity_convert_currency_0":
        return R.layout.activity_convert_currency;
      case "layout/fragment_send_anchor_0":
        return R.layout.fragment_send_anchor;
      case "layout/item_sel_red_packet_detail_0":
        return R.layout.item_sel_red_packet_detail;
      case "layout/dialog_add_product_0":
        return R.layout.dialog_add_product;
      case "layout/appreciate_dialog_0":
        return R.layout.appreciate_dialog;
      case "layout/activity_search_groups_0":
        return R.layout.activity_search_groups;
      case "layout/recycler_item_new_main_me_menu_0":
        return R.layout.recycler_item_new_main_me_menu;
      case "layout/activity_account_0":
        return R.layout.activity_account;
      case "layout/activity_order_details_0":
        return R.layout.activity_order_details;
      case "layout/layout_special_gift_0":
        return R.layout.layout_special_gift;
      case "layout/fragment_msg_system_0":
        return R.layout.fragment_msg_system;
      case "layout/dialog_sign_rule_0":
        return R.layout.dialog_sign_rule;
      case "layout/fragment_im_friends_0":
        return R.layout.fragment_im_friends;
      case "layout/fragment_live_main_letter_0":
        return R.layout.fragment_live_main_letter;
      case "layout/item_recharge_record_0":
        return R.layout.item_recharge_record;
      case "layout/fragment_login_password_0":
        return R.layout.fragment_login_password;
      case "layout/activity_transfer_account_globel_pay_confirt_0":
        return R.layout.activity_transfer_account_globel_pay_confirt;
      case "layout/item_my_account_0":
        return R.layout.item_my_account;
      case "layout/activity_update_alias_0":
        return R.layout.activity_update_alias;
      case "layout/dialog_sign_record_0":
        return R.layout.dialog_sign_record;
      case "layout/dialog_private_message_conversations_0":
        return R.layout.dialog_private_message_conversations;
      case "layout/activity_my_redpacket_0":
        return R.layout.activity_my_redpacket;
      case "layout/dialog_recharge_record_0":
        return R.layout.dialog_recharge_record;
      case "layout/activity_transfer_info_0":
        return R.layout.activity_transfer_info;
      case "layout/vh_dynamic_friend_0":
        return R.layout.vh_dynamic_friend;
      case "layout/activity_purchase_0":
        return R.layout.activity_purchase;
      case "layout/activity_gratuity_me_list_0":
        return R.layout.activity_gratuity_me_list;
      case "layout/layout_friend_info_add_0":
        return R.layout.layout_friend_info_add;
      case "layout/title_bar_0":
        return R.layout.title_bar;
      case "layout/fragment_region_store_0":
        return R.layout.fragment_region_store;
      case "layout/dialog_qr_code_down_image_0":
        return R.layout.dialog_qr_code_down_image;
      case "layout/dialog_live_red_packet_0":
        return R.layout.dialog_live_red_packet;
      case "layout/fragment_send_gift_0":
        return R.layout.fragment_send_gift;
      case "layout/fragment_update_phone_0":
        return R.layout.fragment_update_phone;
      // "layout/activity_relase_dynamic_0" is the shorter relative of the "_video" tag handled
      // earlier. The two are told apart only by the full string, and getDataBinder would give
      // ActivityRelaseDynamicBinding and ActivityRelaseDynamicVideoBinding for them.
      case "layout/activity_relase_dynamic_0":
        return R.layout.activity_relase_dynamic;
      case "layout/layout_empty_view_0":
        return R.layout.layout_empty_view;
      case "layout/fragment_light_main_me_0":
        return R.layout.fragment_light_main_me;
      case "layout/dialog_recharge_protocol_0":
        return R.layout.dialog_recharge_protocol;
      case "layout/item_apply_live_0":
        return R.layout.item_apply_live;
      // Three related names map to three ids: activity_red_pagket, activity_group_red_pagket and
      // activity_group_red_pagket_detail. The tag must carry the layout name exactly as the
      // R.layout field spells it, or the lookup falls to 0.
      case "layout/activity_group_red_pagket_detail_0":
        return R.layout.activity_group_red_pagket_detail;
      case "layout/activity_search_store_0":
        return R.layout.activity_search_store;
      case "layout/activity_update_phone_0":
        return R.layout.activity_update_phone;
      case "layout/dynamic_item_user_list_0":
        return R.layout.dynamic_item_user_list;
      case "layout/item_order_details_from_0":
        return R.layout.item_order_details_from;
      case "layout/activity_expense_account_0":
        return R.layout.activity_expense_account;
      case "layout/activity_transfer_info_detail_0":
        return R.layout.activity_transfer_info_detail;
      case "layout/activity_my_dynamictivity_0":
        return R.layout.activity_my_dynamictivity;
      case "layout/activity_live_follow_0":
        return R.layout.activity_live_follow;
      case "layout/dialog_user_info_0":
        return R.layout.dialog_user_info;
      case "layout/dialog_identity_verify_0":
        return R.layout.dialog_identity_verify;
      case "layout/activity_comment_dy_0":
        return R.layout.activity_comment_dy;
      case "layout/view_pay_channel_0":
        return R.layout.view_pay_channel;
      case "layout/fragment_refrsh_load_0":
        return R.layout.fragment_refrsh_load;
      case "layout/fragment_collection_product_0":
        return R.layout.fragment_collection_product;
      case "layout/dialog_people_nearby_0":
        return R.layout.dialog_people_nearby;
      case "layout/activity_add_friend_0":
        return R.layout.activity_add_friend;
      case "layout/product_item_layout_0":
        return R.layout.product_item_layout;
      case "layout/activity_live_going_on_0":
        return R.layout.activity_live_going_on;
      case "layout/title_bar_common_0":
        return R.layout.title_bar_common;
      case "layout/dialog_live_beauty_0":
        return R.layout.dialog_live_beauty;
      case "layout/activity_picture_0":
        return R.layout.activity_picture;
      case "layout/item_wishme_live_list_0":
        return R.layout.item_wishme_live_list;
      case "layout/recycler_item_search_live_0":
        return R.layout.recycler_item_search_live;
      case "layout/activity_feedback_0":
        return R.layout.activity_feedback;
      case "layout/activity_input_prdinfo_0":
        return R.layout.activity_input_prdinfo;
      case "layout/fragment_show_balance_0":
        return R.layout.fragment_show_balance;
      case "layout/activity_live_watch_0":
        return R.layout.activity_live_watch;
      case "layout/activity_card_recharge_0":
        return R.layout.activity_card_recharge;
      case "layout/fragment_live_main_home_0":
        return R.layout.fragment_live_main_home;
      case "layout/region_pay_product_item_0":
        return R.layout.region_pay_product_item;
      case "layout/activity_friend_request_0":
        return R.layout.activity_friend_request;
      case "layout/recycler_item_balance_0":
        return R.layout.recycler_item_balance;
      case "layout/recycler_item_merchant_0":
        return R.layout.recycler_item_merchant;
      case "layout/layout_comb_gift_0":
        return R.layout.layout_comb_gift;
      case "layout/activity_complaint_0":
        return R.layout.activity_complaint;
      case "layout/recycler_item_live_chat_control_0":
        return R.layout.recycler_item_live_chat_control;
      case "layout/activity_check_phone_0":
        return R.layout.activity_check_phone;
      case "layout/dialog_live_send_red_packet_0":
        return R.layout.dialog_live_send_red_packet;
      case "layout/activity_store_qrcode_detail_0":
        return R.layout.activity_store_qrcode_detail;
      case "layout/activity_mime_photo_0":
        return R.layout.activity_mime_photo;
      case "layout/activity_add_overseas_account_0":
        return R.layout.activity_add_overseas_account;
      case "layout/activity_parsier_user_list_0":
        return R.layout.activity_parsier_user_list;
      case "layout/layout_purchase_order_info_0":
        return R.layout.layout_purchase_order_info;
      case "layout/layout_purchase_order_item_0":
        return R.layout.layout_purchase_order_item;
      case "layout/fragment_msg_friend_0":
        return R.layout.fragment_msg_friend;
      case "layout/activity_my_expenditure_detail_0":
        return R.layout.activity_my_expenditure_detail;
      case "layout/item_exchange_details_0":
        return R.layout.item_exchange_details;
      case "layout/activity_user_setting_0":
        return R.layout.activity_user_setting;
      case "layout/recycler_item_im_friends_group_0":
        return R.layout.recycler_item_im_friends_group;
      case "layout/recycler_item_drop_down_search_0":
        return R.layout.recycler_item_drop_down_search;
      // For this layout, getDataBinder splits "dy_item_praise_image" into dy, item, praise and
      // image. It then builds DyItemPraiseImageBinding, so the class name follows the spelling of
      // the R.layout field, not the spelling of the tag.
      case "layout/dy_item_praise_image_0":
        return R.layout.dy_item_praise_image;
      case "layout/activity_confirm_order_0":
        return R.layout.activity_confirm_order;
      case "layout/fragment_msg_around_0":
        return R.layout.fragment_msg_around;
      case "layout/prdinfo_selectcoupon_layout_0":
        return R.layout.prdinfo_selectcoupon_layout;
      case "layout/activity_scan_0":
        return R.layout.activity_scan;
      case "layout/layout_main_menu_0":
        return R.layout.layout_main_menu;
      case "layout/item_grap_order_0":
        return R.layout.item_grap_order;
      // The layout name ends in a single digit segment, "_1", so the full tag reads
      // "layout/vh_dynamic_type_1_0". "layout/vh_dynamic_type_1" without the suffix does not match
      // and gives 0.
      case "layout/vh_dynamic_type_1_0":
        return R.layout.vh_dynamic_type_1;
      case "layout/vh_dynamic_type_two_image_0":
        return R.layout.vh_dynamic_type_two_image;
      case "layout/layout_image_flipper_view_0":
        return R.layout.layout_image_flipper_view;
      case "layout/dialog_live_pay_watch_0":
        return R.layout.dialog_live_pay_watch;
      case "layout/fragment_region_mine_0":
        return R.layout.fragment_region_mine;
      case "layout/recycler_item_private_message_receiver_0":
        return R.layout.recycler_item_private_message_receiver;
      case "layout/recycler_item_live_chat_0":
        return R.layout.recycler_item_live_chat;
      case "layout/recycler_item_map_list_0":
        return R.layout.recycler_item_map_list;
      case "layout/dialog_select_media_video_0":
        return R.layout.dialog_select_media_video;
      case "layout/vh_dynamic_type_more_image_0":
        return R.layout.vh_dynamic_type_more_image;
      case "layout/activity_my_qr_code_0":
        return R.layout.activity_my_qr_code;
      case "layout/vh_photo_image_year_0":
        return R.layout.vh_photo_image_year;
      case "layout/dialog_my_gold_0":
        return R.layout.dialog_my_gold;
      case "layout/activity_charge_graborder_0":
        return R.layout.activity_charge_graborder;
      case "layout/dialog_add_menu_0":
        return R.layout.dialog_add_menu;
      case "layout/activity_live_tag_0":
        return R.layout.activity_live_tag;
      case "layout/dialog_complaint_0":
        return R.layout.dialog_complaint;
      case "layout/recycler_item_search_history_0":
        return R.layout.recycler_item_search_history;
      case "layout/recycler_item_notice_message_0":
        return R.layout.recycler_item_notice_message;
      case "layout/activity_light_message_center_0":
        return R.layout.activity_light_message_center;
      case "layout/activity_merchant_remark_0":
        return R.layout.activity_merchant_remark;
      case "layout/recycler_item_search_store_0":
        return R.layout.recycler_item_search_store;
      case "layout/item_people_nearby_0":
        return R.layout.item_people_nearby;
      case "layout/dialog_confirm_cancel_0":
        return R.layout.dialog_confirm_cancel;
      case "layout/activity_location_share_0":
        return R.layout.activity_location_share;
      case "layout/vh_item_dy_notice_0":
        return R.layout.vh_item_dy_notice;
      case "layout/activity_create_group_0":
        return R.layout.activity_create_group;
      case "layout/layout_global_order_detail_item_0":
        return R.layout.layout_global_order_detail_item;
      case "layout/activity_live_prepare_0":
        return R.layout.activity_live_prepare;
      case "layout/dialog_private_message_0":
        return R.layout.dialog_private_message;
      case "layout/dialog_pay_password_0":
        return R.layout.dialog_pay_password;
      case "layout/vh_item_comment_0":
        return R.layout.vh_item_comment;
      case "layout/activity_global_orders_0":
        return R.layout.activity_global_orders;
      case "layout/recycler_item_comment_image_0":
        return R.layout.recycler_item_comment_image;
      case "layout/layout_gift_lamborghini_0":
        return R.layout.layout_gift_lamborghini;
      case "layout/activity_people_nearby_0":
        return R.layout.activity_people_nearby;
      case "layout/recycler_item_live_customer_0":
        return R.layout.recycler_item_live_customer;
      case "layout/activity_dynamic_detail_0":
        return R.layout.activity_dynamic_detail;
      case "layout/fragment_total_ranking_0":
        return R.layout.fragment_total_ranking;
      case "layout/dialog_self_share_0":
        return R.layout.dialog_self_share;
      case "layout/layout_complaint_window_0":
        return R.layout.layout_complaint_window;
      case "layout/activity_publish_comment_0":
        return R.layout.activity_publish_comment;
      case "layout/activity_notice_desc_0":
        return R.layout.activity_notice_desc;
      case "layout/region_comment_detail_0":
        return R.layout.region_comment_detail;
      case "layout/activity_apply_live_list_0":
        return R.layout.activity_apply_live_list;
      case "layout/fragment_map_list_0":
        return R.layout.fragment_map_list;
      case "layout/dialog_video_photo_select_0":
        return R.layout.dialog_video_photo_select;
      case "layout/fragment_expense_book_0":
        return R.layout.fragment_expense_book;
      case "layout/activity_webview_0":
        return R.layout.activity_webview;
      case "layout/recycler_item_play_back_0":
        return R.layout.recycler_item_play_back;
      case "layout/activity_store_qrcode_create_0":
        return R.layout.activity_store_qrcode_create;
      case "layout/activity_message_center_0":
        return R.layout.activity_message_center;
      case "layout/activity_expense_book_0":
        return R.layout.activity_expense_book;
      case "layout/activity_black_list_0":
        return R.layout.activity_black_list;
      case "layout/pop_toast_msg_0":
        return R.layout.pop_toast_msg;
      case "layout/activity_payment_0":
        return R.layout.activity_payment;
      case "layout/activity_live_complete_0":
        return R.layout.activity_live_complete;
      case "layout/dialog_month_picker_0":
        return R.layout.dialog_month_picker;
      case "layout/fragment_im_chats_0":
        return R.layout.fragment_im_chats;
      case "layout/activity_product_desc_0":
        return R.layout.activity_product_desc;
      case "layout/dialog_live_input_0":
        return R.layout.dialog_live_input;
      case "layout/recycler_item_live_red_package_0":
        return R.layout.recycler_item_live_red_package;
      case "layout/fragment_group_redpacket_0":
        return R.layout.fragment_group_redpacket;
      case "layout/activity_month_orders_0":
        return R.layout.activity_month_orders;
      case "layout/layout_live_loading_0":
        return R.layout.layout_live_loading;
      case "layout/recycler_item_drop_down_transaction_type_0":
        return R.layout.recycler_item_drop_down_transaction_type;
      case "layout/item_day_ranking_0":
        return R.layout.item_day_ranking;
      case "layout/recycler_item_share_position_0":
        return R.layout.recycler_item_share_position;
      case "layout/activity_scan_pay_globle_0":
        return R.layout.activity_scan_pay_globle;
      case "layout/activity_shared_location_0":
        return R.layout.activity_shared_location;
      case "layout/dialog_chat_gift_list_0":
        return R.layout.dialog_chat_gift_list;
      case "layout/item_pay_live_0":
        return R.layout.item_pay_live;
      case "layout/product_order_item_0":
        return R.layout.product_order_item;
      case "layout/fragment_collection_store_0":
        return R.layout.fragment_collection_store;
      case "layout/recycler_item_expense_book_accounts_0":
        return R.layout.recycler_item_expense_book_accounts;
      case "layout/activity_pay_detail_0":
        return R.layout.activity_pay_detail;
      case "layout/item_withdrawals_record_0":
        return R.layout.item_withdrawals_record;
      case "layout/activity_consumption_0":
        return R.layout.activity_consumption;
      case "layout/activity_publish_produce_0":
        return R.layout.activity_publish_produce;
      case "layout/layout_dy_notice_0":
        return R.layout.layout_dy_notice;
      case "layout/recycler_item_complain_image_0":
        return R.layout.recycler_item_complain_image;
      case "layout/activity_clipimage_0":
        return R.layout.activity_clipimage;
      case "layout/activity_dy_recorder_0":
        return R.layout.activity_dy_recorder;
      case "layout/recycler_item_drop_down_lang_0":
        return R.layout.recycler_item_drop_down_lang;
      case "layout/fragment_live_follow_0":
        return R.layout.fragment_live_follow;
      case "layout/item_redpacket_balance_0":
        return R.layout.item_redpacket_balance;
      case "layout/activity_complaint_reason_0":
        return R.layout.activity_complaint_reason;
      case "layout/recycler_item_purchase_product_0":
        return R.layout.recycler_item_purchase_product;
      case "layout/recycler_item_gift_0":
        return R.layout.recycler_item_gift;
      case "layout/recycler_item_chat_group_0":
        return R.layout.recycler_item_chat_group;
      case "layout/vh_dynamic_type_live_0":
        return R.layout.vh_dynamic_type_live;
      case "layout/sign_record_item_0":
        return R.layout.sign_record_item;
      case "layout/fragment_order_0":
        return R.layout.fragment_order;
      case "layout/item_apply_v_0":
        return R.layout.item_apply_v;
      case "layout/activity_share_manage_0":
        return R.layout.activity_share_manage;
      case "layout/dialog_withdrawals_record_0":
        return R.layout.dialog_withdrawals_record;
      case "layout/item_merchant_gratuity_list_0":
        return R.layout.item_merchant_gratuity_list;
      case "layout/recycler_item_live_product_0":
        return R.layout.recycler_item_live_product;
      case "layout/item_collection_0":
        return R.layout.item_collection;
      case "layout/recycler_item_live_hot_0":
        return R.layout.recycler_item_live_hot;
      case "layout/activity_balance_0":
        return R.layout.activity_balance;
      case "layout/recycler_item_live_tag_0":
        return R.layout.recycler_item_live_tag;
      case "layout/recycler_item_global_orders_0":
        return R.layout.recycler_item_global_orders;
      case "layout/recycler_item_main_me_menu_0":
        return R.layout.recycler_item_main_me_menu;
      case "layout/dialog_live_red_packet_detail_0":
        return R.layout.dialog_live_red_packet_detail;
      case "layout/fragment_recommend_0":
        return R.layout.fragment_recommend;
      case "layout/activity_search_live_0":
        return R.layout.activity_search_live;
      case "layout/activity_serach_dynamic_0":
        return R.layout.activity_serach_dynamic;
      case "layout/recycler_item_logistics_status_0":
        return R.layout.recycler_item_logistics_status;
      case "layout/fragment_withdrawals_record_0":
        return R.layout.fragment_withdrawals_record;
      case "layout/activity_expense_account_confirm_0":
        return R.layout.activity_expense_account_confirm;
      case "layout/fragment_collection_file_0":
        return R.layout.fragment_collection_file;
      case "layout/recycler_item_my_expenditure_0":
        return R.layout.recycler_item_my_expenditure;
      case "layout/complaints_edit_0":
        return R.layout.complaints_edit;
      case "layout/activity_share_location_0":
        return R.layout.activity_share_location;
      case "layout/fragment_expense_book_accounts_0":
        return R.layout.fragment_expense_book_accounts;
      case "layout/activity_application_market_0":
        return R.layout.activity_application_market;
      case "layout/item_popupwindow_0":
        return R.layout.item_popupwindow;
      // getDataBinder turns act_trip_product_pay_activity into ActTripProductPayActivityBinding.
      // Every underscore segment becomes a capitalized word, and the word "activity" at the end
      // stays in the class name.
      case "layout/act_trip_product_pay_activity_0":
        return R.layout.act_trip_product_pay_activity;
      case "layout/fragment_day_ranking_0":
        return R.layout.fragment_day_ranking;
      case "layout/dy_item_relase_image_0":
        return R.layout.dy_item_relase_image;
      case "layout/header_contacts_0":
        return R.layout.header_contacts;
      case "layout/activity_dynamic_main_0":
        return R.layout.activity_dynamic_main;
      case "layout/recycler_item_global_order_status_0":
        return R.layout.recycler_item_global_order_status;
      case "layout/dialog_live_money_ranking_0":
        return R.layout.dialog_live_money_ranking;
      case "layout/recycler_item_share_platform_0":
        return R.layout.recycler_item_share_platform;
      case "layout/item_get_dynamics_gratuity_details_0":
        return R.layout.item_get_dynamics_gratuity_details;
      case "layout/fragment_live_nearby_0":
        return R.layout.fragment_live_nearby;
      case "layout/activity_receiving_address_manage_0":
        return R.layout.activity_receiving_address_manage;
      case "layout/search_box_0":
        return R.layout.search_box;
      case "layout/dialog_share_0":
        return R.layout.dialog_share;
      case "layout/recycler_item_drop_down_roomnum_0":
        return R.layout.recycler_item_drop_down_roomnum;
      case "layout/activity_search_gopay_0":
        return R.layout.activity_search_gopay;
      case "layout/window_logout_0":
        return R.layout.window_logout;
      case "layout/recycler_item_expense_book_0":
        return R.layout.recycler_item_expense_book;
      case "layout/fragment_live_main_follow_0":
        return R.layout.fragment_live_main_follow;
      case "layout/activity_receive_red_pagket_0":
        return R.layout.activity_receive_red_pagket;
      case "layout/item_account_child_0":
        return R.layout.item_account_child;
      case "layout/activity_forget_pwd_0":
        return R.layout.activity_forget_pwd;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_register_0":
        return R.layout.activity_register;
      case "layout/activity_search_0":
        return R.layout.activity_search;
      case "layout/activity_stripe_card_0":
        return R.layout.activity_stripe_card;
      case "layout/dialog_live_bill_0":
        return R.layout.dialog_live_bill;
      case "layout/dialog_sign_in_0":
        return R.layout.dialog_sign_in;
      case "layout/fragment_launch_0":
        return R.layout.fragment_launch;
      case "layout/fragment_live_main_me_0":
        return R.layout.fragment_live_main_me;
      case "layout/fragment_register_email_0":
        return R.layout.fragment_register_email;
      case "layout/fragment_register_mobile_0":
        return R.layout.fragment_register_mobile;
      case "layout/recycler_item_live_menu_0":
        return R.layout.recycler_item_live_menu;
      case "layout/recycler_item_pay_channel_0":
        return R.layout.recycler_item_pay_channel;
      // Any tag that is not null but matches no case lands here. It leaves the switch and reaches
      // the shared return of 0 below.
      default:
        break;
    }
    // Reached only from the default branch, since every matching case has already returned.
    return 0;
  }

  /**
   * Builds the binding class of the layout for a view inflated from it, or null for a layout that
   * has no binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each layout's binding class is named after the layout: activity_pay_success gives
    // com.caldazo.pay.android.databinding.ActivityPaySuccessBinding.
    StringBuilder name = new StringBuilder("com.caldazo.pay.android.databinding.");
    // getResourceEntryName gives the bare entry name, with no package and no "layout/" type:
    // R.layout.activity_pay_success yields "activity_pay_success". For an id the view's Resources
    // cannot resolve, it throws Resources.NotFoundException, which nothing here catches. split
    // takes "_" as a one-character regex and drops trailing empty strings, so "a_b_" splits into
    // just "a" and "b".
    for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
      // Each segment has its first character uppercased and the rest appended unchanged.
      // "activity", "pay" and "success" give "ActivityPaySuccess", and a segment like "01" stays
      // "01". Letters already in capitals inside a segment keep their case. A leading or doubled
      // underscore yields an empty segment, and charAt(0) then throws
      // StringIndexOutOfBoundsException, so layout names passed here need a non-empty text between
      // every pair of underscores.
      name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    // The ClassNotFoundException catch must come before the ReflectiveOperationException catch,
    // because the first is a subclass of the second. In the reverse order the narrower catch could
    // never be reached, and Java refuses to compile it.
    try {
      // append("Binding") changes the builder in place, so from here on name holds the full class
      // name, and the catch below reports that name. Class.forName also initializes the class.
      // getMethod finds only a public method whose parameters are exactly View then
      // DataBindingComponent. invoke with a null receiver calls it as a static method. If bind
      // returns something that is not a ViewDataBinding, the cast throws ClassCastException, which
      // neither catch handles.
      return (ViewDataBinding) Class.forName(name.append("Binding").toString())
          .getMethod("bind", View.class, DataBindingComponent.class).invoke(null, view, bindingComponent);
    } catch (ClassNotFoundException e) {
      // A layout with no class under the derived name counts as having no binding, so the caller
      // gets null instead of an exception. Ids that getLayoutId never returns still go through the
      // same name derivation and can still succeed if a matching class exists.
      return null;
    } catch (ReflectiveOperationException e) {
      // Every other reflective failure ends here: NoSuchMethodException when bind is missing or
      // has another signature, IllegalAccessException, and InvocationTargetException when bind
      // itself throws. Each is rethrown unchecked, with the original as cause and the full class
      // name ending in "Binding" as the message.
      throw new IllegalStateException(name.toString(), e);
    }
  }

  /**
   * The id is used directly as an index into InnerBrLookup.sKeys. Even the bounds check reads
   * sKeys.length, so the first call of this method is what makes the JVM build the array.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both ends are checked, so a negative id or one at or past the end returns null instead of
    // throwing ArrayIndexOutOfBoundsException. With this array, id 0 gives "_all", id 1 gives
    // "AddOrUpdate", and id equal to sKeys.length gives null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The element is returned as stored. Strings are immutable, so the caller cannot change the
    // table through it.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the array in a nested static class means the JVM initializes it only on first access
   * to sKeys. Until convertBrIdToString runs for the first time, the long string table is never
   * created.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position in this array is its numeric id, so the order is the whole mapping.
     * Inserting or removing one entry shifts every later id onto a different name. Entries are
     * distinct even when they differ only in case or one letter: "NickName" and "nickName", or
     * "userAvatar" and "userAvater", sit at different positions and come back as different
     * strings. The array must stay in step with the ids that are looked up in it.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"AddOrUpdate"
      ,"NickName"
      ,"accCount"
      ,"accRankingDto"
      ,"account"
      ,"addImage"
      ,"address"
      ,"amount"
      ,"androidDownloadUrl"
      ,"aoiName"
      ,"appStoreEntity"
      ,"avatar"
      ,"background"
      ,"balance"
      ,"baseGroupCoast"
      ,"beautyType"
      ,"bottomClick"
      ,"callState"
      ,"canKick"
      ,"canSend"
      ,"canSetFieldController"
      ,"canSilent"
      ,"cancelI18nCode"
      ,"cancelText"
      ,"cartList"
      ,"chatData"
      ,"checkIn"
      ,"city"
      ,"colorIndex"
      ,"comment"
      ,"commentBean"
      ,"commentCount"
      ,"complaintEntity"
      ,"confirmI18nCode"
      ,"confirmText"
      ,"content"
      ,"conversation"
      ,"count"
      ,"country"
      ,"couponInfo"
      ,"currency"
      ,"currencyInfo"
      ,"curreny"
      ,"date"
      ,"deliverNo"
      ,"detail"
      ,"discount"
      ,"discountMsg"
      ,"distance"
      ,"drawable"
      ,"duration"
      ,"dyNotice"
      ,"dyNoticeBean"
      ,"dynamicBean"
      ,"enable"
      ,"enterType"
      ,"expenseBook"
      ,"formatCountdown"
      ,"freeSecond"
      ,"friend"
      ,"gift"
      ,"globalOrder"
      ,"grapOrder"
      ,"gratuityInfo"
      ,"gratuityMsg"
      ,"groupCode"
      ,"groupImg"
      ,"groupName"
      ,"hasLogin"
      ,"hasMute"
      ,"hasSelectProducts"
      ,"hideChat"
      ,"hideLoading"
      ,"hintI18nCode"
      ,"icon"
      ,"identityTypeName"
      ,"imageAvatar"
      ,"imageUrl"
      ,"imageUrl1"
      ,"imageUrl2"
      ,"imageWidth"
      ,"incomeTotal"
      ,"info"
      ,"iosDownloadUrl"
      ,"isAddFriend"
      ,"isAddLost"
      ,"isAnswerd"
      ,"isAsc"
      ,"isAudience"
      ,"isBuyer"
      ,"isComingCall"
      ,"isDialog"
      ,"isExpanded"
      ,"isFriend"
      ,"isGoPlayApp"
      ,"isGroup"
      ,"isGroupLive"
      ,"isHandsFreeState"
      ,"isHide"
      ,"isInList"
      ,"isIncoming"
      ,"isLiveController"
      ,"isLiver"
      ,"isMuteState"
      ,"isMyselfOrder"
      ,"isOpen"
      ,"isPaymentReceipt"
      ,"isPrivate"
      ,"isPrivateTo"
      ,"isPublic"
      ,"isSelected"
      ,"isSelf"
      ,"isSendOrReceive"
      ,"isShow"
      ,"isShowCountDown"
      ,"isShowDel"
      ,"isShowDiscount"
      ,"isShowDiscountMsg"
      ,"isShowHint"
      ,"isShowNickName"
      ,"isShowStore"
      ,"isShowType"
      ,"isSingleChoose"
      ,"isSubmit"
      ,"isSuperAdmin"
      ,"isSwift"
      ,"isV"
      ,"isVisibility"
      ,"isWatcherPay"
      ,"isZhCn"
      ,"itemUrl"
      ,"lang"
      ,"language"
      ,"latitude"
      ,"leftRes"
      ,"letter"
      ,"liveApply"
      ,"liveData"
      ,"liveGold"
      ,"liveMessage"
      ,"liveMsg"
      ,"liveStatus"
      ,"logisticsDesc"
      ,"logisticsName"
      ,"logisticsType"
      ,"logisticsUrl"
      ,"longitude"
      ,"maxAmount"
      ,"member"
      ,"memberinfo"
      ,"merchant"
      ,"message"
      ,"messageCenterCount"
      ,"messageCount"
      ,"minAmount"
      ,"money"
      ,"msg"
      ,"msgCount"
      ,"msgI18nCode"
      ,"msgInfo"
      ,"name"
      ,"nameMsg"
      ,"nearByPeople"
      ,"needApply"
      ,"nickName"
      ,"notMsg"
      ,"num"
      ,"order"
      ,"orderDetail"
      ,"orderManageDto"
      ,"orderOver"
      ,"orderOverTwo"
      ,"orderStatus"
      ,"outAccount"
      ,"payInfo"
      ,"payLive"
      ,"payoutTotal"
      ,"platformIcon"
      ,"platformName"
      ,"playbackLive"
      ,"position"
      ,"postagePlus"
      ,"postageTotal"
      ,"praiseBean"
      ,"privateMessage"
      ,"produceInfo"
      ,"product"
      ,"productEntity"
      ,"purchases"
      ,"qrcodeUrl"
      ,"recharge"
      ,"recommend"
      ,"redPacketInfo"
      ,"redpackt"
      ,"remark"
      ,"reply"
      ,"rightCollect"
      ,"rightRes"
      ,"rightResDel"
      ,"rightText"
      ,"selectDate"
      ,"sendGift"
      ,"shareContent"
      ,"shareTitle"
      ,"signRecord"
      ,"status"
      ,"store"
      ,"storeType"
      ,"style"
      ,"subConstant"
      ,"tagId"
      ,"tagName"
      ,"text"
      ,"textColor"
      ,"title"
      ,"titleI18nCode"
      ,"titleLeftI18nCode"
      ,"titleLeftText"
      ,"titleRightI18nCode"
      ,"titleRightText"
      ,"titleText"
      ,"toChatImageUrl"
      ,"toChatNickName"
      ,"total"
      ,"totalGolds"
      ,"typeStatus"
      ,"url"
      ,"user"
      ,"userAvatar"
      ,"userAvater"
      ,"userInfo"
      ,"vApply"
      ,"viewHight"
      ,"wishmeLive"
    };
  }

  /**
   * This overload, for a layout inflated with several root views, ignores all three arguments and
   * returns null for every layout id. A caller that passes an array of roots therefore never gets
   * a binding from this mapper, whatever the id, and must handle null the same way it does for the
   * single-view overload's unknown classes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] roots, int layoutId) {
    return null;
  }
}
