package veldetec.icon.pop.quiz.common.house.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.mimetra.app.data.model.PromoApp;
import com.mimetra.log.Logger;

import veldetec.icon.pop.quiz.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The house's own apps, from the string-array promo_apps ("Name|package"), and the clicks on them.
 */
public class PromoAppHelper {

    /** A random promo app that is not installed, or null. */
    public static PromoApp pickPromoApp(Context context) {
        List<PromoApp> candidates = new ArrayList<PromoApp>();
        for (PromoApp app : getPromoApps(context))
            if (!isInstalled(context, app.packageName))
                candidates.add(app);
        // Uses a new Random on each call; with a single candidate, that candidate is always
        // picked.
        return candidates.isEmpty() ? null : candidates.get(new Random().nextInt(candidates.size()));
    }

    public static void onPromoClick(Activity activity, PromoApp app, String event) {
        Logger.info("PromoAppHelper", event + " - " + app.packageName);
        // Saved before opening the store, so the flag holds even when no app can open the link.
        prefs(activity).edit().putBoolean("clicked_" + app.packageName, true).apply();
        // Without an app that handles market links, startActivity throws
        // ActivityNotFoundException, which is only logged.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + app.packageName)));
        } catch (ActivityNotFoundException e) {
            Logger.warn("PromoAppHelper", "no store to open " + app.packageName);
        }
    }

    public static List<PromoApp> getPromoApps(Context context) {
        List<PromoApp> apps = new ArrayList<PromoApp>();
        for (String entry : context.getResources().getStringArray(R.array.promo_apps)) {
            // split takes a regular expression, so the pipe is escaped; an entry without a pipe
            // makes parts[1] throw.
            String[] parts = entry.split("\\|");
            apps.add(new PromoApp(parts[0], parts[1]));
        }
        return apps;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package data; the call only tests that the package exists.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Where the promo clicks and the install checks are remembered. */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("promo", Context.MODE_PRIVATE);
    }
}
