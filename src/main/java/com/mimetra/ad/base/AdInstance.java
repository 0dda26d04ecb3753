package com.mimetra.ad.base;

import android.app.Activity;
import android.content.Context;

import com.mimetra.ad.AdStatus;
import com.mimetra.ad.base.type.AdType;

/**
 * Contract for one ad: callers load it, then poll isReady or wait for the Listener callbacks, then
 * show it on an activity and finally destroy it.
 */
public interface AdInstance {
  void loadAd(Context context);

  void showAd(Activity activity);

  boolean isReady();

  boolean isLoading();

  AdType getAdType();

  void destroy(Activity activity);

  void setListener(Listener listener);

  /**
   * Callbacks for the load result, for display and click events, and, for rewarded ads, for
   * whether the reward was granted.
   */
  interface Listener {
    void onLoaded(AdInstance ad);

    void onFailed(AdInstance ad, AdStatus.FailureType type, String message);

    void onDisplayed(AdInstance ad);

    void onDismissed(AdInstance ad);

    void onClicked(AdInstance ad);

    void onRewardGranted(AdInstance ad);

    void onRewardSkipped(AdInstance ad);
  }
}
