/*
 * Holds one scheduler supplied by the app and runs it on demand; AppMetaContextBase.init registers
 * it.
 */
package com.mimetra.notification;

import android.content.Context;

import com.mimetra.app.SettingsManager;

public class Notifications {
  public interface Scheduler {
    void schedule(Context context);
  }

  private static Scheduler scheduler;

  /**
   * A later call replaces the earlier scheduler, and passing null stops scheduling.
   */
  public static void setScheduler(Scheduler scheduler) {
    Notifications.scheduler = scheduler;
  }

  /** Runs the registered scheduler when notifications are enabled. */
  public static void schedule(Context context) {
    // Does nothing before a scheduler is registered or while the notification setting is off.
    if (scheduler != null && SettingsManager.getInstance(context).notificationEnabled) {
      scheduler.schedule(context);
    }
  }
}
