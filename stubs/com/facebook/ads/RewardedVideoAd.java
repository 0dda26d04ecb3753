// Plain stand-in for the Facebook Audience Network SDK (not served here): a rewarded video, watched to the
// end then closed when shown.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
  public RewardedVideoAd(Context context, String placementId) {
    super(placementId);
  }

  @Override
  protected void played() {
    // Closed follows at once; in the SDK the user closes it.
    listener.onRewardedVideoCompleted();
    listener.onRewardedVideoClosed();
  }
}
