/*
 * Builds the game's AppMetaContext and runs its init when the process starts, before any activity
 * or receiver is created.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game;

import android.app.Application;

/**
 * Starts the game's context before any screen.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // init registers the instance that SettingsManager and other static readers rely on, so it
        // must run here.
        new AppMetaContext().init(this);
    }
}
