/*
 * Reuses the shared word-quiz screen from WordQuizActivityBase, supplying GameActivityMap for
 * navigation and holding a QuizSession. The lifecycle and result overrides only forward to the
 * superclass.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game;

import android.content.Intent;
import android.os.Bundle;

import guess.the.emoji.quiz.c3.emojis.guessemoji.game.session.QuizSession;

import veldetec.icon.pop.quiz.common.ActivityClassMap;
import veldetec.icon.pop.quiz.common.WordQuizActivityBase;

public class WordQuizActivity extends WordQuizActivityBase {

    QuizSession quizSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The session is assigned before super.onCreate, so it is already non-null during the base
        // class's creation work.
        quizSession = new QuizSession();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ActivityClassMap getActivityClasses() {
        // A new map is built on every call rather than cached.
        return new GameActivityMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
