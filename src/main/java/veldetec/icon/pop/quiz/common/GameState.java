/*
 * Bundles the stage progress and the coin storage for one context. Each social award adds the same
 * fixed amount to the stored coins, and player stats are derived from both stores.
 */
package veldetec.icon.pop.quiz.common;

import android.content.Context;

import veldetec.icon.pop.quiz.common.coins.CoinStorage;
import veldetec.icon.pop.quiz.common.data.StageManager;
import veldetec.icon.pop.quiz.common.stats.PlayerStats;

/**
 * The player's stages and coins.
 */
public class GameState {

    private static final int SOCIAL_AWARD = 100;
    /**
     * getPlayerStats passes the number of solved puzzles times this value; for example, 7 solved
     * gives 70.
     */
    private static final int COINS_PER_PUZZLE = 10;

    public StageManager stageManager;
    public CoinStorage coinStorage;

    public GameState(Context context) {
        // StageManager preloads the puzzle data before anything reads it.
        stageManager = new StageManager(context);
        coinStorage = new CoinStorage(context);
    }

    public PlayerStats getPlayerStats() {
        // Built from storage on every call, and getSolvedCount rereads the flags of every stage.
        return new PlayerStats(coinStorage.getCoins(), stageManager.getSolvedCount() * COINS_PER_PUZZLE);
    }

    public void awardFacebookShare() {
        // Every call adds the award again; calling twice awards twice.
        coinStorage.addCoins(SOCIAL_AWARD);
    }

    public void awardFacebookLike() {
        coinStorage.addCoins(SOCIAL_AWARD);
    }

    public void awardTwitterShare() {
        coinStorage.addCoins(SOCIAL_AWARD);
    }

    public void awardTwitterFollow() {
        coinStorage.addCoins(SOCIAL_AWARD);
    }

    public void awardPlusOne() {
        coinStorage.addCoins(SOCIAL_AWARD);
    }

    public void awardYoutubeSubscribe() {
        coinStorage.addCoins(SOCIAL_AWARD);
    }
}
