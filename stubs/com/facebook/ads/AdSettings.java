// Plain stand-in for the Facebook Audience Network SDK (not served here): app-wide ad settings.
package com.facebook.ads;

public class AdSettings {
  public static boolean childDirected;

  public static void setIsChildDirected(boolean isChildDirected) {
    childDirected = isChildDirected;
  }
}
