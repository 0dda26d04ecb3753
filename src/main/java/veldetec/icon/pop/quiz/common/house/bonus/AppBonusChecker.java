package veldetec.icon.pop.quiz.common.house.bonus;

import android.content.SharedPreferences;

import com.mimetra.app.data.model.PromoApp;

import veldetec.icon.pop.quiz.common.BaseQuizActivity;
import veldetec.icon.pop.quiz.common.house.promo.PromoAppHelper;

/**
 * Awards the promo apps that were installed since the last check.
 */
public class AppBonusChecker {

    public static void check(BaseQuizActivity activity) {
        SharedPreferences prefs = PromoAppHelper.prefs(activity);
        for (PromoApp app : PromoAppHelper.getPromoApps(activity)) {
            boolean installed = PromoAppHelper.isInstalled(activity, app.packageName);
            if (installed && !prefs.getBoolean("installed_" + app.packageName, false)) {
                // True only the first time this package is awarded. A reinstall after removal is
                // awarded again, with newInstall false.
                boolean newInstall = !prefs.getBoolean("awarded_" + app.packageName, false);
                prefs.edit().putBoolean("awarded_" + app.packageName, true).apply();
                // The last argument is whether the promo was clicked, as saved by
                // PromoAppHelper.onPromoClick.
                activity.awardInstall(app.packageName, newInstall,
                        prefs.getBoolean("clicked_" + app.packageName, false));
            }
            // Saved on every check, including false, so an uninstall clears the flag and a later
            // install counts as a change.
            prefs.edit().putBoolean("installed_" + app.packageName, installed).apply();
        }
    }
}
