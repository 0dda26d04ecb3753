// Plain stand-in for the Facebook Audience Network SDK (not served here): an interstitial, displayed then
// dismissed when shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
  public InterstitialAd(Context context, String placementId) {
    super(placementId);
  }

  @Override
  protected void played() {
    // Dismissed fires at once; in the SDK the user closes it.
    listener.onInterstitialDisplayed(this);
    listener.onInterstitialDismissed(this);
  }
}
