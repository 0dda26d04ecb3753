package veldetec.icon.pop.quiz.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import veldetec.icon.pop.quiz.common.util.DataLoader;

/**
 * The stages, numbered from 1, with the solved flags kept in SharedPreferences.
 */
public class StageManager {

    private final SharedPreferences prefs;

    public StageManager(Context context) {
        // Preloads before any read of DataLoader.stages.
        DataLoader.preload(context);
        prefs = context.getSharedPreferences("solved", Context.MODE_PRIVATE);
    }

    public int getStageCount() {
        return DataLoader.stages.size();
    }

    public Stage getStage(int number) {
        // Stage 1 is at list index 0, so numbers below 1 or above the count throw.
        Stage stage = DataLoader.stages.get(number - 1);
        for (int i = 0; i < stage.icons.size(); i++)
            stage.icons.get(i).solved = prefs.getBoolean(number + "_" + i, false);
        return stage;
    }

    public void setSolved(int stage, int index) {
        prefs.edit().putBoolean(stage + "_" + index, true).apply();
    }

    public int getSolvedCount() {
        int count = 0;
        // getStage(stage.number) reads index number minus 1, so each stage's number must equal its
        // 1-based position.
        for (Stage stage : DataLoader.stages)
            for (QuizIcon icon : getStage(stage.number).icons)
                if (icon.solved)
                    count++;
        return count;
    }
}
