/*
 * Schedules two local notifications through LocalNotifier, both using the launcher icon. Id 1
 * carries the play-reminder title and text. Id 2 carries the award strings formatted with 60. The
 * static method is shared by the Notifications.Scheduler callback, AppMetaContext and
 * BootReceiver.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game.config;

import android.content.Context;

import com.mimetra.notification.Notifications;

import guess.the.emoji.quiz.c3.emojis.guessemoji.game.R;

public class AwardNotifier implements Notifications.Scheduler {

    static long notifyDelay = 72000L;

    @Override
    public void schedule(Context context) {
        scheduleNotifications(context);
    }

    public static void scheduleNotifications(Context context) {
        com.mimetra.notification.local.LocalNotifier.schedule(1, context, R.drawable.ic_launcher,
                R.drawable.ic_launcher,
                context.getString(R.string.notify_to_play_title),
                context.getString(R.string.notify_to_play_text));

        // The award title and text resources are format strings, and String.format fills their
        // placeholder with 60.
        com.mimetra.notification.local.LocalNotifier.schedule(2, context, R.drawable.ic_launcher,
                R.drawable.ic_launcher,
                String.format(context.getString(R.string.notify_to_award_title),
                        60),
                String.format(context.getString(R.string.notify_to_award_text),
                        60));
    }
}
