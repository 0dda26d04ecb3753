package veldetec.icon.pop.quiz.common.data;

import android.content.Context;

import com.mimetra.store.StoreItem;

import java.util.ArrayList;

/**
 * Shared quiz configuration whose store list holds only the premium item.
 */
public class QuizConfig {

    private static QuizConfig instance;

    public final StoreItem premiumItem = new StoreItem("premium");

    public static QuizConfig getInstance(Context context) {
        if (instance == null)
            instance = new QuizConfig();
        return instance;
    }

    /**
     * Returns a new list on each call, so callers may change the list without affecting one
     * another; the item object itself is shared.
     */
    public ArrayList<StoreItem> getStoreItems() {
        ArrayList<StoreItem> items = new ArrayList<StoreItem>();
        items.add(premiumItem);
        return items;
    }
}
