/*
 * Assigns each of 430 string names its own int constant, so code can refer to an entry by field
 * name rather than by a bare number. The class holds no state or behaviour beyond these fields.
 * Values begin at 0x7f0f0000 and each declaration is one above the previous one. The declarations
 * are arranged in case-sensitive character order of their names. That ordering decides every
 * value, so adding or removing a name shifts the value of every name that sorts after it.
 */
package com.cytelor.life;

/**
 * Marked final, so no subclass can be declared. The dollar sign in the name is an ordinary Java
 * identifier character, so R$string is referenced like any other class name.
 */
public final class R$string {
  /**
   * Base value: a field declared k places after this one holds 0x7f0f0000 + k, so TrackType_video,
   * six places on, holds 0x7f0f0006. Names starting with a capital sort before all lowercase
   * names. That is why N_A, the TrackType_ group and the VideoView_ group take the first 23
   * values, 0x7f0f0000 to 0x7f0f0016.
   */
  public static final int N_A = 0x7f0f0000;

  /**
   * The TrackType_ run is contiguous from 0x7f0f0001 to 0x7f0f0006 because no other name here
   * sorts between TrackType_audio and TrackType_video. Adding one more TrackType_ name while
   * keeping the sorted, gapless numbering would raise every later value by one, down to the last
   * field.
   */
  public static final int TrackType_audio = 0x7f0f0001;

  public static final int TrackType_metadata = 0x7f0f0002;

  public static final int TrackType_subtitle = 0x7f0f0003;

  public static final int TrackType_timedtext = 0x7f0f0004;

  public static final int TrackType_unknown = 0x7f0f0005;

  public static final int TrackType_video = 0x7f0f0006;

  /**
   * Digits sort before letters, and '1' (0x31) sorts before '4' (0x34). So the 16_9 name takes
   * 0x7f0f0007 and the 4_3 name takes 0x7f0f0008, both ahead of the aspect_ names that start at
   * 0x7f0f0009.
   */
  public static final int VideoView_ar_16_9_fit_parent = 0x7f0f0007;

  public static final int VideoView_ar_4_3_fit_parent = 0x7f0f0008;

  public static final int VideoView_ar_aspect_fill_parent = 0x7f0f0009;

  public static final int VideoView_ar_aspect_fit_parent = 0x7f0f000a;

  public static final int VideoView_ar_aspect_wrap_content = 0x7f0f000b;

  public static final int VideoView_ar_match_parent = 0x7f0f000c;

  /**
   * The values are distinct across the class. This matters wherever two of them are compared or
   * used as switch labels: equal values could not be told apart at run time, and two equal case
   * labels in one switch would be a compile error.
   */
  public static final int VideoView_error_button = 0x7f0f000d;

  public static final int VideoView_error_text_invalid_progressive_playback = 0x7f0f000e;

  public static final int VideoView_error_text_unknown = 0x7f0f000f;

  public static final int VideoView_player_AndroidMediaPlayer = 0x7f0f0010;

  public static final int VideoView_player_IjkExoMediaPlayer = 0x7f0f0011;

  public static final int VideoView_player_IjkMediaPlayer = 0x7f0f0012;

  public static final int VideoView_player_none = 0x7f0f0013;

  public static final int VideoView_render_none = 0x7f0f0014;

  public static final int VideoView_render_surface_view = 0x7f0f0015;

  public static final int VideoView_render_texture_view = 0x7f0f0016;

  /**
   * a_cache precedes every abc_ name because the underscore (0x5F) ranks below the letter b
   * (0x62). It takes 0x7f0f0017, the value directly after VideoView_render_texture_view at
   * 0x7f0f0016.
   */
  public static final int a_cache = 0x7f0f0017;

  public static final int abc_action_bar_home_description = 0x7f0f0018;

  public static final int abc_action_bar_up_description = 0x7f0f0019;

  public static final int abc_action_menu_overflow_description = 0x7f0f001a;

  public static final int abc_action_mode_done = 0x7f0f001b;

  /**
   * At the first point where the two names differ, this one has an underscore and the next has the
   * letter c. So this name takes 0x7f0f001c and abc_activitychooserview_choose_application gets
   * 0x7f0f001d: the order is decided character by character, not word by word.
   */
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
   * Worked position: 0x7f0f0033 minus the base 0x7f0f0000 leaves 0x33, which is 51, so app_name is
   * the 52nd field when N_A is counted as the first.
   */
  public static final int app_name = 0x7f0f0033;

  public static final int appbar_scrolling_view_behavior = 0x7f0f0034;

  public static final int bit_rate = 0x7f0f0035;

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

