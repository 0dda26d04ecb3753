/*
 * Reads feature switches as booleans from the private "features" shared preferences, each reading
 * false until its key has been written.
 */
package veldetec.icon.pop.quiz.common.util;

import android.content.Context;

/**
 * Feature switches, off by default.
 */
public class FeaturePrefs {

    public static boolean showLittleBar(Context context) {
        return get(context, "show_little_bar");
    }

    public static boolean isSecondFacebookPageEnabled(Context context) {
        return get(context, "second_facebook_page");
    }

    private static boolean get(Context context, String key) {
        return context.getSharedPreferences("features", Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
