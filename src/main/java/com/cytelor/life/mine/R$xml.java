/*
 * Holds int identifiers for XML resources, all under the prefix 0x7f12, with entry indices 0, 1
 * and 7.
 */
package com.cytelor.life.mine;

public final class R$xml {
  public static final int network_security_config = 0x7f120000;

  public static final int provider_paths = 0x7f120001;

  public static final int util_code_provider_paths = 0x7f120007;

  private R$xml() {
  }
}
