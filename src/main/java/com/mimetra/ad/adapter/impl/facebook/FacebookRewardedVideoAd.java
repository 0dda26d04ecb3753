/*
 * Adapts a Facebook rewarded video to the BaseRewardedAd lifecycle, using the same create, load
 * and show flow as the interstitial adapter. The inner listener forwards load, click and error
 * callbacks and also decides the reward outcome. A completed video grants the reward, and closing
 * without completion reports it skipped. destroy drops the Facebook ad, so a later load builds a
 * new one.
 */
package com.mimetra.ad.adapter.impl.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.mimetra.ad.AdStatus;
import com.mimetra.ad.base.type.AdType;
import com.mimetra.ad.config.AdConfig;
import com.mimetra.ad.rewarded.BaseRewardedAd;
import com.mimetra.log.Logger;
import com.mimetra.app.AppSettings;
import com.mimetra.app.SettingsManager;

class FacebookRewardedVideoAd extends BaseRewardedAd {
  private RewardedVideoAd rewardedVideoAd;

  FacebookRewardedVideoAd(Context context, AdConfig config) {
    super(context, config);
  }

  @Override
  protected void createAd(Context context, String adId) {
    AppSettings appSettings = SettingsManager.getInstance(context);
    // Missing settings count as not child-directed. The AdSettings flag is global and is rewritten
    // on each createAd.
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

    rewardedVideoAd = new RewardedVideoAd(context, adId);
  } // end of method.

  @Override
  protected void load(Context context) {
    if (rewardedVideoAd == null) {
      createAd(context, null);
    }
    // A new listener per load resets rewardCompleted for each video.
    rewardedVideoAd.setAdListener(new RewardedListener());
    rewardedVideoAd.loadAd();
  }

  @Override
  protected void show(Activity activity) {
    try {
      // An exception from show becomes a FailedOthers failure instead of propagating to the
      // caller.
      rewardedVideoAd.show();
    } catch (Exception e) {
      e.printStackTrace();
      Logger.error("FacebookRewardedVideoAd",e.getLocalizedMessage());
      this.notifyFailed(AdStatus.FailureType.FailedOthers, e.getLocalizedMessage());
    }
  }

  @Override
  public synchronized boolean isReady() {
    return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded();
  }

  @Override
  public synchronized boolean isLoading() {
    return this.loadState == AdStatus.LoadState.Loading;
  }

  @Override
  public AdType getAdType() {
    return AdType.Video;
  }

  @Override
  public void destroy(Activity activity) {
    if (rewardedVideoAd != null) {
      rewardedVideoAd.destroy();
      // Clearing the reference makes isReady return false and lets the next load recreate the ad
      // with the default ad id.
      rewardedVideoAd = null;
    }
  }

  private class RewardedListener implements RewardedVideoAdListener {
    /**
     * Set only by onRewardedVideoCompleted and read when the video closes.
     */
    boolean rewardCompleted = false;
    @Override
    public synchronized void onAdLoaded(Ad ad) {
      FacebookRewardedVideoAd.this.notifyLoaded();
    }

    @Override
    public synchronized void onRewardedVideoClosed() {
      FacebookRewardedVideoAd.this.notifyDismissed();
      // Example: closing midway gives notifyDismissed, then notifyRewardSkipped. Watching to the
      // end grants the reward first, so closing afterwards gives only notifyDismissed.
      if (!rewardCompleted) {
        FacebookRewardedVideoAd.this.notifyRewardSkipped();
      }
    }

    @Override
    public void onRewardedVideoCompleted() {
      this.rewardCompleted = true;
      FacebookRewardedVideoAd.this.notifyRewardGranted();
    }

    @Override
    public synchronized void onAdClicked(Ad ad) {
      FacebookRewardedVideoAd.this.notifyClicked();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
      // A null error is ignored. NO_FILL becomes FailedNoFill, and every other error becomes
      // FailedOthers.
      if (adError != null) {
        if (adError == AdError.NO_FILL) {
          FacebookRewardedVideoAd.this.notifyFailed(AdStatus.FailureType.FailedNoFill, adError.getErrorMessage());
        } else {
          FacebookRewardedVideoAd.this.notifyFailed(AdStatus.FailureType.FailedOthers, adError.getErrorMessage());
        }
      }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
  } // end of Listener class.
} // end of class.
