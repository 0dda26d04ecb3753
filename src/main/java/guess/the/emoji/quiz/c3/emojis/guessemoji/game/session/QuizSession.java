/*
 * An empty class with no fields or methods; WordQuizActivity creates one in each onCreate.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game.session;

public class QuizSession {}
