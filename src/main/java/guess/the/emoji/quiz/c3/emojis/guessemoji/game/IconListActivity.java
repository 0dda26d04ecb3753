/*
 * Gives the shared icon-list screen a GameActivityMap, so its navigation starts this game's
 * activity classes.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game;

import veldetec.icon.pop.quiz.common.ActivityClassMap;
import veldetec.icon.pop.quiz.common.IconListActivityBase;

/**
 * This is the game's icon list; the shared base class does the work.
 */
public class IconListActivity extends IconListActivityBase {
    /**
     * Creates a new map on every call.
     */
    @Override
    protected ActivityClassMap getActivityClasses() {
        return new GameActivityMap();
    }
}
