// Plain stand-in for the Google Mobile Ads SDK (not served under this name): a banner size in dp,
// width -1 = full width.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class d_2 {
  private final int width;
  private final int height;

  public d_2(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** Height in dp. */
  public int a() {
    return height;
  }

  /** Width in dp. */
  public int b() {
    return width;
  }

  /** Height in pixels. */
  public int a(Context context) {
    return toPx(context, height);
  }

  /** Width in pixels; the screen's width when full width. */
  public int b(Context context) {
    return c() ? context.getResources().getDisplayMetrics().widthPixels : toPx(context, width);
  }

  /** True when full width. */
  public boolean c() {
    return width == -1;
  }

  private static int toPx(Context context, int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
