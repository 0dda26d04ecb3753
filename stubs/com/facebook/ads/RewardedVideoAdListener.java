// Plain stand-in for the Facebook Audience Network SDK (not served here): events of a rewarded video.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
  void onRewardedVideoCompleted();

  void onRewardedVideoClosed();
}
