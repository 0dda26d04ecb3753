// Plain stand-in for the Facebook Audience Network SDK (not served here): what interstitials and
// rewarded videos share. An ad loads at once when it has a placement id, and reports NO_FILL when
// it has none.
package com.facebook.ads;

abstract class FullScreenAd<L extends AdListener> implements Ad {
  private final String placementId;
  protected L listener;
  private boolean loaded;

  FullScreenAd(String placementId) {
    this.placementId = placementId;
  }

  public void setAdListener(L listener) {
    this.listener = listener;
  }

  public void loadAd() {
    // Listener callbacks run synchronously here, whereas the real SDK reports the load result
    // later.
    loaded = load(this, placementId, listener);
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public boolean show() {
    if (!loaded) {
      throw new IllegalStateException("Ad not loaded");
    }
    loaded = false;
    played();
    return true;
  }

  /** Tells the listener what the person saw. */
  protected abstract void played();

  public void destroy() {
    loaded = false;
  }

  /** Returns whether the ad loaded, after telling the listener. */
  static boolean load(Ad ad, String placementId, AdListener listener) {
    if (placementId == null || placementId.isEmpty()) {
      listener.onError(ad, AdError.NO_FILL);
      return false;
    }
    listener.onAdLoaded(ad);
    return true;
  }
}
