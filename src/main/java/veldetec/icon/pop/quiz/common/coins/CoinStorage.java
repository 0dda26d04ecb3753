package veldetec.icon.pop.quiz.common.coins;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The coins awarded to the player.
 */
public class CoinStorage {

    private final SharedPreferences prefs;

    public CoinStorage(Context context) {
        prefs = context.getSharedPreferences("coins", Context.MODE_PRIVATE);
    }

    public void addCoins(int coins) {
        // Reads the balance and then writes the sum, so a negative amount subtracts, and a sum
        // past the int maximum wraps around.
        prefs.edit().putInt("coins", getCoins() + coins).apply();
    }

    public int getCoins() {
        return prefs.getInt("coins", 0);
    }
}
