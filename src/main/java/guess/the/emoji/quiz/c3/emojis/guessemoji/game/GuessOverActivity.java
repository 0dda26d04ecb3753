/*
 * Result screen reached from WordQuizActivityBase.check, which puts the solved answer in the
 * "answer" extra. Because the quiz screen finishes itself, leaving this screen returns to the
 * screen that opened the quiz. A missing extra leaves the text empty.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import veldetec.icon.pop.quiz.common.ActivityClassMap;
import veldetec.icon.pop.quiz.common.BaseQuizActivity;

/**
 * Shows the answer just solved, with a button back to the list.
 */
public class GuessOverActivity extends BaseQuizActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guess_over_layout);
        ((TextView) findViewById(R.id.answer_text)).setText(getIntent().getStringExtra("answer"));
    }

    /**
     * The View parameter matches the signature of a layout click handler.
     */
    public void backToList(View view) {
        finish();
    }

    @Override
    protected ActivityClassMap getActivityClasses() {
        return new GameActivityMap();
    }

    /**
     * Left empty because this screen shows no stats.
     */
    @Override
    protected void refreshStats() {
    }
}
