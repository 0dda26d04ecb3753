/*
 * Re-schedules AwardNotifier's two local notifications when BaseBootReceiver reports that boot has
 * completed, logging each broadcast it receives.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game.receiver;

import android.content.Context;
import android.content.Intent;

import com.mimetra.receiver.BaseBootReceiver;
import com.mimetra.log.Logger;

import guess.the.emoji.quiz.c3.emojis.guessemoji.game.config.AwardNotifier;

public class BootReceiver extends BaseBootReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("BootReceiver", "onReceive");
        super.onReceive(context, intent);
    }

    @Override
    public void onBootCompleted(Context context) {
        AwardNotifier.scheduleNotifications(context);
    }


}
