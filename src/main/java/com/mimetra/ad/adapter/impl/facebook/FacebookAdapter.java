/*
 * Provides the Facebook network's adapter object. getInstance creates it lazily, and the create
 * methods wrap a context and AdConfig in an interstitial or rewarded-video ad object. isSupported
 * checks the device's API level and gates init.
 */
package com.mimetra.ad.adapter.impl.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.mimetra.ad.adapter.AdNetworkAdapter;
import com.mimetra.ad.base.AdInstance;
import com.mimetra.ad.config.AdConfig;
import com.mimetra.log.Logger;

public class FacebookAdapter implements AdNetworkAdapter {

  private static String logTag = "FacebookAdapterImpl";

  private static FacebookAdapter instance;

  private boolean initialized = false;

  private FacebookAdapter() {
  }

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static FacebookAdapter getInstance() {
    if (instance == null) {
      instance = new FacebookAdapter();
    }
    return instance;
  }

  @Override
  public AdInstance createInterstitial(Context context, AdConfig adConfig) {
    return new FacebookInterstitialAd(context, adConfig);
  }

  @Override
  public AdInstance createRewardedVideo(Context context, AdConfig adConfig) {
    return new FacebookRewardedVideoAd(context, adConfig);
  } // end of method.

  @Override
  public boolean isSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
  }

  @Override
  public void init(Activity activity) {
    // On an unsupported device init only logs. On a supported device the flag is set on the first
    // call, and later calls do nothing.
    if (!this.isSupported()) {
      Logger.info(logTag, "init(), API level < 11, not init.");
    } else if (!initialized) {
      if (Logger.verbose) {
        Logger.debug(logTag, "init ..()");
      }
      initialized = true;
    }
  }
}