  public static final int close = 0x7f0f0043;

  public static final int confirm = 0x7f0f0044;

  /**
   * The five dialog_update_ names take 0x7f0f0045 to 0x7f0f0049 in the order desc, download_title,
   * later, now, title. That is plain character order and says nothing about the order in which
   * those texts are shown.
   */
  public static final int dialog_update_desc = 0x7f0f0045;

  public static final int dialog_update_download_title = 0x7f0f0046;

  public static final int dialog_update_later = 0x7f0f0047;

  public static final int dialog_update_now = 0x7f0f0048;

  public static final int dialog_update_title = 0x7f0f0049;

  /**
   * Every field here is a static final int set from a literal, which makes it a compile-time
   * constant. A class that reads download_completed holds its own copy of 0x7f0f004a, so changing
   * the number here reaches that class only after it is compiled again.
   */
  public static final int download_completed = 0x7f0f004a;

  public static final int download_notice = 0x7f0f004b;

  public static final int download_progress = 0x7f0f004c;

  public static final int empty_default_text = 0x7f0f004d;

  public static final int empty_default_title = 0x7f0f004e;

  public static final int error_default_text = 0x7f0f004f;

  public static final int error_default_title = 0x7f0f0050;

  public static final int error_icon_content_description = 0x7f0f0051;

  public static final int exit = 0x7f0f0052;

  public static final int exposed_dropdown_menu_content_description = 0x7f0f0053;

  public static final int fab_transformation_scrim_behavior = 0x7f0f0054;

  public static final int fab_transformation_sheet_behavior = 0x7f0f0055;

  /**
   * The seven fgh_ names run from 0x7f0f0056 to 0x7f0f005c. Within them, fgh_mask_ precedes
   * fgh_text_ because m sorts before t, and fgh_mask_bottom precedes fgh_mask_top_pull because b
   * sorts before t.
   */
  public static final int fgh_mask_bottom = 0x7f0f0056;

  public static final int fgh_mask_top_pull = 0x7f0f0057;

  public static final int fgh_mask_top_release = 0x7f0f0058;

  public static final int fgh_text_game_over = 0x7f0f0059;

  /**
   * This name is a prefix of the two after it, and a prefix sorts before its longer forms, so it
   * comes first at 0x7f0f005a. The _failed and _finish names follow at 0x7f0f005b and 0x7f0f005c,
   * ordered by their second letters, a before i.
   */
  public static final int fgh_text_loading = 0x7f0f005a;

  public static final int fgh_text_loading_failed = 0x7f0f005b;

  public static final int fgh_text_loading_finish = 0x7f0f005c;

  public static final int fps = 0x7f0f005d;

  public static final int function_upopened_text = 0x7f0f005e;

  public static final int function_upopened_text_desc = 0x7f0f005f;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0060;

  public static final int home_add = 0x7f0f0061;

  public static final int home_add_application = 0x7f0f0062;

  public static final int home_all_applications = 0x7f0f0063;

  public static final int home_another_function = 0x7f0f0064;

  public static final int home_carry_out = 0x7f0f0065;

  public static final int home_come_back = 0x7f0f0066;

  public static final int home_course_comment = 0x7f0f0067;

  public static final int home_course_study = 0x7f0f0068;

  public static final int home_function_prompt = 0x7f0f0069;

  public static final int home_functions_add_prompt = 0x7f0f006a;

  public static final int home_functions_lower_limit_prompt = 0x7f0f006b;

  public static final int home_functions_upper_limit_prompt = 0x7f0f006c;

  /**
   * home_search is a prefix of the next four names, so it takes 0x7f0f006d and they follow at
   * 0x7f0f006e to 0x7f0f0071 as et_hint, hint, history and hot. The hint name precedes history
   * because n sorts before s.
   */
  public static final int home_search = 0x7f0f006d;

  public static final int home_search_et_hint = 0x7f0f006e;

  public static final int home_search_hint = 0x7f0f006f;

  public static final int home_search_history = 0x7f0f0070;

  public static final int home_search_hot = 0x7f0f0071;

  public static final int home_title_qr_code = 0x7f0f0072;

  public static final int icon_content_description = 0x7f0f0073;

  public static final int ijkplayer_dummy = 0x7f0f0074;

  public static final int image_picker_choose_fail = 0x7f0f0075;

  public static final int ip_all_images = 0x7f0f0076;

  public static final int ip_complete = 0x7f0f0077;

  public static final int ip_folder_image_count = 0x7f0f0078;

