package com.mimetra.app;

import android.content.Context;

/**
 * Static access to the settings owned by the AppMetaContextBase singleton, so init must run first.
 */
public class SettingsManager {
  public static AppSettings getInstance(Context context) {
    return AppMetaContextBase.getInstance().getAppSettings();
  }
}
