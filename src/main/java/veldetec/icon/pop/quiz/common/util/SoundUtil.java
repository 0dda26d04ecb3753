/*
 * Plays the system key-click effect through a shared AudioManager, only when the sound setting is
 * on. init must run before playClick, because playClick uses audioManager without checking it.
 */
package veldetec.icon.pop.quiz.common.util;

import android.content.Context;
import android.media.AudioManager;

import com.mimetra.app.SettingsManager;

public class SoundUtil {

    private static AudioManager audioManager;

    public static void init(Context context) {
        // Uses the application context, so the static field keeps no Activity alive.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** The system click sound, when sound is on. */
    public static void playClick(Context context) {
        if (SettingsManager.getInstance(context).soundEnabled)
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
