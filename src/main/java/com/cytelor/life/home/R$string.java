/*
 * Maps string resource names to the integer ids Android uses to look up their text, so code can
 * pass a named field to getString or setText instead of a raw number. Every member is a static
 * final int with no behaviour, and callers only read them. Most values are literal initializers,
 * but eight home_ fields are blank finals set in the static block, so their values are read when
 * the class is initialized rather than copied into callers at compile time. Values rise in
 * declaration order and all begin with 0x7f0f, but they skip numbers, so no code should assume
 * consecutive ids.
 */
package com.cytelor.life.home;

public final class R$string {

  /**
   * The abc_ entries run without gaps from 0x7f0f0018 through 0x7f0f0032, which is 27 ids for 27
   * fields. No field here holds a value below 0x7f0f0018, so that is the lowest string id this
   * class exposes.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0018;

  public static final int abc_action_bar_up_description = 0x7f0f0019;

  public static final int abc_action_menu_overflow_description = 0x7f0f001a;

  public static final int abc_action_mode_done = 0x7f0f001b;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f001c;

  public static final int abc_activitychooserview_choose_application = 0x7f0f001d;

  public static final int abc_capital_off = 0x7f0f001e;

  public static final int abc_capital_on = 0x7f0f001f;

  public static final int abc_menu_alt_shortcut_label = 0x7f0f0020;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0021;

  public static final int abc_menu_delete_shortcut_label = 0x7f0f0022;

  public static final int abc_menu_enter_shortcut_label = 0x7f0f0023;

  public static final int abc_menu_function_shortcut_label = 0x7f0f0024;

  public static final int abc_menu_meta_shortcut_label = 0x7f0f0025;

  public static final int abc_menu_shift_shortcut_label = 0x7f0f0026;

  public static final int abc_menu_space_shortcut_label = 0x7f0f0027;

  public static final int abc_menu_sym_shortcut_label = 0x7f0f0028;

  public static final int abc_prepend_shortcut_label = 0x7f0f0029;

  public static final int abc_search_hint = 0x7f0f002a;

  public static final int abc_searchview_description_clear = 0x7f0f002b;

  public static final int abc_searchview_description_query = 0x7f0f002c;

  public static final int abc_searchview_description_search = 0x7f0f002d;

  public static final int abc_searchview_description_submit = 0x7f0f002e;

  public static final int abc_searchview_description_voice = 0x7f0f002f;

  public static final int abc_shareactionprovider_share_with = 0x7f0f0030;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f0031;

  public static final int abc_toolbar_collapse_description = 0x7f0f0032;

  /**
   * As a worked number, 0x7f0f0033 is 2131689523 in decimal: 0x7f0f0000 is 2131689472, and 0x33
   * adds 51. The decimal form is the one a debugger or an int printout shows.
   */
  public static final int app_name = 0x7f0f0033;

  public static final int appbar_scrolling_view_behavior = 0x7f0f0034;

  /**
   * The value jumps from 0x7f0f0034 to 0x7f0f0036, and no field here holds 0x7f0f0035. Look ids up
   * by field name and never by arithmetic on neighbouring values. Passing Resources.getString a
   * number that matches no compiled resource throws Resources.NotFoundException.
   */
  public static final int bottom_sheet_behavior = 0x7f0f0036;

  public static final int call_phone = 0x7f0f0037;

  public static final int camera_permission = 0x7f0f0038;

  public static final int camera_storage_permission = 0x7f0f0039;

  public static final int cancel = 0x7f0f003a;

  public static final int character_counter_content_description = 0x7f0f003b;

  public static final int character_counter_overflowed_content_description = 0x7f0f003c;

  public static final int character_counter_pattern = 0x7f0f003d;

  public static final int chip_text = 0x7f0f003e;

  public static final int claim_ca_content_adult = 0x7f0f003f;

  public static final int claim_ca_content_teenager = 0x7f0f0040;

  public static final int claim_ca_tips = 0x7f0f0041;

  public static final int clear_text_end_icon_content_description = 0x7f0f0042;

  /**
   * This is another gap: cancel-area ids stop at 0x7f0f0042 and this one is 0x7f0f0044. The value
   * in between has no field in this class.
   */
  public static final int confirm = 0x7f0f0044;

  public static final int dialog_update_desc = 0x7f0f0045;

  public static final int dialog_update_download_title = 0x7f0f0046;

  public static final int dialog_update_later = 0x7f0f0047;

  public static final int dialog_update_now = 0x7f0f0048;

  public static final int dialog_update_title = 0x7f0f0049;

  public static final int download_completed = 0x7f0f004a;

  public static final int download_notice = 0x7f0f004b;

  public static final int download_progress = 0x7f0f004c;

