package com.mimetra.ad.config;

import android.content.Context;

/**
 * A named ad slot with a weight and an ad id resolved from a string resource of the same name.
 */
public class AdConfig {
  public String name;
  public int weight;
  /** The app's string resource named like the config, or null when there is none. */
  public String adId;

  public static AdConfig create(Context context, String name) {
    AdConfig config = new AdConfig();
    config.name = name;
    // getIdentifier returns 0 when no string of that name exists, which is why the 0 check comes
    // first.
    int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
    config.adId = id != 0 ? context.getString(id) : null;
    return config;
  }

  /**
   * Returns this, so that create(...).setWeight(n) can be chained.
   */
  public AdConfig setWeight(int weight) {
    this.weight = weight;
    return this;
  }
}
