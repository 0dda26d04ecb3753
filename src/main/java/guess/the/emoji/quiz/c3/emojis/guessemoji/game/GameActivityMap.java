/*
 * Maps each screen role that the shared quiz code asks for to this app's concrete activity class;
 * every getter returns one fixed class.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game;

import veldetec.icon.pop.quiz.common.ActivityClassMap;

public class GameActivityMap extends ActivityClassMap {
    @Override
    public Class getStageListActivity() {
        return StageListActivity.class;
    }

    @Override
    public Class getIconListActivity() {
        return IconListActivity.class;
    }

    @Override
    public Class getWordQuizActivity() {
        return WordQuizActivity.class;
    }

    @Override
    public Class getGuessOverActivity() {
        return GuessOverActivity.class;
    }
}
