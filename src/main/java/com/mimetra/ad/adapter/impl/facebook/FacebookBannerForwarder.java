package com.mimetra.ad.adapter.impl.facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.mimetra.log.Logger;

/**
 * This class forwards Facebook banner events of things like loading, error handling to
 * Google SDK.
 */
class FacebookBannerForwarder implements AdListener {
  // Log tag.
  private String logTag = "FacebookEventBannerForwarder";

  // The AdMob listener that will receive callbacks when ad events occur.
  // Note that we will translate Facebook ad events to AdMob events.
  private CustomEventBannerListener listener;

  /**
   * May be null until setAdView() runs. onAdLoaded() forwards whatever is set at that moment.
   */
  private AdView adView;
  /**
   * Used only in the onError() log line, as extra context for the failure.
   */
  private String adId;

  /**
   * Create a FacebookBannerForwarder with the AdMob listener.
   * @param context not used
   * @param adMobListener the AdMob listener to forward events to
   * @param adView the banner view, may be null
   */
  FacebookBannerForwarder(Context context, CustomEventBannerListener adMobListener,
                          AdView adView) {
    this.listener = adMobListener;
    this.adView = adView;
  }

  /**
   * set the underlying AdView.
   * @param adView the banner view
   */
  void setAdView(AdView adView) {
    this.adView = adView;
  }

  void setAdId(String adId) {
    this.adId = adId;
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // When an ad is loaded we notify the listener,
    // passing the AdView that will be shown.
    if (Logger.enabled) {
      Logger.info(logTag, "onAdLoaded().");
    }
    // Passes the current view, so setAdView() must be called before the ad loads.
    listener.onAdLoaded(adView);
  } // end of onAdLoaded()

  @Override
  public void onAdClicked(Ad ad){
    // When an ad is clicked we need to notify Google SDK about it.
    if (Logger.enabled) {
      Logger.info(logTag, "onAdClicked().");
    }
    // Both listener calls are made on every click, in this order.
    listener.onAdClicked();
    listener.onAdOpened();
  } // end of onAdClicked()

  @Override
  public void onError(Ad ad, AdError code) {
    // When an ad reports an error, we need to notify Google SDK with a matching error code.
    String message = "null";
    // A null error is logged as the text "null".
    if (code != null) {
      message = code.getErrorMessage();
    }
    Logger.info(logTag, "onError(). error [" + message + "], message [" +adId + "]");
    // Mapping: INTERNAL_ERROR or SERVER_ERROR gives internal error, LOAD_TOO_FREQUENTLY gives invalid
    // request, NETWORK_ERROR gives network error. NO_FILL, null and any other error give no fill.
    int errorCode = AdRequest.ERROR_CODE_NO_FILL;
    if (code == null) {
      errorCode = AdRequest.ERROR_CODE_NO_FILL;
    } else {
      // Maps Facebook SDK error codes to AdMob error codes.
      if (code == AdError.INTERNAL_ERROR || code == AdError.SERVER_ERROR) {
        errorCode = AdRequest.ERROR_CODE_INTERNAL_ERROR;
      } else if (code == AdError.LOAD_TOO_FREQUENTLY) {
        errorCode = AdRequest.ERROR_CODE_INVALID_REQUEST;
      } else if (code == AdError.NETWORK_ERROR) {
        errorCode = AdRequest.ERROR_CODE_NETWORK_ERROR;
      } else if (code == AdError.NO_FILL) {
        errorCode = AdRequest.ERROR_CODE_NO_FILL;
      }
    }

    listener.onAdFailedToLoad(errorCode);
  } // end of onError()

  @Override
  public void onLoggingImpression(Ad ad) {

  }
} // end of FacebookBannerForwarder class.
