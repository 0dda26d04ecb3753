/*
 * Base activity that drops the title bar when the subclass has no toolbar, and shows or hides a
 * banner container and the house-ad image inside it according to the app settings. Subclasses
 * supply the view ids. awardInstall forwards promo install rewards to an overridable hook.
 */
package com.mimetra.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * An activity with a banner container and a house-ad image in it.
 */
public abstract class AdSupportActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // requestWindowFeature must run before any content is added, so it comes before super.onCreate
    // and before setContentView.
    if (!hasToolbar()) {
      requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    super.onCreate(savedInstanceState);
  }

  protected abstract int getAdContainerId();

  protected abstract int getHouseAdImageId();

  protected abstract boolean hasToolbar();

  protected boolean shouldShowAds() {
    return true;
  }

  protected boolean isBannerEnabled() {
    return SettingsManager.getInstance(this).bannerEnabled;
  }

  /** Shows or hides the ad container and the house-ad image in it; call after setContentView. */
  protected void setupAds() {
    View container = findViewById(getAdContainerId());
    // Visible only when the subclass allows ads and the banner setting is on.
    container.setVisibility(shouldShowAds() && isBannerEnabled() ? View.VISIBLE : View.GONE);
    // The image is found inside the container, so its id must belong to a descendant of it. A
    // hidden container also hides the image, whatever the image's own visibility.
    View houseAd = container.findViewById(getHouseAdImageId());
    houseAd.setVisibility(SettingsManager.getInstance(this).houseAdEnabled ? View.VISIBLE : View.GONE);
  }

  /**
   * Empty by default; subclasses override it to grant the install reward.
   */
  protected void onInstallAwarded(boolean newInstall, String packageName, boolean productExist) {
  }

  public void awardInstall(String packageName, boolean newInstall, boolean productExist) {
    onInstallAwarded(newInstall, packageName, productExist);
  }
}
