/*
 * Keeps two boolean flags per social action in the private "social" shared preferences: whether
 * the player did it, and whether its reward has been granted. Only the award flags have setters
 * here, and any key never written reads as false. Facebook likes are kept per page by appending
 * the page number to the key. Plus one has only an award flag.
 */
package veldetec.icon.pop.quiz.common.util;

import android.content.Context;

/**
 * The social actions the player has done, and which of them have been awarded.
 */
public class SocialPrefs {

    public static boolean isFacebookShared(Context context) {
        return get(context, "facebook_shared");
    }

    public static boolean isFacebookShareAwarded(Context context) {
        return get(context, "facebook_share_awarded");
    }

    public static void setFacebookShareAwarded(Context context, boolean awarded) {
        set(context, "facebook_share_awarded", awarded);
    }

    public static boolean isFacebookLiked(Context context, int page) {
        // Example: page 2 reads facebook_liked_2, and its award flag is facebook_like_awarded_2.
        return get(context, "facebook_liked_" + page);
    }

    public static boolean isFacebookLikeAwarded(Context context, int page) {
        return get(context, "facebook_like_awarded_" + page);
    }

    public static void setFacebookLikeAwarded(Context context, boolean awarded, int page) {
        set(context, "facebook_like_awarded_" + page, awarded);
    }

    public static boolean isTwitterShared(Context context) {
        return get(context, "twitter_shared");
    }

    public static boolean isTwitterShareAwarded(Context context) {
        return get(context, "twitter_share_awarded");
    }

    public static void setTwitterShareAwarded(Context context, boolean awarded) {
        set(context, "twitter_share_awarded", awarded);
    }

    public static boolean isTwitterFollowed(Context context) {
        return get(context, "twitter_followed");
    }

    public static boolean isTwitterFollowAwarded(Context context) {
        return get(context, "twitter_follow_awarded");
    }

    public static void setTwitterFollowAwarded(Context context, boolean awarded) {
        set(context, "twitter_follow_awarded", awarded);
    }

    public static boolean isPlusOneAwarded(Context context) {
        return get(context, "plus_one_awarded");
    }

    public static void setPlusOneAwarded(Context context, boolean awarded) {
        set(context, "plus_one_awarded", awarded);
    }

    public static boolean isYoutubeSubscribed(Context context) {
        return get(context, "youtube_subscribed");
    }

    public static boolean isYoutubeSubscribeAwarded(Context context) {
        return get(context, "youtube_subscribe_awarded");
    }

    public static void setYoutubeSubscribeAwarded(Context context, boolean awarded) {
        set(context, "youtube_subscribe_awarded", awarded);
    }

    /**
     * The preferences are fetched on every call, so the class holds no Context between calls.
     */
    private static boolean get(Context context, String key) {
        return context.getSharedPreferences("social", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    private static void set(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background. A get
        // right after it in the same process sees the new value, but no write result is returned.
        context.getSharedPreferences("social", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
