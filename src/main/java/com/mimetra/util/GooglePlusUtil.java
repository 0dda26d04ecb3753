package com.mimetra.util;

import android.content.Context;

/**
 * Reads a saved boolean flag from private preferences; it is false when never written.
 */
public class GooglePlusUtil {
  public static boolean hasPlusOned(Context context) {
    return context.getSharedPreferences("google_plus", Context.MODE_PRIVATE).getBoolean("plus_oned", false);
  }
}
