/*
 * Puzzle screen. It reads the stage and icon from the intent, shows the emoji and compares the
 * typed answer on check. A correct answer marks the icon solved, opens the result screen and
 * finishes with RESULT_OK.
 */
package veldetec.icon.pop.quiz.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import veldetec.icon.pop.quiz.common.data.QuizIcon;
import veldetec.icon.pop.quiz.common.util.SoundUtil;

/**
 * One puzzle: the emoji, an answer field and the coins.
 */
public abstract class WordQuizActivityBase extends BaseQuizActivity {

    private int stageNumber;
    private int iconIndex;
    private QuizIcon icon;

    private EditText answerEdit;
    private TextView coinsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_quiz_layout);

        // Uses stage 1 and icon 0 when the extras are missing; an index outside the stage throws.
        stageNumber = getIntent().getIntExtra("stage", 1);
        iconIndex = getIntent().getIntExtra("icon", 0);
        // getStage also copies the saved solved flags into the stage's icons.
        icon = gameState.stageManager.getStage(stageNumber).icons.get(iconIndex);

        ((TextView) findViewById(R.id.emoji_text)).setText(icon.emoji);
        answerEdit = (EditText) findViewById(R.id.answer_edit);
        coinsText = (TextView) findViewById(R.id.coins_text);
        // Called after coinsText is found, because refreshStats writes to it.
        refreshStats();
    }

    public void check(View view) {
        SoundUtil.playClick(this);
        // Only the typed answer is trimmed, and case is ignored, so " Pizza " matches "pizza".
        String answer = answerEdit.getText().toString().trim();
        if (answer.isEmpty()) {
            Toast.makeText(this, R.string.empty_answer, Toast.LENGTH_SHORT).show();
        } else if (!answer.equalsIgnoreCase(icon.answer)) {
            Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT).show();
        } else {
            // Saved before leaving, so the list shows the puzzle as solved on return.
            gameState.stageManager.setSolved(stageNumber, iconIndex);
            startActivity(new Intent(this, getActivityClasses().getGuessOverActivity())
                    .putExtra("answer", icon.answer));
            // Set before finish, so that the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void refreshStats() {
        coinsText.setText(String.valueOf(gameState.getPlayerStats().getCoins()));
    }
}
