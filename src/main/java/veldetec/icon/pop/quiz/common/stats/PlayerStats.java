/*
 * Keeps a player's coins as two separately held amounts, awarded and earned, and getCoins returns
 * their sum as the balance.
 */
package veldetec.icon.pop.quiz.common.stats;

public class PlayerStats {
    public int awardedCoins;
    /** 10 coins a solved puzzle. */
    public int earnedCoins;

    public PlayerStats(int awardedCoins, int earnedCoins) {
        this.awardedCoins = awardedCoins;
        this.earnedCoins = earnedCoins;
    }

    public int getCoins() {
        return awardedCoins + earnedCoins;
    }
}
