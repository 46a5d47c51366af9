/*
 * Lists identifiers for raw resources as int constants that share the prefix 0x7f0e, with entries
 * 0x0000 through 0x0008 in order, looked up through platform resource calls.
 */
package com.cytelor.life.mine;

public final class R$raw {
  public static final int beauty = 0x7f0e0000;

  public static final int beep = 0x7f0e0001;

  public static final int claim = 0x7f0e0002;

  public static final int claim1 = 0x7f0e0003;

  public static final int wbcf_blinking = 0x7f0e0004;

  public static final int wbcf_good = 0x7f0e0005;

  public static final int wbcf_keep_face_in = 0x7f0e0006;

  public static final int wbcf_open_mouth = 0x7f0e0007;

  public static final int wbcf_shake_head = 0x7f0e0008;

  private R$raw() {
  }
}
