package com.mimetra.config;

import android.content.Context;

import com.mimetra.app.SettingsManager;

/**
 * Platform capability checks derived from the app settings, usable once the app context is
 * initialized.
 */
public class PlatformInfo {
  /** The Amazon build has no social networks. */
  public static boolean isSocialSupported(Context context) {
    return !SettingsManager.getInstance(context).amazonVersion;
  }
}
