/*
 * Maps each named string resource to an int identifier, one public static final int per string,
 * inside a final class that cannot be instantiated. Callers hand these identifiers to the Android
 * platform's resource lookup to obtain the text. The class holds no text itself and keeps no
 * state. Every value carries the prefix 0x7f0f, meaning package byte 0x7f and type byte 0x0f under
 * the platform's packed ID layout, and the low 16 bits give the entry index. Indices rise from the
 * first constant to the last but leave gaps, so each identifier is meaningful only as a whole
 * value.
 */
package com.cytelor.life.mine;

/**
 * All fields are constant expressions, so Java copies their values into every class that reads
 * them at compile time and also allows them as switch case labels. After a value changes here,
 * callers keep the old number until they are recompiled.
 */
public final class R$string {
  /**
   * The lowest index in this class is 0x0018, not zero: 0x7f0f0018 splits into package 0x7f, type
   * 0x0f and entry 24.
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

  public static final int app_name = 0x7f0f0033;

  /**
   * The index skips from 0x0033 on app_name to 0x0037 here. This is one of several gaps, so
   * stepping up or down by one from a constant does not reliably reach its neighbour.
   */
  public static final int call_phone = 0x7f0f0037;

  public static final int camera_permission = 0x7f0f0038;

  public static final int camera_storage_permission = 0x7f0f0039;

  /**
   * cancel (0x7f0f003a) and mine_cancel (0x7f0f00d0) are distinct entries. A lookup with one never
   * yields the resource behind the other, whatever text each holds.
   */
  public static final int cancel = 0x7f0f003a;

  public static final int claim_ca_content_adult = 0x7f0f003f;

  public static final int claim_ca_content_teenager = 0x7f0f0040;

  public static final int claim_ca_tips = 0x7f0f0041;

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

  /**
   * The fgh_ constants run from 0x0056 to 0x005c, seven consecutive entries that follow a gap
   * after 0x0050.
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

  /**
   * image_picker_choose_fail at 0x0075 opens a run of twelve consecutive entries that ends with
   * ip_select_limit at 0x0080.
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

  /**
   * The widest gap in this class opens here, from 0x0080 on ip_select_limit to 0x00cf, that is
   * from entry 128 to entry 207.
   */
  public static final int mine_account_manager = 0x7f0f00cf;

  public static final int mine_cancel = 0x7f0f00d0;

  public static final int mine_cases = 0x7f0f00d1;

  public static final int mine_change_password = 0x7f0f00d2;

  public static final int mine_check_all = 0x7f0f00d3;

  public static final int mine_check_new_version = 0x7f0f00d4;

  public static final int mine_check_nick_name = 0x7f0f00d5;

  public static final int mine_check_version = 0x7f0f00d6;

  /**
   * The name mine_clear_unread_msg also appears in R$mipmap as 0x7f0c0049. The two differ in the
   * type byte, 0x0f here against 0x0c there, so the string and the image are separate resources
   * and neither constant can stand in for the other.
   */
  public static final int mine_clear_unread_msg = 0x7f0f00d7;

  public static final int mine_current_version = 0x7f0f00d8;

  public static final int mine_delete = 0x7f0f00d9;

  public static final int mine_edit = 0x7f0f00da;

  public static final int mine_fieldwork = 0x7f0f00db;

  public static final int mine_head_portrait = 0x7f0f00dc;

  public static final int mine_job_number = 0x7f0f00dd;

  public static final int mine_loading_error = 0x7f0f00de;

  public static final int mine_login_done = 0x7f0f00df;

  public static final int mine_logout = 0x7f0f00e0;

  public static final int mine_logout_notice = 0x7f0f00e1;

  public static final int mine_logout_tip = 0x7f0f00e2;

  public static final int mine_module_name = 0x7f0f00e3;

  public static final int mine_month_income = 0x7f0f00e4;

  public static final int mine_nickname = 0x7f0f00e5;

  public static final int mine_null_value = 0x7f0f00e6;

  public static final int mine_premium = 0x7f0f00e7;

  public static final int mine_qr_code = 0x7f0f00e8;

  public static final int mine_setting = 0x7f0f00e9;

  public static final int mine_setting_about_dingcheng = 0x7f0f00ea;

  public static final int mine_setting_app_version = 0x7f0f00eb;

