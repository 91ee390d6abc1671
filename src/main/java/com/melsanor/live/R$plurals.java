/*
 * Holds a single int plural-resource identifier in a non-instantiable class.
 */
package com.melsanor.live;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689474;

  private R$plurals() {
  }
}
