// Plain stand-in for the Facebook Audience Network SDK (not served here): an interstitial that loads at
// once when it has a placement id, and is displayed then dismissed when shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
  private final String placementId;
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public void setAdListener(InterstitialAdListener listener) {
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
    listener.onInterstitialDisplayed(this);
    listener.onInterstitialDismissed(this);
    return true;
  }

  public void destroy() {
    loaded = false;
  }
}
