package com.mimetra.ad.rewarded;

import android.content.Context;

import com.mimetra.ad.base.BaseAd;
import com.mimetra.ad.config.AdConfig;

/**
 * Base for rewarded ads. It adds reward-granted and reward-skipped events on top of BaseAd, and
 * sends them only when a listener is set.
 */
public abstract class BaseRewardedAd extends BaseAd {
  protected BaseRewardedAd(Context context, AdConfig config) {
    super(context, config);
  }

  protected void notifyRewardGranted() {
    if (listener != null) {
      listener.onRewardGranted(this);
    }
  }

  protected void notifyRewardSkipped() {
    if (listener != null) {
      listener.onRewardSkipped(this);
    }
  }
}