  public static final int empty_default_text = 0x7f0f004d;

  public static final int empty_default_title = 0x7f0f004e;

  public static final int error_default_text = 0x7f0f004f;

  public static final int error_default_title = 0x7f0f0050;

  public static final int error_icon_content_description = 0x7f0f0051;

  public static final int exposed_dropdown_menu_content_description = 0x7f0f0053;

  public static final int fab_transformation_scrim_behavior = 0x7f0f0054;

  public static final int fab_transformation_sheet_behavior = 0x7f0f0055;

  /**
   * The fgh_ entries hold 0x7f0f0056 through 0x7f0f005c, seven consecutive ids. After them the
   * sequence skips 0x7f0f005d.
   */
  public static final int fgh_mask_bottom = 0x7f0f0056;

  public static final int fgh_mask_top_pull = 0x7f0f0057;

  public static final int fgh_mask_top_release = 0x7f0f0058;

  public static final int fgh_text_game_over = 0x7f0f0059;

  public static final int fgh_text_loading = 0x7f0f005a;

  public static final int fgh_text_loading_failed = 0x7f0f005b;

  public static final int fgh_text_loading_finish = 0x7f0f005c;

  public static final int function_upopened_text = 0x7f0f005e;

  public static final int function_upopened_text_desc = 0x7f0f005f;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0060;

  public static final int home_add = 0x7f0f0061;

  public static final int home_add_application = 0x7f0f0062;

  public static final int home_all_applications = 0x7f0f0063;

  public static final int home_another_function = 0x7f0f0064;

  /**
   * This is a blank final with no initializer. Java requires the static block to assign it exactly
   * once, or the class does not compile. Because it is not a compile-time constant, callers read
   * the field at run time instead of inlining a literal.
   */
  public static final int home_carry_out;

  public static final int home_come_back;

  public static final int home_course_comment;

  public static final int home_course_study;

  public static final int home_function_prompt = 0x7f0f0069;

  public static final int home_functions_add_prompt = 0x7f0f006a;

  /**
   * This and the next field are blank finals that get 0x7f0f006b and 0x7f0f006c in the static
   * block. Not being constant expressions, they cannot serve as switch case labels or annotation
   * values, while literal-initialized fields such as home_functions_add_prompt can.
   */
  public static final int home_functions_lower_limit_prompt;

  public static final int home_functions_upper_limit_prompt;

  public static final int home_search = 0x7f0f006d;

  public static final int home_search_et_hint = 0x7f0f006e;

  public static final int home_search_hint = 0x7f0f006f;

  /**
   * These two blank finals get 0x7f0f0070 and 0x7f0f0071 in the static block. That fills the span
   * between home_search_hint at 0x7f0f006f and home_title_qr_code at 0x7f0f0072 with no gap.
   */
  public static final int home_search_history;

  public static final int home_search_hot;

  public static final int home_title_qr_code = 0x7f0f0072;

  public static final int icon_content_description = 0x7f0f0073;

  /**
   * The value skips 0x7f0f0074 here. The ip_ entries that follow run contiguously from 0x7f0f0076
   * to 0x7f0f0080.
   */
  public static final int image_picker_choose_fail = 0x7f0f0075;

  public static final int ip_all_images = 0x7f0f0076;

  public static final int ip_complete = 0x7f0f0077;

  public static final int ip_folder_image_count = 0x7f0f0078;

  public static final int ip_origin = 0x7f0f0079;

  public static final int ip_origin_size = 0x7f0f007a;

  public static final int ip_photo_crop = 0x7f0f007b;

  public static final int ip_preview = 0x7f0f007c;

  public static final int ip_preview_count = 0x7f0f007d;

  public static final int ip_preview_image_count = 0x7f0f007e;

  public static final int ip_select_complete = 0x7f0f007f;

  public static final int ip_select_limit = 0x7f0f0080;

  public static final int item_view_role_description = 0x7f0f0081;

  /**
   * This is the widest jump in the class: item_view_role_description is 0x7f0f0081 and this is
   * 0x7f0f00bb. The difference of 58 leaves 57 values with no field here.
   */
  public static final int material_slider_range_end = 0x7f0f00bb;

  public static final int material_slider_range_start = 0x7f0f00bc;

