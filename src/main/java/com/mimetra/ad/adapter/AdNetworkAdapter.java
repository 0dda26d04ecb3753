/*
 * Contract for an ad network: it reports whether it is supported, initializes with an activity,
 * and builds interstitial and rewarded-video ad instances from an AdConfig.
 */
package com.mimetra.ad.adapter;

import android.app.Activity;
import android.content.Context;

import com.mimetra.ad.base.AdInstance;
import com.mimetra.ad.config.AdConfig;

public interface AdNetworkAdapter {
  AdInstance createInterstitial(Context context, AdConfig adConfig);

  AdInstance createRewardedVideo(Context context, AdConfig adConfig);

  boolean isSupported();

  void init(Activity activity);
}
