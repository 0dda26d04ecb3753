package veldetec.icon.pop.quiz.common.data;

/**
 * One puzzle: the emoji shown and its answer. solved is mutable and is refreshed by
 * StageManager.getStage.
 */
public class QuizIcon {
    public final String emoji;
    public final String answer;
    public boolean solved;

    public QuizIcon(String emoji, String answer) {
        this.emoji = emoji;
        this.answer = answer;
    }
}
