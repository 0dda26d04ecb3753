/*
 * Finds the launcher activity through the package manager's launch intent, builds it through its
 * full lifecycle, and prints the texts of its window's views depth-first. It asserts nothing, so
 * it passes whenever the launcher starts without throwing.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game under Robolectric as Android would, from the manifest's launcher activity, and
 * prints the texts its first screen shows. Run by: mvn -B test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must declare a launcher activity; otherwise launch is null and the next
        // line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + " of " + app.getString(R.string.app_name));
        print(activity.getWindow().getDecorView());
    }

    private void print(View view) {
        // ListView is tested before ViewGroup because it is one. Its adapter items are printed via
        // toString instead of its laid-out rows, and it is not descended into.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                System.out.println("  " + list.getAdapter().getItem(i));
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        }
    }
}
