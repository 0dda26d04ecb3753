/*
 * Shared screens ask a subclass for the concrete classes to start, as StageListActivity does for
 * the icon list and WordQuizActivityBase does for the result screen.
 */
package veldetec.icon.pop.quiz.common;

/**
 * The game's activity class for each shared quiz screen.
 */
public abstract class ActivityClassMap {
    public abstract Class getStageListActivity();

    public abstract Class getIconListActivity();

    public abstract Class getWordQuizActivity();

    public abstract Class getGuessOverActivity();
}
