/*
 * Stage list screen. onCreate connects the list to an adapter and opens the icon list for a tapped
 * stage. onResume checks awards and then rebuilds the coin count and each stage's solved total, so
 * returning from a puzzle shows current numbers. refreshStats depends on the views found in
 * onCreate, and onResume always comes after onCreate.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import veldetec.icon.pop.quiz.common.ActivityClassMap;
import veldetec.icon.pop.quiz.common.BaseQuizActivity;
import veldetec.icon.pop.quiz.common.data.QuizIcon;
import veldetec.icon.pop.quiz.common.data.Stage;

/**
 * The first screen: the stages with their solved counts, and the coins.
 */
public class StageListActivity extends BaseQuizActivity {

    private TextView coinsText;
    private ArrayAdapter<String> stageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stage_list_layout);

        coinsText = (TextView) findViewById(R.id.coins_text);
        // Starts empty; refreshStats fills it.
        stageAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView stageList = (ListView) findViewById(R.id.stage_list);
        stageList.setAdapter(stageAdapter);
        stageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                // List positions start at 0 and stage numbers at 1, so the first row opens stage
                // 1.
                startActivity(new Intent(StageListActivity.this, getActivityClasses().getIconListActivity())
                        .putExtra("stage", pos + 1));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before refreshStats, so the refreshed text reflects any change it makes.
        checkAwardRewards();
        refreshStats();
    }

    @Override
    protected ActivityClassMap getActivityClasses() {
        return new GameActivityMap();
    }

    @Override
    protected void refreshStats() {
        // getPlayerStats is rebuilt from storage on every call, so the coin count is current.
        coinsText.setText(String.valueOf(gameState.getPlayerStats().getCoins()));
        // Cleared first, so each resume rebuilds the rows instead of appending duplicates.
        stageAdapter.clear();
        for (int n = 1; n <= gameState.stageManager.getStageCount(); n++) {
            // getStage also reloads the solved flags from preferences, so the counts include
            // puzzles solved since the last visit.
            Stage stage = gameState.stageManager.getStage(n);
            int solved = 0;
            for (QuizIcon icon : stage.icons)
                if (icon.solved)
                    solved++;
            // The format gets the stage number, the solved count and the total. For example, stage
            // 1 with three of ten solved passes 1, 3 and 10.
            stageAdapter.add(getString(R.string.stage_item, n, solved, stage.icons.size()));
        }
    }
}
