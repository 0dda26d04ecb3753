/*
 * App-wide singleton through which each app supplies its settings, ad adapters and configs, store
 * items, notification scheduling and startup work. init registers this object, loads default
 * settings, builds ad configs, connects notification scheduling to scheduleNotifications and runs
 * the startup tasks, in that order. Static readers such as SettingsManager work only after init
 * has run.
 */
package com.mimetra.app;

import android.content.Context;

import com.mimetra.ad.adapter.AdNetworkAdapter;
import com.mimetra.ad.adapter.AdmobNetworkAdapter;
import com.mimetra.ad.adapter.AltAdAdapter;
import com.mimetra.ad.adapter.BackupAdAdapter;
import com.mimetra.ad.adapter.ExtraAdAdapter;
import com.mimetra.ad.adapter.OptionalAdAdapter;
import com.mimetra.ad.adapter.VideoAdAdapter;
import com.mimetra.ad.config.AdConfig;
import com.mimetra.app.data.model.AwardConfig;
import com.mimetra.notification.Notifications;
import com.mimetra.store.StoreItem;

import java.util.ArrayList;

/**
 * What an app supplies to the framework: settings, ad networks and configs, store items and
 * startup work.
 */
public abstract class AppMetaContextBase {
  /**
   * Null until init is called.
   */
  private static AppMetaContextBase instance;

  public static AppMetaContextBase getInstance() {
    return instance;
  }

  public void init(Context context) {
    // Set first, so that the settings loading, ad config setup and startup tasks can already reach
    // this object through getInstance.
    instance = this;
    getAppSettings().loadDefaults(context);
    initAdConfigs(context);
    // Notifications.schedule later calls this adapter, which forwards the call to the subclass
    // hook.
    Notifications.setScheduler(new Notifications.Scheduler() {
      @Override
      public void schedule(Context context) {
        scheduleNotifications(context);
      }
    });
    // Tasks run synchronously on the calling thread in array order, and a task that throws stops
    // the ones after it.
    for (Runnable task : getStartupTasks(context)) {
      task.run();
    }
  }

  public abstract AppSettings getAppSettings();

  public abstract VideoAdAdapter getVideoAdAdapter(Context context);

  public abstract OptionalAdAdapter getOptionalAdAdapter();

  public abstract ExtraAdAdapter getExtraAdAdapter();

  public abstract AdNetworkAdapter getFacebookAdapter();

  public abstract AdmobNetworkAdapter getAdmobAdapter();

  public abstract AltAdAdapter getAltAdAdapter();

  public abstract BackupAdAdapter getBackupAdAdapter();

  protected abstract AdConfig[] getAllAdConfigs();

  protected abstract void initAdConfigs(Context context);

  protected abstract AdConfig[] getAdmobInterstitialConfigs();

  protected abstract AdConfig[] getFacebookInterstitialConfigs();

  protected abstract AdConfig[] getVideoAdConfigs(Context context);

  protected abstract AdConfig[] getRewardedVideoConfigs(Context context);

  protected abstract AdConfig[] getBannerConfigs();

  protected abstract void scheduleNotifications(Context context);

  public abstract ArrayList<StoreItem> getStoreItems(Context context);

  public abstract Runnable[] getStartupTasks(Context context);

  public abstract AwardConfig getAwardConfig(Context context);

  /**
   * These toggles call the adapter or settings the subclass returns, so those getters must not
   * return null.
   */
  protected boolean isFacebookAdsEnabled() {
    return getFacebookAdapter().isSupported();
  }

  protected boolean isUnityAdsEnabled(Context context) {
    return getVideoAdAdapter(context).isAvailable();
  }

  /**
   * Follows the video award setting rather than a separate flag.
   */
  protected boolean isAdmobExtrasEnabled() {
    return getAppSettings().videoAwardEnabled;
  }
}