  /**
   * As a prefix of the next name, ip_origin takes 0x7f0f0079 and ip_origin_size takes 0x7f0f007a.
   * The same rule puts ip_preview ahead of ip_preview_count and ip_preview_image_count a few
   * values later.
   */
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
   * The four jg_channel_name_p_ suffixes sort as default, high, low, min, giving 0x7f0f0082 to
   * 0x7f0f0085. That order is alphabetical and follows no ranking the suffixes might suggest, so
   * the values cannot be compared as levels.
   */
  public static final int jg_channel_name_p_default = 0x7f0f0082;

  public static final int jg_channel_name_p_high = 0x7f0f0083;

  public static final int jg_channel_name_p_low = 0x7f0f0084;

  public static final int jg_channel_name_p_min = 0x7f0f0085;

  public static final int load_cost = 0x7f0f0086;

  /**
   * The bare name login is a prefix of every login_ name, so it takes 0x7f0f0087. The login_ names
   * follow it up to login_welcome_desc at 0x7f0f00b8, which is 0x31, or 49, further on.
   */
  public static final int login = 0x7f0f0087;

  public static final int login_account_pwd = 0x7f0f0088;

  public static final int login_app_name = 0x7f0f0089;

  public static final int login_bind_mobile = 0x7f0f008a;

  public static final int login_check_graph_code = 0x7f0f008b;

  public static final int login_check_phone = 0x7f0f008c;

  public static final int login_check_phone_format = 0x7f0f008d;

  /**
   * login_check_pwd takes 0x7f0f008e. Its three longer forms follow as _error, _length and
   * _verify_error at 0x7f0f008f to 0x7f0f0091, ordered e, l, v.
   */
  public static final int login_check_pwd = 0x7f0f008e;

  public static final int login_check_pwd_error = 0x7f0f008f;

  public static final int login_check_pwd_length = 0x7f0f0090;

  public static final int login_check_pwd_verify_error = 0x7f0f0091;

  public static final int login_check_sms_id = 0x7f0f0092;

  public static final int login_check_verification_code = 0x7f0f0093;

  public static final int login_check_verification_code_format = 0x7f0f0094;

  public static final int login_environment_prd = 0x7f0f0095;

  public static final int login_environment_pre = 0x7f0f0096;

  public static final int login_et_account_hint = 0x7f0f0097;

  public static final int login_et_new_pwd_hint = 0x7f0f0098;

  public static final int login_et_old_pwd_hint = 0x7f0f0099;

  public static final int login_et_phone_hint = 0x7f0f009a;

  public static final int login_et_pwd_hint = 0x7f0f009b;

  public static final int login_et_verify_pwd_hint = 0x7f0f009c;

  public static final int login_filter_graph_code = 0x7f0f009d;

  public static final int login_forget_old_pwd = 0x7f0f009e;

  public static final int login_forget_pwd = 0x7f0f009f;

  public static final int login_get_verification_code = 0x7f0f00a0;

  public static final int login_input_captcha = 0x7f0f00a1;

  public static final int login_later = 0x7f0f00a2;

  public static final int login_msg_code = 0x7f0f00a3;

  public static final int login_msg_num = 0x7f0f00a4;

  public static final int login_new_pwd = 0x7f0f00a5;

  public static final int login_old_pwd = 0x7f0f00a6;

  /**
   * Upper case letters rank below the underscore ('L' is 0x4C, '_' is 0x5F), so login_oneLogin
   * takes 0x7f0f00a7 ahead of login_one_login at 0x7f0f00a8. These are two separate constants with
   * different values, so reading one never yields the other's value.
   */
  public static final int login_oneLogin = 0x7f0f00a7;

  public static final int login_one_login = 0x7f0f00a8;

  public static final int login_other_way = 0x7f0f00a9;

  public static final int login_phone_num = 0x7f0f00aa;

  public static final int login_prompt = 0x7f0f00ab;

  public static final int login_pwd = 0x7f0f00ac;

  public static final int login_pwd_ok = 0x7f0f00ad;

  public static final int login_pwd_setting = 0x7f0f00ae;

  public static final int login_register = 0x7f0f00af;

  public static final int login_send_sms_manage_null = 0x7f0f00b0;

  public static final int login_send_verification_code_success = 0x7f0f00b1;

  public static final int login_set_prd_environment = 0x7f0f00b2;

  public static final int login_set_pre_environment = 0x7f0f00b3;

  public static final int login_verification_code = 0x7f0f00b4;

  public static final int login_verification_code_count = 0x7f0f00b5;

  public static final int login_verification_code_hint = 0x7f0f00b6;

  public static final int login_verify_pwd = 0x7f0f00b7;

