// Plain stand-in for the Facebook Audience Network SDK (not served here): a banner that loads at once
// when it has a placement id, and reports NO_FILL when it has none.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
  private final String placementId;
  private AdListener listener;
  private boolean loaded;

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    this.placementId = placementId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    // Reports to the listener before loadAd returns, unlike the SDK, which loads over the network.
    loaded = FullScreenAd.load(this, placementId, listener);
  }

  public void destroy() {
    loaded = false;
  }
}
