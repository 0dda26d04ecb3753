package com.mimetra.app;

import android.content.Context;

/**
 * Mutable app-wide flags and numbers that a subclass fills in loadDefaults; activities and helpers
 * read them through SettingsManager.
 */
public abstract class AppSettings {
  public boolean debugMode, testMode, amazonVersion, proVersion;
  public boolean soundEnabled, musicEnabled, vibrateEnabled, notificationEnabled, rateEnabled, shareEnabled;
  public boolean fullVersion, interstitialEnabled, bannerEnabled, nativeAdEnabled, awardCoinsEnabled;
  public boolean houseAdEnabled, offerwallEnabled, videoAwardEnabled, leaderboardEnabled;
  public boolean bonusAppsLoaded, appBonusEnabled, dailyRewardEnabled, loginEnabled, hintEnabled, iapEnabled;
  public boolean childDirected;
  public int bonusCoins, adDelay, promoInterval;
  public long interstitialIntervalMs;
  /** 0 = no promo. */
  public int promoMode;
  public String appTag;

  public abstract void loadDefaults(Context context);

  /**
   * The context is unused. Promos need the house-ad flag on and neither the pro flag nor the
   * full-version flag set.
   */
  public boolean isPromoAllowed(Context context) {
    return houseAdEnabled && !proVersion && !fullVersion;
  }

  /**
   * Summary text, for example mode 2 and interval 5 give "mode 2, interval 5".
   */
  public String getPromoInfo() {
    return "mode " + promoMode + ", interval " + promoInterval;
  }
}
