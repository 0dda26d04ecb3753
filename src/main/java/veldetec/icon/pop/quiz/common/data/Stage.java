package veldetec.icon.pop.quiz.common.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A numbered stage holding an ordered list of puzzles; a puzzle's index in the list is part of its
 * solved key.
 */
public class Stage {
    public final int number;
    public final List<QuizIcon> icons = new ArrayList<QuizIcon>();

    public Stage(int number) {
        this.number = number;
    }
}
