package com.mimetra.ad.adapter.impl.facebook;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mimetra.ad.AdHelper;
import com.mimetra.log.Logger;
import com.mimetra.app.AppSettings;
import com.mimetra.app.SettingsManager;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Adapter for banner requests that come through the interface this class implements; each request
 * either loads a new Facebook AdView or reports "no fill" through the forwarder.
 */
public class FacebookEventBanner implements CustomEventBanner {

  /**
   * Shared by all instances and never reset, so each instance that asks for a tag gets the next
   * number, starting at 1.
   */
  private static int bannerCount = 1;

  private String bannerTag;
  private AdView adView;
  private Context context;

  @Override
  public void onDestroy() {
    if (adView != null) {
      adView.destroy();
    }
  }

  @Override
  public void onPause() {

  }

  @Override
  public void onResume() {

  }

  @Override
  public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter,
      com.google.android.gms.ads.AdSize adSize, MediationAdRequest mediationParams, Bundle bundle) {
    if (context != null && adSize != null) {
      // The forwarder starts with whatever adView this instance held before, which may be null. It
      // is replaced once a new view is created.
      FacebookBannerForwarder forwarder = new FacebookBannerForwarder(context, listener, adView);
      forwarder.setAdId(null);

      FacebookAdapter instance = FacebookAdapter.getInstance();
      if (!instance.isSupported()) {
        String message = "Android API Level is less than 11, set this admob adapter to no fill to goto next mediation network";
        forwarder.setAdId(message);
        // Unsupported API levels and throttled requests both end as NO_FILL, which the forwarder
        // reports as AdRequest.ERROR_CODE_NO_FILL.
        forwarder.onError(null, AdError.NO_FILL);
      } else {
        // Set mediation network is child directed
        AppSettings as = SettingsManager.getInstance(context);
        // Sets the app-wide default. Mediation params can still override it later in
        // applyChildDirected().
        if (as.childDirected) {
          AdSettings.setIsChildDirected(true);
        } else {
          AdSettings.setIsChildDirected(false);
        }
        // save context
        this.context = context;

        // Take the ad id from the server parameter, falling back to the default ad id.
        String adId = AdHelper.getAdIdFromParams(serverParameter);
        if (adId == null) {
          adId = AdHelper.getDefaultAdId(context);
        }
        if (Logger.enabled) {
          Logger.info("FacebookEventBanner", "requestBannerAd(). Facebook AD, ad_id [" + adId + "], serverParameter [" + serverParameter + "]");
        }

        AdSize facebookAdSize = resolveAdSize(adSize);

        if (facebookAdSize == null) {
          // Not a Facebook standard ad size.
          String s = "The input ad size " + adSize.toString() +
              " is not supported at this moment. Set facebookAdSize to BANNER_HEIGHT_50";
          // Any size that matches nothing falls back to a 50-high banner instead of failing the
          // request.
          facebookAdSize = AdSize.BANNER_HEIGHT_50;
          Logger.warn("FacebookEventBanner", s);
        }

        // check if it's OK to request ad again.
        if (AdHelper.canRequest(context, getBannerTag())) {
          // Create a new Facebook ad instance.
          adView = new AdView(context, adId, facebookAdSize);
          forwarder.setAdView(adView);
          // set ChildDirected
          applyChildDirected(mediationParams);
          // set AdListener
          adView.setAdListener(forwarder);
          // load Ad
          adView.loadAd();
          // record this request.
          AdHelper.recordRequest(context, getBannerTag());
        } else {
          String s = "request Facebook AD too frequently, manully set 'no fill' to go to next mediation";
          forwarder.setAdId(s);
          forwarder.onError(null, AdError.NO_FILL);
        }

      }
    }
  } // end of method.

  /**
   * Maps the AdMob ad size to a Facebook ad size.
   * @param adSize the AdMob ad size
   * @return the matching Facebook ad size, or null if none matches
   */
  private AdSize resolveAdSize(com.google.android.gms.ads.AdSize adSize) {
    AdSize facebookAdSize = null;

    int width = adSize.getWidth();
    int height = adSize.getHeight();

    // Pixel sizes depend on screen density, so Facebook's dp sizes are converted before comparing.
    int widthPx = adSize.getWidthInPixels(context);
    int heightPx = adSize.getHeightInPixels(context);

    if (adSize.getWidthInPixels(context) == dpToPx(context, AdSize.BANNER_320_50.getWidth()) && adSize.getHeightInPixels(context) == dpToPx(context, AdSize.BANNER_320_50.getHeight())) {
      facebookAdSize = AdSize.BANNER_320_50;
    }

    // The checks run in order and a later match overwrites an earlier one. The last three also
    // require adSize.isFullWidth().
    if (adSize.isFullWidth() && adSize.getHeightInPixels(context) == dpToPx(context, AdSize.BANNER_HEIGHT_50.getHeight())) {
      facebookAdSize = AdSize.BANNER_HEIGHT_50;
    }

    if (adSize.isFullWidth() && adSize.getHeightInPixels(context) == dpToPx(context, AdSize.BANNER_HEIGHT_90.getHeight())) {
      facebookAdSize = AdSize.BANNER_HEIGHT_90;
    }

    if (adSize.isFullWidth() && adSize.getHeightInPixels(context) == dpToPx(context, AdSize.RECTANGLE_HEIGHT_250.getHeight())) {
      facebookAdSize = AdSize.RECTANGLE_HEIGHT_250;
    } else {
      Logger.info("FacebookEventBanner", "facebookAdSize [" + facebookAdSize + "], AdSize width [" + width + "], height [" + height + "], widthPx [" + widthPx + "], heightPx [" + heightPx + "], ");
    }

    return facebookAdSize;
  }

  private int dpToPx(Context context, int dp) {
    // The cast truncates. For example, 50dp at density 2.625 is 131.25, which becomes 131px; at
    // density 2.0 it is exactly 100px.
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  /**
   * set child directed.
   * @param mediationParams the mediation request, may be null
   */
  private void applyChildDirected(MediationAdRequest mediationParams) {
    // With null params, the app-settings value set earlier stays in effect.
    if (mediationParams != null) {
      AdSettings.setIsChildDirected(mediationParams.taggedForChildDirectedTreatment()
          == MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
    }
  }

  /**
   * Generate a banner tag for FacebookEventBanner.
   * @return a banner tag like "Facebook Banner Tag 1", "Facebook Banner Tag 2" ...
   */
  private String getBannerTag() {
    // The tag is built once per instance, so repeated calls return the same string and use only
    // one number from the counter.
    if (bannerTag == null) {
      bannerTag = "Facebook Banner Tag " + bannerCount;
      bannerCount ++;
    }
    return bannerTag;
  }



} // end of FacebookEventBanner class.
