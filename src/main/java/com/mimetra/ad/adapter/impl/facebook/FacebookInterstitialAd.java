/*
 * Adapts a Facebook interstitial to the BaseAd lifecycle: createAd builds the Facebook ad, load
 * creates it if needed and then starts loading, and show displays it. The inner listener turns
 * Facebook callbacks into BaseAd notifications. Load results therefore arrive later through
 * notifyLoaded or notifyFailed rather than as return values.
 */
package com.mimetra.ad.adapter.impl.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mimetra.ad.AdStatus;
import com.mimetra.ad.base.BaseAd;
import com.mimetra.ad.base.type.AdType;
import com.mimetra.ad.config.AdConfig;
import com.mimetra.log.Logger;
import com.mimetra.app.AppSettings;
import com.mimetra.app.SettingsManager;

class FacebookInterstitialAd extends BaseAd {
  private InterstitialAd interstitialAd;

  FacebookInterstitialAd(Context context, AdConfig config) {
    super(context, config);
  }

  @Override
  protected void createAd(Context context, String adId) {
    // The child-directed flag is a global AdSettings value that is set again on each createAd.
    // Missing settings count as not child-directed.
    AppSettings appSettings = SettingsManager.getInstance(context);
    if (appSettings != null && appSettings.childDirected) {
      AdSettings.setIsChildDirected(true);
    } else {
      AdSettings.setIsChildDirected(false);
    }

    // Fall back to the default ad id.
    if (adId == null) {
      if (this.defaultAdId != null) {
        adId = this.defaultAdId;
      }
    }
    interstitialAd = new InterstitialAd(context, adId);
  }

  @Override
  protected void load(Context context) {
    // When load runs before createAd, the ad is built with a null id, so the default ad id is
    // used.
    if (interstitialAd == null) {
      this.createAd(context, null);
    }
    // Each load attaches a new listener to the Facebook ad.
    interstitialAd.setAdListener(new InterstitialListener());
    interstitialAd.loadAd();
  }

  @Override
  protected void show(Activity activity) {
    try {
      // Any exception from show is reported as a FailedOthers failure with its message, instead of
      // reaching the caller.
      interstitialAd.show();
    } catch (Exception e) {
      e.printStackTrace();
      Logger.error("FacebookInterstitialAd",e.getLocalizedMessage());
      this.notifyFailed(AdStatus.FailureType.FailedOthers, e.getLocalizedMessage());
    }
  }

  @Override
  public synchronized boolean isReady() {
    // Returns true only after Facebook reports the ad loaded, and false while interstitialAd has
    // never been created.
    return interstitialAd != null && interstitialAd.isAdLoaded();
  }

  @Override
  public synchronized boolean isLoading() {
    return this.loadState == AdStatus.LoadState.Loading;
  }

  @Override
  public AdType getAdType() {
    return AdType.Display;
  }

  @Override
  public void destroy(Activity activity) {
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
  }

  private class InterstitialListener implements InterstitialAdListener {
    @Override
    public synchronized void onAdLoaded(Ad ad) {
      FacebookInterstitialAd.this.notifyLoaded();
    }

    @Override
    public synchronized void onInterstitialDisplayed(Ad ad) {
      FacebookInterstitialAd.this.notifyDisplayed();
    }

    @Override
    public synchronized void onInterstitialDismissed(Ad ad) {
      FacebookInterstitialAd.this.notifyDismissed();
    }

    @Override
    public synchronized void onAdClicked(Ad ad) {
      FacebookInterstitialAd.this.notifyClicked();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
      // A null error sends no notification. NO_FILL maps to FailedNoFill, and any other error,
      // such as NETWORK_ERROR, maps to FailedOthers.
      if (adError != null) {
        if (adError == AdError.NO_FILL) {
          FacebookInterstitialAd.this.notifyFailed(AdStatus.FailureType.FailedNoFill, adError.getErrorMessage());
        } else {
          FacebookInterstitialAd.this.notifyFailed(AdStatus.FailureType.FailedOthers, adError.getErrorMessage());
        }
      }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
  } // end of Listener class.
} // end of class.
