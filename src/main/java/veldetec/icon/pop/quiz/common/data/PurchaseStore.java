package veldetec.icon.pop.quiz.common.data;

import android.content.Context;

/**
 * Bought store items. There is no billing here, so nothing in the app marks an item bought.
 */
public class PurchaseStore {

    private static PurchaseStore instance;

    /**
     * The context is not used; a single instance is created on the first call.
     */
    public static PurchaseStore getInstance(Context context) {
        if (instance == null)
            instance = new PurchaseStore();
        return instance;
    }

    /**
     * The context passed here, not the one passed to getInstance, opens the preferences.
     */
    public boolean isPurchased(Context context, String id) {
        return context.getSharedPreferences("purchases", Context.MODE_PRIVATE).getBoolean(id, false);
    }
}