  /**
   * The mtrl_ entries run contiguously from 0x7f0f00fc to 0x7f0f011e, which is 35 ids for 35
   * fields.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f0f00fc;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0f00fd;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f00fe;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f00ff;

  public static final int mtrl_picker_a11y_next_month = 0x7f0f0100;

  public static final int mtrl_picker_a11y_prev_month = 0x7f0f0101;

  public static final int mtrl_picker_announce_current_selection = 0x7f0f0102;

  public static final int mtrl_picker_cancel = 0x7f0f0103;

  public static final int mtrl_picker_confirm = 0x7f0f0104;

  public static final int mtrl_picker_date_header_selected = 0x7f0f0105;

  public static final int mtrl_picker_date_header_title = 0x7f0f0106;

  public static final int mtrl_picker_date_header_unselected = 0x7f0f0107;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f0f0108;

  public static final int mtrl_picker_invalid_format = 0x7f0f0109;

  public static final int mtrl_picker_invalid_format_example = 0x7f0f010a;

  public static final int mtrl_picker_invalid_format_use = 0x7f0f010b;

  public static final int mtrl_picker_invalid_range = 0x7f0f010c;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f0f010d;

  public static final int mtrl_picker_out_of_range = 0x7f0f010e;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f010f;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f0110;

  public static final int mtrl_picker_range_header_selected = 0x7f0f0111;

  public static final int mtrl_picker_range_header_title = 0x7f0f0112;

  public static final int mtrl_picker_range_header_unselected = 0x7f0f0113;

  public static final int mtrl_picker_save = 0x7f0f0114;

  public static final int mtrl_picker_text_input_date_hint = 0x7f0f0115;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f0116;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f0117;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f0f0118;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f0f0119;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f0f011a;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f011b;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f011c;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f011d;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f011e;

  public static final int notice = 0x7f0f011f;

  public static final int notice_chanel_msg = 0x7f0f0120;

  public static final int notice_setting_title = 0x7f0f0121;

  public static final int one_click_sharing = 0x7f0f0122;

  public static final int password_toggle_content_description = 0x7f0f0123;

  public static final int path_password_eye = 0x7f0f0124;

  public static final int path_password_eye_mask_strike_through = 0x7f0f0125;

  public static final int path_password_eye_mask_visible = 0x7f0f0126;

  public static final int path_password_strike_through = 0x7f0f0127;

  public static final int phone_permission = 0x7f0f0128;

  /**
   * The value skips 0x7f0f0129 before this field and 0x7f0f012b after it. Around share_card, the
   * ids 0x7f0f012e through 0x7f0f0130 are also absent.
   */
  public static final int reload_default_text = 0x7f0f012a;

  public static final int saved_system_album = 0x7f0f012c;

  public static final int search_menu_title = 0x7f0f012d;

  public static final int share_card = 0x7f0f0131;

  public static final int share_card_poster_error = 0x7f0f0132;

  public static final int share_poster = 0x7f0f0133;

  public static final int share_title = 0x7f0f0134;

  /**
   * The srl_ entries run contiguously from 0x7f0f013b through 0x7f0f014b, which is 17 ids for 17
   * fields. The header and footer variants are interleaved only by name order.
   */
  public static final int srl_component_falsify = 0x7f0f013b;

  public static final int srl_content_empty = 0x7f0f013c;

  public static final int srl_footer_failed = 0x7f0f013d;

  public static final int srl_footer_finish = 0x7f0f013e;

  public static final int srl_footer_loading = 0x7f0f013f;

  public static final int srl_footer_nothing = 0x7f0f0140;

  public static final int srl_footer_pulling = 0x7f0f0141;

  public static final int srl_footer_refreshing = 0x7f0f0142;

  public static final int srl_footer_release = 0x7f0f0143;

  public static final int srl_header_failed = 0x7f0f0144;

  public static final int srl_header_finish = 0x7f0f0145;

  public static final int srl_header_loading = 0x7f0f0146;

  public static final int srl_header_pulling = 0x7f0f0147;

  public static final int srl_header_refreshing = 0x7f0f0148;

  public static final int srl_header_release = 0x7f0f0149;

  public static final int srl_header_secondary = 0x7f0f014a;

  public static final int srl_header_update = 0x7f0f014b;

  public static final int status_bar_notification_info_overflow = 0x7f0f014c;

  public static final int storage_permission = 0x7f0f014d;

  public static final int third_sign_qudao = 0x7f0f014f;

  public static final int title_call_phone = 0x7f0f0150;

  public static final int to_set_up = 0x7f0f0151;

  /**
   * There is a gap of 29 unused values here: to_set_up is 0x7f0f0151 and this is 0x7f0f016f.
   */
  public static final int update_version_name = 0x7f0f016f;

  /**
   * The wbcf_ entries are the largest contiguous run in the class, 0x7f0f0172 through 0x7f0f019e,
   * which is 45 ids for 45 fields. Field names are kept as spelled in the resources, so a renamed
   * field would no longer match its resource.
   */
  public static final int wbcf_blink = 0x7f0f0172;

  public static final int wbcf_cancle = 0x7f0f0173;

  public static final int wbcf_cancle_text = 0x7f0f0174;

