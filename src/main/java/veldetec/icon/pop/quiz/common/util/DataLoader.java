/*
 * Parses the bundled stages file once into a shared static list of stages, each holding its icons
 * in file order. Callers read DataLoader.stages only after preload has run.
 */
package veldetec.icon.pop.quiz.common.util;

import android.content.Context;

import veldetec.icon.pop.quiz.common.data.QuizIcon;
import veldetec.icon.pop.quiz.common.data.Stage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the puzzles from assets/stages.txt, one a line as "stage|emoji|answer", once.
 */
public class DataLoader {

    public static List<Stage> stages;

    public static synchronized void preload(Context context) {
        // Being synchronized, together with this null check, means concurrent first calls parse
        // the file only once; later calls return at once.
        if (stages != null)
            return;
        List<Stage> result = new ArrayList<Stage>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("stages.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split takes a regex, so the pipe must be escaped. Lines with fewer than three
                // fields, such as blank lines, are skipped.
                String[] parts = line.split("\\|");
                if (parts.length < 3)
                    continue;
                int number = Integer.parseInt(parts[0].trim());
                // A new Stage starts whenever the number differs from the previous line's, so each
                // stage's lines must be consecutive. Example: numbers 1, 1, 2, 1 give stage 1,
                // stage 2 and then a second stage 1.
                if (result.isEmpty() || result.get(result.size() - 1).number != number)
                    result.add(new Stage(number));
                result.get(result.size() - 1).icons.add(new QuizIcon(parts[1].trim(), parts[2].trim()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("stages.txt can't be read", e);
        }
        // Assigned only after the whole file has parsed. An IOException or a NumberFormatException
        // from a bad stage number therefore leaves stages null, and a later preload tries again.
        stages = result;
    }
}
