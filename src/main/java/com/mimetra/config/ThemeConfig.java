package com.mimetra.config;

import android.content.Context;

/**
 * Reads theme switches from boolean resources looked up by name in the app's own package.
 */
public class ThemeConfig {
  public static boolean isBrownTheme(Context context) {
    return getBool(context, "brown_theme");
  }

  public static boolean isNoShadowTheme(Context context) {
    return getBool(context, "no_shadow_theme");
  }

  /**
   * getIdentifier returns 0 for a missing name and getBoolean then throws, so every queried bool
   * must exist.
   */
  private static boolean getBool(Context context, String name) {
    return context.getResources().getBoolean(context.getResources().getIdentifier(name, "bool", context.getPackageName()));
  }
}