  public static final int wbcf_cancle_title = 0x7f0f0175;

  public static final int wbcf_complete_verify = 0x7f0f0176;

  public static final int wbcf_error_msg = 0x7f0f0177;

  public static final int wbcf_go_set = 0x7f0f0178;

  public static final int wbcf_high_light = 0x7f0f0179;

  public static final int wbcf_in_verify = 0x7f0f017a;

  public static final int wbcf_keep_face_in = 0x7f0f017b;

  public static final int wbcf_light_faraway = 0x7f0f017c;

  public static final int wbcf_light_get_pic_failed = 0x7f0f017d;

  public static final int wbcf_light_keep_face_in = 0x7f0f017e;

  public static final int wbcf_light_near = 0x7f0f017f;

  public static final int wbcf_light_no_face = 0x7f0f0180;

  public static final int wbcf_low_light = 0x7f0f0181;

  public static final int wbcf_low_light_tips = 0x7f0f0182;

  public static final int wbcf_network_error = 0x7f0f0183;

  public static final int wbcf_network_fail = 0x7f0f0184;

  public static final int wbcf_no_close_eyes = 0x7f0f0185;

  public static final int wbcf_no_eyes = 0x7f0f0186;

  public static final int wbcf_no_face = 0x7f0f0187;

  public static final int wbcf_no_head_askew = 0x7f0f0188;

  public static final int wbcf_no_head_down = 0x7f0f0189;

  public static final int wbcf_no_head_side = 0x7f0f018a;

  public static final int wbcf_no_head_up = 0x7f0f018b;

  public static final int wbcf_no_mouth = 0x7f0f018c;

  public static final int wbcf_no_nose = 0x7f0f018d;

  public static final int wbcf_no_try = 0x7f0f018e;

  public static final int wbcf_open_camera_permission = 0x7f0f018f;

  public static final int wbcf_open_mouth = 0x7f0f0190;

  public static final int wbcf_out_box = 0x7f0f0191;

  public static final int wbcf_quit_verify = 0x7f0f0192;

  public static final int wbcf_request_fail = 0x7f0f0193;

  public static final int wbcf_shake_head = 0x7f0f0194;

  public static final int wbcf_sure = 0x7f0f0195;

  public static final int wbcf_tips = 0x7f0f0196;

  public static final int wbcf_tips_open_permission = 0x7f0f0197;

  public static final int wbcf_try_again = 0x7f0f0198;

  public static final int wbcf_verify = 0x7f0f0199;

  public static final int wbcf_verify_error = 0x7f0f019a;

  public static final int wbcf_verify_failed = 0x7f0f019b;

  public static final int wbcf_verify_success = 0x7f0f019c;

  public static final int wbcf_verify_tips_noface = 0x7f0f019d;

  public static final int wbcf_video_record_failed = 0x7f0f019e;

  /**
   * The last group runs contiguously from 0x7f0f01a3 to 0x7f0f01ad, 11 fields. It ends with the
   * highest string id in the class, after a skip over 0x7f0f019f through 0x7f0f01a2.
   */
  public static final int wechat_login_cancel = 0x7f0f01a3;

  public static final int wechat_login_deny = 0x7f0f01a4;

  public static final int wechat_login_success = 0x7f0f01a5;

  public static final int wechat_share_cancel = 0x7f0f01a6;

  public static final int wechat_share_friend = 0x7f0f01a7;

  public static final int wechat_share_friend_circle = 0x7f0f01a8;

  public static final int wechat_share_send_cancel = 0x7f0f01a9;

  public static final int wechat_share_send_deny = 0x7f0f01aa;

  public static final int wechat_share_send_success = 0x7f0f01ab;

  public static final int wechat_share_send_unknown = 0x7f0f01ac;

  public static final int wechat_share_send_unsupported = 0x7f0f01ad;

  static {
    // This block runs once, when the class is initialized, and it runs before any of these eight
    // fields can be read through the class. Each value fits exactly between its
    // literal-initialized neighbours. For example, 0x7f0f0065 through 0x7f0f0068 sit between
    // home_another_function at 0x7f0f0064 and home_function_prompt at 0x7f0f0069. Changing a value
    // here changes what callers see without recompiling them, unlike the literal fields.
    home_carry_out = 0x7f0f0065;
    home_come_back = 0x7f0f0066;
    home_course_comment = 0x7f0f0067;
    home_course_study = 0x7f0f0068;
    home_functions_lower_limit_prompt = 0x7f0f006b;
    home_functions_upper_limit_prompt = 0x7f0f006c;
    home_search_history = 0x7f0f0070;
    home_search_hot = 0x7f0f0071;
  }

  /**
   * The private constructor blocks instances, since the class only holds static constants.
   */
  private R$string() {}
}
