package com.mimetra.ad.base;

import android.app.Activity;
import android.content.Context;

import com.mimetra.ad.AdStatus;
import com.mimetra.ad.config.AdConfig;

/**
 * Template for ad instances. loadAd and showAd wrap the subclass hooks, and the notify methods
 * update loadState and forward events to the single listener. A subclass's load must end in
 * notifyLoaded or notifyFailed.
 */
public abstract class BaseAd implements AdInstance {
  protected String defaultAdId;
  /**
   * Starts as Idle. loadAd sets it to Loading, and the notify methods then set it to Loaded or
   * Failed.
   */
  protected AdStatus.LoadState loadState = AdStatus.LoadState.Idle;
  protected Listener listener;

  protected BaseAd(Context context, AdConfig config) {
    // The context is not used here, and a null config throws.
    this.defaultAdId = config.adId;
  }

  protected abstract void createAd(Context context, String adId);

  protected abstract void load(Context context);

  protected abstract void show(Activity activity);

  @Override
  public void loadAd(Context context) {
    // The state is set before load, so that a notify called synchronously inside load leaves
    // Loaded or Failed instead of being overwritten.
    loadState = AdStatus.LoadState.Loading;
    load(context);
  }

  @Override
  public void showAd(Activity activity) {
    // A call made before the ad is ready is silently ignored.
    if (isReady()) {
      show(activity);
    }
  }

  @Override
  public void setListener(Listener listener) {
    this.listener = listener;
  }

  protected void notifyLoaded() {
    loadState = AdStatus.LoadState.Loaded;
    // A missing listener is allowed; the event is then dropped, but the state change above still
    // takes effect.
    if (listener != null) {
      listener.onLoaded(this);
    }
  }

  protected void notifyFailed(AdStatus.FailureType type, String message) {
    loadState = AdStatus.LoadState.Failed;
    if (listener != null) {
      listener.onFailed(this, type, message);
    }
  }

  protected void notifyDisplayed() {
    if (listener != null) {
      listener.onDisplayed(this);
    }
  }

  protected void notifyDismissed() {
    if (listener != null) {
      listener.onDismissed(this);
    }
  }

  protected void notifyClicked() {
    if (listener != null) {
      listener.onClicked(this);
    }
  }
}
