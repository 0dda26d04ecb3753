// Plain stand-in for the Facebook Audience Network SDK (not served here): a rewarded video that loads at
// once when it has a placement id, and is watched to the end then closed when shown.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
  private final String placementId;
  private RewardedVideoAdListener listener;
  private boolean loaded;

  public RewardedVideoAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public void setAdListener(RewardedVideoAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    loaded = placementId != null && !placementId.isEmpty();
    if (loaded) {
      listener.onAdLoaded(this);
    } else {
      listener.onError(this, AdError.NO_FILL);
    }
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public boolean show() {
    if (!loaded) {
      throw new IllegalStateException("Ad not loaded");
    }
    loaded = false;
    listener.onRewardedVideoCompleted();
    listener.onRewardedVideoClosed();
    return true;
  }

  public void destroy() {
    loaded = false;
  }
}
