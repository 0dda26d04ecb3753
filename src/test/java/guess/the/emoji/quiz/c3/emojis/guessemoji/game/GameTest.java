/*
 * Robolectric tests of the emoji quiz app as a whole: start-up settings and ad configs, the stage
 * and icon lists, the answer screen, reminders, promo cells, the premium purchase and coin awards.
 * Each test builds real activities from intents and checks what they show, such as the coins
 * label. State is prepared by writing booleans straight into the named preference files the app
 * reads, and by setting fields of the shared AppSettings. The fixed counts, emojis and answers
 * expected depend on the puzzle data the app loads.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mimetra.app.AppMetaContextBase;
import com.mimetra.app.AppSettings;
import com.mimetra.app.SettingsManager;
import com.mimetra.app.data.model.AwardConfig;
import com.mimetra.app.data.model.PromoApp;
import com.mimetra.notification.Notifications;

import guess.the.emoji.quiz.c3.emojis.guessemoji.game.receiver.BootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import veldetec.icon.pop.quiz.common.util.DataLoader;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = SettingsManager.getInstance(app);

    private void setPref(String file, String key) {
        // commit writes synchronously, so an activity built on the next line already reads the
        // value.
        app.getSharedPreferences(file, 0).edit().putBoolean(key, true).commit();
    }

    private int coins(android.app.Activity activity) {
        // The coins label must hold a plain integer, or parseInt throws.
        return Integer.parseInt(((TextView) activity.findViewById(R.id.coins_text)).getText().toString());
    }

    private IconListActivity iconList(int stage) {
        // Passes the stage number in the same "stage" extra the stage list sends.
        return Robolectric.buildActivity(IconListActivity.class,
                new Intent(app, IconListActivity.class).putExtra("stage", stage)).setup().get();
    }

    private int cellCount(IconListActivity icons) {
        return ((GridView) icons.findViewById(R.id.logo_list_grid)).getAdapter().getCount();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with the shadow package manager, so the app sees it as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void startLoadsSettingsAdConfigsStagesAndShowsStageList() {
        assertEquals("EmojiQ_3", settings.appTag);
        assertEquals(70000, settings.interstitialIntervalMs);
        AppMetaContext meta = (AppMetaContext) AppMetaContextBase.getInstance();
        assertEquals(25, meta.getAllAdConfigs()[0].weight);
        assertEquals("fan_1", meta.getFacebookInterstitialConfigs()[0].name);
        assertEquals(21, meta.getFacebookInterstitialConfigs()[0].weight);
        assertEquals(33, meta.getVideoAdConfigs(app)[0].weight);
        assertEquals(1, meta.getRewardedVideoConfigs(app).length);
        assertEquals(0, meta.getBannerConfigs().length);
        // Enabling the video award adds a second rewarded config, taking the count from 1 to 2.
        settings.videoAwardEnabled = true;
        assertEquals(2, meta.getRewardedVideoConfigs(app).length);
        assertEquals(9, meta.getBannerConfigs()[0].weight);
        assertNotNull(DataLoader.stages);

        StageListActivity stages = Robolectric.setupActivity(StageListActivity.class);
        ListView list = stages.findViewById(R.id.stage_list);
        assertEquals(3, list.getAdapter().getCount());
        // Row text is "Level N" followed by two spaces and solved/total. Stage 1 starts with none
        // of its 5 icons solved.
        assertEquals("Level 1  0/5", list.getAdapter().getItem(0));
        assertEquals(0, coins(stages));
    }

    @Test
    public void remindersAreScheduledPostedAndRescheduledAfterBoot() {
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        // Application start-up has already scheduled two alarms. Each saved intent is broadcast,
        // and the looper is idled so receivers post their notifications before the titles are
        // read.
        assertEquals(2, alarms.getScheduledAlarms().size());
        Set<String> titles = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        }
        shadowOf(app.getMainLooper()).idle();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        }
        assertEquals(Set.of("New emoji puzzles are waiting", "60 free coins"), titles);

        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
        // With notifications off, neither schedule nor a broadcast other than boot schedules
        // anything.
        settings.notificationEnabled = false;
        Notifications.schedule(app);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(0, alarms.getScheduledAlarms().size());
        // The test expects boot completed to reschedule both alarms even while notificationEnabled
        // is still false.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(app.getMainLooper()).idle();
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    @Test
    public void iconListShowsStageOpensQuizAndShowsSolvedOnReturn() {
        StageListActivity stages = Robolectric.setupActivity(StageListActivity.class);
        ListView list = stages.findViewById(R.id.stage_list);
        // List position 1 opens stage 2: rows are zero-based, while the level label shows "2".
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(stages).getNextStartedActivity();
        assertEquals(IconListActivity.class.getName(), open.getComponent().getClassName());

        IconListActivity icons = Robolectric.buildActivity(IconListActivity.class, open).setup().get();
        GridView grid = icons.findViewById(R.id.logo_list_grid);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("2", ((TextView) icons.findViewById(R.id.text_level_no)).getText().toString());
        assertEquals(0, coins(icons));
        // getView is called with a null convertView to get a fresh cell. The unsolved icon shows
        // only its emoji.
        TextView cell = (TextView) grid.getAdapter().getView(1, null, grid);
        assertEquals("🐱🐟", cell.getText().toString());
        cell.performClick();
        Intent quiz = shadowOf(icons).getNextStartedActivityForResult().intent;
        assertEquals(WordQuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(2, quiz.getIntExtra("stage", 0));
        // With no promo cell, grid position 1 is icon index 1.
        assertEquals(1, quiz.getIntExtra("icon", 0));

        // The icon is marked solved directly, then RESULT_OK is delivered. The redrawn cell gains
        // the answer on a second line, and the coins go from 0 to 10.
        icons.gameState.stageManager.setSolved(2, 1);
        shadowOf(icons).receiveResult(quiz, android.app.Activity.RESULT_OK, null);
        assertEquals("🐱🐟\ncatfish", ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());
        assertEquals(10, coins(icons));
        icons.back(null);
        assertTrue(icons.isFinishing());
    }

    @Test
    public void wordQuizRefusesWrongAndEmptyAndAcceptsRightAnswer() {
        WordQuizActivity quiz = Robolectric.buildActivity(WordQuizActivity.class,
                new Intent(app, WordQuizActivity.class).putExtra("stage", 1).putExtra("icon", 1)).setup().get();
        EditText answer = quiz.findViewById(R.id.answer_edit);
        assertEquals("☀️🌻", ((TextView) quiz.findViewById(R.id.emoji_text)).getText().toString());
        // A whitespace-only answer counts as empty. A wrong one keeps the screen open and leaves
        // coins at 0.
        answer.setText("  ");
        quiz.check(null);
        assertEquals("Type an answer first", ShadowToast.getTextOfLatestToast());
        answer.setText("sun");
        quiz.check(null);
        assertEquals("Wrong answer, try again", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());
        assertEquals(0, quiz.gameState.getPlayerStats().getCoins());

        // Surrounding spaces and letter case are ignored when matching. The over screen then shows
        // "sunflower".
        answer.setText(" SunFlower ");
        quiz.check(null);
        assertTrue(quiz.gameState.stageManager.getStage(1).icons.get(1).solved);
        assertEquals(10, quiz.gameState.getPlayerStats().getCoins());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        assertTrue(quiz.isFinishing());
        Intent over = shadowOf(quiz).getNextStartedActivity();
        assertEquals(GuessOverActivity.class.getName(), over.getComponent().getClassName());
        GuessOverActivity overActivity = Robolectric.buildActivity(GuessOverActivity.class, over).setup().get();
        assertEquals("sunflower", ((TextView) overActivity.findViewById(R.id.answer_text)).getText().toString());
    }

    @Test
    public void promoTakesACellInItsModesHidesAdsAndOpensTheStore() {
        // Mode 1 always adds a promo cell: 5 icons plus 1 gives 6. The test accepts it at position
        // 2 or 3, and the bottom ads are hidden.
        settings.promoMode = 1;
        IconListActivity icons = iconList(1);
        GridView grid = icons.findViewById(R.id.logo_list_grid);
        assertEquals(6, grid.getAdapter().getCount());
        int promo = grid.getAdapter().getItem(2) instanceof PromoApp ? 2 : 3;
        assertTrue(grid.getAdapter().getItem(promo) instanceof PromoApp);
        assertEquals(View.GONE, icons.findViewById(R.id.adsBottom).getVisibility());
        String packageName = ((PromoApp) grid.getAdapter().getItem(promo)).packageName;
        // Clicking the promo cell opens its store page and records clicked_ plus the package name
        // in the "promo" preferences.
        grid.performItemClick(null, promo, promo);
        assertEquals("market://details?id=" + packageName, shadowOf(icons).getNextStartedActivity().getDataString());
        assertTrue(app.getSharedPreferences("promo", 0).getBoolean("clicked_" + packageName, false));

        settings.promoMode = 2;
        // Two builds in mode 2 total 11 cells, which the test expects to mean one list of 6 and
        // one of 5.
        assertEquals(11, cellCount(iconList(1)) + cellCount(iconList(1)));
        settings.promoMode = 0;
        assertEquals(5, cellCount(iconList(1)));
        settings.promoMode = 1;
        // proVersion removes the promo cell even in mode 1.
        settings.proVersion = true;
        assertEquals(5, cellCount(iconList(1)));
    }

    @Test
    public void adsShowUntilPremiumIsBought() {
        assertEquals(View.VISIBLE, iconList(1).findViewById(R.id.adsBottom).getVisibility());
        // A premium flag in the "purchases" preferences hides the bottom ads.
        setPref("purchases", "premium");
        assertEquals(View.GONE, iconList(1).findViewById(R.id.adsBottom).getVisibility());
    }

    @Test
    public void socialActionsAreAwardedOnce() {
        setPref("social", "facebook_shared");
        setPref("social", "facebook_liked_2");
        setPref("social", "twitter_followed");
        setPref("google_plus", "plus_oned");
        org.robolectric.android.controller.ActivityController<StageListActivity> controller =
                Robolectric.buildActivity(StageListActivity.class).setup();
        // The like is for page 2, which only counts once that feature is on, so share, follow and
        // plus one alone give 300. A dialog is shown, and plus_one_awarded is recorded.
        assertEquals(300, coins(controller.get()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(app.getSharedPreferences("social", 0).getBoolean("plus_one_awarded", false));

        // Resuming awards nothing again, because the award flags are already set.
        controller.pause().resume();
        assertEquals(300, coins(controller.get()));
        setPref("features", "second_facebook_page");
        controller.pause().resume();
        // Turning on the second page feature lets the page 2 like pay out: 300 becomes 400.
        assertEquals(400, coins(controller.get()));
    }

    @Test
    public void newlyInstalledPromoAppsAreAwarded() {
        install("com.example.flagquiz");
        // With app bonuses off, an installed package earns nothing.
        assertEquals(0, coins(Robolectric.setupActivity(StageListActivity.class)));

        settings.appBonusEnabled = true;
        settings.bonusAppsLoaded = true;
        setPref("promo", "clicked_com.example.flagquiz");
        install("com.example.wordpuzzle");
        // With bonuses on and loaded, the clicked and newly installed packages together give 650
        // coins.
        assertEquals(650, coins(Robolectric.setupActivity(StageListActivity.class)));

        shadowOf(app.getPackageManager()).removePackage("com.example.flagquiz");
        Robolectric.setupActivity(StageListActivity.class);
        install("com.example.flagquiz");
        // Removing the first package, running the stage list once, and reinstalling it adds 5,
        // from 650 to 655. The dialog reports both totals.
        assertEquals(655, coins(Robolectric.setupActivity(StageListActivity.class)));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains("Now you have 655 coins (originally 650 coins)"));
    }

    @Test
    public void awardConfigFollowsSettingAndStoreHoldsPremium() {
        AppMetaContext meta = (AppMetaContext) AppMetaContextBase.getInstance();
        // The award type stays No_Award until awardCoinsEnabled is set. The first store item is
        // premium.
        assertEquals(AwardConfig.AwardType.No_Award, meta.getAwardConfig(app).type);
        settings.awardCoinsEnabled = true;
        assertEquals(AwardConfig.AwardType.Award_Coins, meta.getAwardConfig(app).type);
        assertEquals("premium", meta.getStoreItems(app).get(0).id);
    }
}