  public static final int mine_setting_change_password_confirm = 0x7f0f00ec;

  public static final int mine_setting_clear_cache = 0x7f0f00ed;

  public static final int mine_setting_confirm_pwd = 0x7f0f00ee;

  public static final int mine_setting_confirm_pwd_empty_hint = 0x7f0f00ef;

  public static final int mine_setting_confirm_pwd_notice = 0x7f0f00f0;

  public static final int mine_setting_logout = 0x7f0f00f1;

  public static final int mine_setting_modify_password = 0x7f0f00f2;

  public static final int mine_setting_new_pwd = 0x7f0f00f3;

  public static final int mine_setting_new_pwd_hint = 0x7f0f00f4;

  public static final int mine_setting_new_pwd_notice = 0x7f0f00f5;

  public static final int mine_setting_original_pwd = 0x7f0f00f6;

  public static final int mine_setting_original_pwd_hint = 0x7f0f00f7;

  public static final int mine_setting_score_app = 0x7f0f00f8;

  public static final int mine_treasure = 0x7f0f00f9;

  public static final int mine_user_info_title = 0x7f0f00fa;

  public static final int mine_welcome = 0x7f0f00fb;

  /**
   * notice begins a short run from 0x011f through 0x0122, and phone_permission at 0x0128 follows
   * after another gap.
   */
  public static final int notice = 0x7f0f011f;

  public static final int notice_chanel_msg = 0x7f0f0120;

  public static final int notice_setting_title = 0x7f0f0121;

  public static final int one_click_sharing = 0x7f0f0122;

  public static final int phone_permission = 0x7f0f0128;

  public static final int reload_default_text = 0x7f0f012a;

  public static final int saved_system_album = 0x7f0f012c;

  public static final int search_menu_title = 0x7f0f012d;

  /**
   * share_card here is 0x7f0f0131, while the mipmap of the same name is 0x7f0c006c; share_poster
   * likewise pairs 0x7f0f0133 with 0x7f0c0070. Each class's constant must go to the lookup for its
   * own resource type.
   */
  public static final int share_card = 0x7f0f0131;

  public static final int share_card_poster_error = 0x7f0f0132;

  public static final int share_poster = 0x7f0f0133;

  public static final int share_title = 0x7f0f0134;

  /**
   * The srl_ constants, from 0x7f0f013b to 0x7f0f014b, fill seventeen consecutive indices with no
   * gap among them.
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
   * A gap precedes this entry: to_set_up sits at 0x0151 and update_version_name at 0x016f, 30
   * indices further on.
   */
  public static final int update_version_name = 0x7f0f016f;

  public static final int wbcf_blink = 0x7f0f0172;

  public static final int wbcf_cancle = 0x7f0f0173;

  public static final int wbcf_cancle_text = 0x7f0f0174;

  public static final int wbcf_cancle_title = 0x7f0f0175;

  public static final int wbcf_complete_verify = 0x7f0f0176;

  public static final int wbcf_error_msg = 0x7f0f0177;

  public static final int wbcf_go_set = 0x7f0f0178;

  public static final int wbcf_high_light = 0x7f0f0179;

  public static final int wbcf_in_verify = 0x7f0f017a;

  /**
   * wbcf_keep_face_in exists both here, as 0x7f0f017b, and in R$raw, as 0x7f0e0006. The same holds
   * for wbcf_open_mouth (0x7f0f0190 against 0x7f0e0007) and wbcf_shake_head (0x7f0f0194 against
   * 0x7f0e0008). A reference to one of these names must be qualified with the class for the
   * resource type it needs.
   */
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

  /**
   * wbcf_verify_success also names a mipmap at 0x7f0c009e, which is a different resource from this
   * string at 0x7f0f019c.
   */
  public static final int wbcf_verify_success = 0x7f0f019c;

  public static final int wbcf_verify_tips_noface = 0x7f0f019d;

  public static final int wbcf_video_record_failed = 0x7f0f019e;

  /**
   * The wechat_ block starts after a gap, at entry 0x01a3 against 0x019e for
   * wbcf_video_record_failed, and runs consecutively to 0x01ad, eleven entries in all.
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

  /**
   * With only a private constructor, the class acts as a holder of constants, and no code outside
   * it can create an instance.
   */
  private R$string() {
  }
}
