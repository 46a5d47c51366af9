/*
 * Maps XML resource names to Android resource ids so code can load those files by name. The class
 * holds eight literal constants, 0x7f120000 through 0x7f120007 with no gaps, and cannot be
 * instantiated.
 */
package com.cytelor.life.home;

public final class R$xml {

  public static final int network_security_config = 0x7f120000;

  public static final int provider_paths = 0x7f120001;

  public static final int standalone_badge = 0x7f120002;

  public static final int standalone_badge_gravity_bottom_end = 0x7f120003;

  public static final int standalone_badge_gravity_bottom_start = 0x7f120004;

  public static final int standalone_badge_gravity_top_start = 0x7f120005;

  public static final int standalone_badge_offset = 0x7f120006;

  public static final int util_code_provider_paths = 0x7f120007;

  private R$xml() {}
}
