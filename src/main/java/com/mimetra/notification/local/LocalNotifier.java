/*
 * Schedules reminder notifications and posts them. schedule packs the icons and texts into a
 * broadcast intent and sets a one-shot alarm; onReceive runs when the alarm fires and rebuilds the
 * notification from those extras. The id links the two steps: it is the pending-intent request
 * code, the delay in days and the notification id.
 */
package com.mimetra.notification.local;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

/**
 * Sets local notifications with alarms, and posts each one when its alarm fires.
 */
public class LocalNotifier extends BroadcastReceiver {
  private static final String CHANNEL_ID = "reminders";
  /**
   * One day in milliseconds, 86,400,000. Because it is a long, id * DAY_MS is computed in long and
   * cannot overflow int.
   */
  private static final long DAY_MS = 24L * 60 * 60 * 1000;

  /** Posts the notification id days from now; a new schedule of the same id replaces the old one. */
  public static void schedule(int id, Context context, int smallIcon, int largeIcon, String title, String text) {
    Intent intent = new Intent(context, LocalNotifier.class)
        .putExtra("id", id)
        .putExtra("smallIcon", smallIcon)
        .putExtra("largeIcon", largeIcon)
        .putExtra("title", title)
        .putExtra("text", text);
    // The id is the request code, so intents for the same id match one another, and
    // FLAG_UPDATE_CURRENT replaces the extras of the earlier one with these.
    PendingIntent pending = PendingIntent.getBroadcast(context, id, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // RTC uses wall-clock time and does not wake the device, so the alarm is delivered at the next
    // wake. For example, id 3 fires 259,200,000 ms from now, and id 0 fires at once.
    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + id * DAY_MS, pending);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification.Builder builder;
    // Notification channels exist from API 26 (O) on. Creating a channel that already exists with
    // the same values has no effect, so it is done on every broadcast.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders",
          NotificationManager.IMPORTANCE_DEFAULT));
      builder = new Notification.Builder(context, CHANNEL_ID);
    } else {
      builder = new Notification.Builder(context);
    }
    // Tapping the notification opens the app's launch activity, and setAutoCancel removes the
    // notification when tapped.
    Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    builder.setSmallIcon(intent.getIntExtra("smallIcon", 0))
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), intent.getIntExtra("largeIcon", 0)))
        .setContentTitle(intent.getStringExtra("title"))
        .setContentText(intent.getStringExtra("text"))
        .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
        .setAutoCancel(true);
    // Posting with the same id replaces a notification of that id that is still shown.
    manager.notify(intent.getIntExtra("id", 0), builder.build());
  }
}
