/*
 * Reads ad ids from server parameters or from app string resources looked up by name. It also
 * throttles ad requests per tag, keeping the last request time of each tag in the private
 * ad_requests preferences.
 */
package com.mimetra.ad;

import android.content.Context;
import android.content.SharedPreferences;

public class AdHelper {
  /** The least time between two requests of one tag. */
  private static final long REQUEST_INTERVAL_MS = 30000L;

  /** The trimmed server parameter, or null when it is null or blank. */
  public static String getAdIdFromParams(String serverParameter) {
    if (serverParameter == null || serverParameter.trim().isEmpty()) {
      return null;
    }
    return serverParameter.trim();
  }

  /**
   * getIdentifier returns 0 when the resource is absent, and getString then throws
   * Resources.NotFoundException.
   */
  public static String getDefaultAdId(Context context) {
    return context.getString(context.getResources().getIdentifier("facebook_ad_id", "string", context.getPackageName()));
  }

  public static void recordRequest(Context context, String tag) {
    // Call this after each request so that canRequest measures from it; apply() writes in the
    // background.
    prefs(context).edit().putLong(tag, System.currentTimeMillis()).apply();
  }

  public static boolean canRequest(Context context, String tag) {
    // A tag never recorded reads 0, so its first request is allowed. For example, a tag recorded
    // at 100000 ms is allowed again from 130000 ms.
    long last = prefs(context).getLong(tag, 0L);
    return System.currentTimeMillis() - last >= REQUEST_INTERVAL_MS;
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("ad_requests", Context.MODE_PRIVATE);
  }
}