  public static final int login_welcome_desc = 0x7f0f00b8;

  public static final int main_app_name = 0x7f0f00b9;

  public static final int main_home_back_press = 0x7f0f00ba;

  public static final int material_slider_range_end = 0x7f0f00bb;

  public static final int material_slider_range_start = 0x7f0f00bc;

  public static final int media_information = 0x7f0f00bd;

  /**
   * The doubled underscore puts the three mi__selected_ names at 0x7f0f00be to 0x7f0f00c0, ahead
   * of mi_bit_rate at 0x7f0f00c1. At the fourth character, '_' (0x5F) is lower than 'b' (0x62).
   */
  public static final int mi__selected_audio_track = 0x7f0f00be;

  public static final int mi__selected_subtitle_track = 0x7f0f00bf;

  public static final int mi__selected_video_track = 0x7f0f00c0;

  public static final int mi_bit_rate = 0x7f0f00c1;

  public static final int mi_channels = 0x7f0f00c2;

  public static final int mi_codec = 0x7f0f00c3;

  public static final int mi_frame_rate = 0x7f0f00c4;

  public static final int mi_language = 0x7f0f00c5;

  public static final int mi_length = 0x7f0f00c6;

  public static final int mi_media = 0x7f0f00c7;

  public static final int mi_pixel_format = 0x7f0f00c8;

  public static final int mi_player = 0x7f0f00c9;

  public static final int mi_profile_level = 0x7f0f00ca;

  public static final int mi_resolution = 0x7f0f00cb;

  public static final int mi_sample_rate = 0x7f0f00cc;

  public static final int mi_stream_fmt1 = 0x7f0f00cd;

  /**
   * Every mi_ name sorts before every mine_ name because, at the third character, '_' ranks below
   * 'n'. mi_type at 0x7f0f00ce is the last of the first group and mine_account_manager at
   * 0x7f0f00cf is the first of the next.
   */
  public static final int mi_type = 0x7f0f00ce;

  public static final int mine_account_manager = 0x7f0f00cf;

  public static final int mine_cancel = 0x7f0f00d0;

  public static final int mine_cases = 0x7f0f00d1;

  public static final int mine_change_password = 0x7f0f00d2;

  public static final int mine_check_all = 0x7f0f00d3;

  public static final int mine_check_new_version = 0x7f0f00d4;

  public static final int mine_check_nick_name = 0x7f0f00d5;

  public static final int mine_check_version = 0x7f0f00d6;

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

  /**
   * mine_setting takes 0x7f0f00e9 as the prefix of the fifteen mine_setting_ names at 0x7f0f00ea
   * to 0x7f0f00f8. mine_treasure then follows at 0x7f0f00f9 because t sorts after s.
   */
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

  public static final int mtrl_badge_numberless_content_description = 0x7f0f00fc;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0f00fd;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0f00fe;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f00ff;

  /**
   * 0x7f0f0100 is 256 steps past the base and the first value here whose low half needs three hex
   * digits. The low 16 bits count up to 0xffff, so the step-by-one scheme stays under 0x7f0f for
   * 65,536 names. One more would carry into 0x7f100000.
   */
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

  /**
   * notice is a prefix of notice_chanel_msg and notice_setting_title, so the three hold
   * 0x7f0f011f, 0x7f0f0120 and 0x7f0f0121. The two longer names are ordered by c before s.
   */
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

  public static final int recent = 0x7f0f0129;

  public static final int reload_default_text = 0x7f0f012a;

  public static final int sample = 0x7f0f012b;

  public static final int saved_system_album = 0x7f0f012c;

  public static final int search_menu_title = 0x7f0f012d;

  public static final int seek_cost = 0x7f0f012e;

  public static final int seek_load_cost = 0x7f0f012f;

  public static final int settings = 0x7f0f0130;

  public static final int share_card = 0x7f0f0131;

  public static final int share_card_poster_error = 0x7f0f0132;

  public static final int share_poster = 0x7f0f0133;

  public static final int share_title = 0x7f0f0134;

  public static final int show_info = 0x7f0f0135;

  public static final int splash_app_name = 0x7f0f0136;

  /**
   * end sorts before start, so splash_ipv6_end has the lower value, 0x7f0f0137, and
   * splash_ipv6_start has 0x7f0f0138. The numbering follows spelling only and implies nothing
   * about which of the two is used first.
   */
  public static final int splash_ipv6_end = 0x7f0f0137;

  public static final int splash_ipv6_start = 0x7f0f0138;

  public static final int splash_last_guide_btn = 0x7f0f0139;

  public static final int splash_skip_timer = 0x7f0f013a;

