/*
 * Exposes one XML resource identifier as a static integer constant.
 */
package com.calvatra.zxing;

public final class R$xml {
  /**
   * The private constructor stops this holder from being instantiated.
   */
  private R$xml() {}

  public static final int util_code_provider_paths = 0x7f120007;
}
