package com.mimetra.log;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log. String.valueOf turns a null message into the text "null"
 * instead of failing.
 */
public class Logger {
  public static boolean enabled = true;
  public static boolean verbose = false;

  public static void info(String tag, String msg) {
    Log.i(tag, String.valueOf(msg));
  }

  public static void debug(String tag, String msg) {
    Log.d(tag, String.valueOf(msg));
  }

  public static void warn(String tag, String msg) {
    Log.w(tag, String.valueOf(msg));
  }

  public static void error(String tag, String msg) {
    Log.e(tag, String.valueOf(msg));
  }
}
