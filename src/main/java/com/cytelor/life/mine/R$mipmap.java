/*
 * Holds integer identifiers for mipmap image resources, one public static final int per image,
 * inside a final class that cannot be instantiated. Callers pass these ints to the Android
 * platform's resource lookup and never handle the images through this class, so the class keeps no
 * state and needs no call order. Each value follows the platform's packed resource ID layout: one
 * package byte, one type byte, then a 16-bit entry index. Every constant here starts with 0x7f0c,
 * so all of them sit under one resource type.
 */
package com.cytelor.life.mine;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it.
 * If a number here changes, callers that were already compiled keep the old value until they are
 * rebuilt.
 */
public final class R$mipmap {
  /**
   * Worked split of the first value: 0x7f0c0000 is package 0x7f, type 0x0c and entry 0x0000.
   */
  public static final int checkbox_checked = 0x7f0c0000;

  public static final int checkbox_normal = 0x7f0c0001;

  public static final int common_icon_arrow = 0x7f0c0002;

  public static final int common_icon_arrow_back_white = 0x7f0c0003;

  public static final int common_icon_close = 0x7f0c0004;

  public static final int common_icon_close_black = 0x7f0c0005;

  public static final int common_icon_eye_closed = 0x7f0c0006;

  public static final int common_icon_eye_opened = 0x7f0c0007;

  public static final int common_icon_message = 0x7f0c0008;

  public static final int common_icon_more = 0x7f0c0009;

  public static final int common_icon_portrait_default = 0x7f0c000a;

  public static final int common_icon_scan = 0x7f0c000b;

  public static final int common_icon_search = 0x7f0c000c;

  public static final int common_icon_share = 0x7f0c000d;

  public static final int common_icon_tingtong = 0x7f0c000e;

  public static final int common_img_empty = 0x7f0c000f;

  public static final int common_img_error = 0x7f0c0010;

  public static final int common_img_function_unopened = 0x7f0c0011;

  public static final int common_tool_bar_icon_back = 0x7f0c0012;

  public static final int dialog_update_top_bg = 0x7f0c0013;

  public static final int grid_camera = 0x7f0c0014;

  /**
   * The entry index jumps here, from 0x0014 on grid_camera to 0x0024. Indices are therefore not
   * consecutive across the class, and one identifier can never be computed by adding an offset to
   * another.
   */
  public static final int ic_arrow_back_white = 0x7f0c0024;

  public static final int ic_launcher = 0x7f0c0025;

  public static final int icon_skeleton_home = 0x7f0c002c;

  public static final int icon_skeleton_mine = 0x7f0c002d;

  public static final int icon_skeleton_product = 0x7f0c002e;

  public static final int img_default = 0x7f0c002f;

  /**
   * loading_1 to loading_8 take consecutive indices 0x0030 through 0x0037, so loading_1 is
   * 0x7f0c0030 and loading_8 is 0x7f0c0037. This ordering holds only for the values as they stand.
   */
  public static final int loading_1 = 0x7f0c0030;

  public static final int loading_2 = 0x7f0c0031;

  public static final int loading_3 = 0x7f0c0032;

  public static final int loading_4 = 0x7f0c0033;

  public static final int loading_5 = 0x7f0c0034;

  public static final int loading_6 = 0x7f0c0035;

  public static final int loading_7 = 0x7f0c0036;

  public static final int loading_8 = 0x7f0c0037;

  public static final int loading_progress = 0x7f0c0038;

  public static final int mine_bg_red = 0x7f0c0048;

  public static final int mine_clear_unread_msg = 0x7f0c0049;

  public static final int mine_fragment_icon_setting = 0x7f0c004a;

  public static final int mine_fragment_icon_user_type = 0x7f0c004b;

  public static final int mine_fragment_img_header_bg = 0x7f0c004c;

  public static final int mine_girl = 0x7f0c004d;

  public static final int mine_icon_arrow = 0x7f0c004e;

  public static final int mine_icon_black_services = 0x7f0c004f;

  public static final int mine_icon_black_set = 0x7f0c0050;

  public static final int mine_icon_cases_num = 0x7f0c0051;

  public static final int mine_icon_letter = 0x7f0c0052;

  public static final int mine_icon_msg_empty = 0x7f0c0053;

  public static final int mine_icon_premium = 0x7f0c0054;

  public static final int mine_icon_right = 0x7f0c0055;

  public static final int mine_icon_services = 0x7f0c0056;

  public static final int mine_icon_set = 0x7f0c0057;

  public static final int mine_icon_studio = 0x7f0c0058;

  public static final int mine_icon_total_income = 0x7f0c0059;

  public static final int mine_icon_treasure_eye_hide = 0x7f0c005a;

  public static final int mine_icon_treasure_eye_show = 0x7f0c005b;

  public static final int mine_integral = 0x7f0c005c;

  public static final int mine_male = 0x7f0c005d;

  public static final int mine_msg_check = 0x7f0c005e;

  public static final int mine_msg_close = 0x7f0c005f;

  public static final int mine_msg_open = 0x7f0c0060;

  public static final int mine_msg_uncheck = 0x7f0c0061;

  public static final int msg_icon = 0x7f0c0062;

  /**
   * refresh_header1 through refresh_header9 run from 0x7f0c0063 to 0x7f0c006b in steps of one.
   */
  public static final int refresh_header1 = 0x7f0c0063;

  public static final int refresh_header2 = 0x7f0c0064;

  public static final int refresh_header3 = 0x7f0c0065;

  public static final int refresh_header4 = 0x7f0c0066;

  public static final int refresh_header5 = 0x7f0c0067;

  public static final int refresh_header6 = 0x7f0c0068;

  public static final int refresh_header7 = 0x7f0c0069;

  public static final int refresh_header8 = 0x7f0c006a;

  public static final int refresh_header9 = 0x7f0c006b;

  public static final int share_card = 0x7f0c006c;

  public static final int share_download = 0x7f0c006d;

  public static final int share_friend = 0x7f0c006e;

  public static final int share_friend_circle = 0x7f0c006f;

  public static final int share_poster = 0x7f0c0070;

  /**
   * The index jumps again after share_poster, from 0x0070 to 0x007a, and once more before
   * wbcf_back at 0x0096.
   */
  public static final int text_indicator = 0x7f0c007a;

  public static final int wbcf_back = 0x7f0c0096;

  public static final int wbcf_change_camera_facing = 0x7f0c0097;

  public static final int wbcf_protocal_black = 0x7f0c0098;

  public static final int wbcf_protocal_white = 0x7f0c0099;

  public static final int wbcf_protocol_checked = 0x7f0c009a;

  public static final int wbcf_protocol_uncheck = 0x7f0c009b;

  public static final int wbcf_verify_fail = 0x7f0c009c;

  public static final int wbcf_verify_fail_white = 0x7f0c009d;

  public static final int wbcf_verify_success = 0x7f0c009e;

  public static final int wbcf_verify_success_white = 0x7f0c009f;

  public static final int wechat_share_friend = 0x7f0c00a2;

  public static final int wechat_share_friend_circle = 0x7f0c00a3;

  /**
   * With only a private constructor, the class acts purely as a namespace for its constants, and
   * no code outside it can create an instance.
   */
  private R$mipmap() {
  }
}