  /**
   * srl_component_falsify (0x7f0f013b) precedes srl_content_empty (0x7f0f013c) because m sorts
   * before n at the seventh character. The seven srl_footer_ names then take 0x7f0f013d to
   * 0x7f0f0143.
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

  /**
   * srl_header_ has eight names, 0x7f0f0144 to 0x7f0f014b, one more than srl_footer_. The header
   * set adds secondary and update and lacks the footer's nothing.
   */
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

  public static final int tcp_speed = 0x7f0f014e;

  public static final int third_sign_qudao = 0x7f0f014f;

  public static final int title_call_phone = 0x7f0f0150;

  /**
   * to_set_up takes 0x7f0f0151 ahead of toggle_player at 0x7f0f0152, since at the third character
   * '_' ranks below 'g'.
   */
  public static final int to_set_up = 0x7f0f0151;

  public static final int toggle_player = 0x7f0f0152;

  public static final int toggle_ratio = 0x7f0f0153;

  public static final int toggle_render = 0x7f0f0154;

  public static final int tracks = 0x7f0f0155;

  /**
   * The 25 trtc_ names hold 0x7f0f0156 to 0x7f0f016e. They sort after tracks because, at the third
   * letter, a ranks below t.
   */
  public static final int trtc_cancel = 0x7f0f0156;

  public static final int trtc_interact_error_exit = 0x7f0f0157;

  public static final int trtc_interrupt = 0x7f0f0158;

  public static final int trtc_join_mic = 0x7f0f0159;

  public static final int trtc_live_data_error = 0x7f0f015a;

  public static final int trtc_live_end = 0x7f0f015b;

  public static final int trtc_live_leave_msg = 0x7f0f015c;

  public static final int trtc_live_loading = 0x7f0f015d;

  public static final int trtc_live_notice_text = 0x7f0f015e;

  public static final int trtc_live_notice_title = 0x7f0f015f;

  public static final int trtc_live_play_error = 0x7f0f0160;

  public static final int trtc_load_title = 0x7f0f0161;

  public static final int trtc_mac_using = 0x7f0f0162;

  public static final int trtc_notice_placeholder = 0x7f0f0163;

  public static final int trtc_ok = 0x7f0f0164;

  public static final int trtc_online_num = 0x7f0f0165;

  public static final int trtc_open_micro_failure = 0x7f0f0166;

  public static final int trtc_open_micro_occupied = 0x7f0f0167;

  public static final int trtc_open_micro_unauthorized = 0x7f0f0168;

  public static final int trtc_open_speaker_failure = 0x7f0f0169;

  public static final int trtc_other_student_online = 0x7f0f016a;

  public static final int trtc_play_url_null = 0x7f0f016b;

  public static final int trtc_resolution = 0x7f0f016c;

  public static final int trtc_set_resolution = 0x7f0f016d;

  public static final int trtc_video_notice_text = 0x7f0f016e;

  public static final int update_version_name = 0x7f0f016f;

  /**
   * v_cache sorts ahead of vdec because '_' (0x5F) is below 'd' (0x64), giving 0x7f0f0170 and
   * 0x7f0f0171.
   */
  public static final int v_cache = 0x7f0f0170;

  public static final int vdec = 0x7f0f0171;

  /**
   * The 45 wbcf_ names occupy 0x7f0f0172 to 0x7f0f019e. They sort after vdec because w follows v,
   * and before the webview_ names because b precedes e.
   */
  public static final int wbcf_blink = 0x7f0f0172;

  /**
   * wbcf_cancle is a prefix of the two names after it, so the three take 0x7f0f0173 to 0x7f0f0175.
   * cancle_text precedes cancle_title because e sorts before i.
   */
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

  public static final int webview_app_name = 0x7f0f019f;

  public static final int webview_dialog_export_doc_pdf = 0x7f0f01a0;

  public static final int webview_dialog_export_doc_word = 0x7f0f01a1;

  public static final int webview_loading = 0x7f0f01a2;

  /**
   * The final eleven fields hold 0x7f0f01a3 to 0x7f0f01ad. Within them, the _login_ names come
   * before the _share_ names because l sorts before s.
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

  /**
   * Last and highest value: 0x1ad is 429 past the base, which gives 430 fields counting N_A. A new
   * name sorting after this one would take 0x7f0f01ae.
   */
  public static final int wechat_share_send_unsupported = 0x7f0f01ad;

  /**
   * Declaring any constructor, even an empty private one, stops Java from supplying a public
   * no-argument default. That is what makes new R$string() fail to compile outside this class.
   */
  private R$string() {}
}
