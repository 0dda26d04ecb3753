package com.mimetra.ad.adapter.impl.unity;

import android.content.Context;
import android.os.Build;

import com.mimetra.ad.adapter.VideoAdAdapter;

public class UnityAdapter implements VideoAdAdapter {
  private static UnityAdapter instance;

  /**
   * The context argument is not used. The single instance is created on the first call and
   * returned on every later call.
   */
  public static UnityAdapter getInstance(Context context) {
    if (instance == null) {
      instance = new UnityAdapter();
    }
    return instance;
  }

  @Override
  public boolean isAvailable() {
    // Requires API level 16 (JELLY_BEAN) or higher.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
  }
}
