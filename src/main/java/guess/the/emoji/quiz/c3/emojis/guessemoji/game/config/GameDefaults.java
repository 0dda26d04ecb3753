/*
 * Supplies this app's default AppSettings values, which loadDefaults writes as fixed flags,
 * counts, intervals and a tag. AppMetaContext.getAppSettings serves one lazily created instance of
 * this class.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game.config;

import android.content.Context;

import com.mimetra.app.AppSettings;

public class GameDefaults extends AppSettings {

    @Override
    public void loadDefaults(Context context) {
        this.debugMode = false;
        this.testMode = false;

        this.amazonVersion = false;
        this.proVersion = false;

        this.soundEnabled = true;
        this.musicEnabled = true;
        this.vibrateEnabled = true;
        this.notificationEnabled = true;
        this.rateEnabled = true;
        this.shareEnabled = true;
        this.fullVersion = false;
        // Interstitial and banner ads start enabled, while native ads, offerwall and video awards
        // start disabled.
        this.interstitialEnabled = true;
        this.bannerEnabled = true;
        this.nativeAdEnabled = false;
        this.awardCoinsEnabled = false;

        this.houseAdEnabled = true;
        this.offerwallEnabled = false;
        this.videoAwardEnabled = false;
        this.leaderboardEnabled = false;

        this.bonusAppsLoaded = false;
        // GameDefaults starts with app bonus off and bonus apps not loaded, so
        // BaseQuizActivity.checkAppBonus skips AppBonusChecker under these defaults.
        this.appBonusEnabled = false;
        this.dailyRewardEnabled = false;
        this.loginEnabled = false;
        this.hintEnabled = true;
        this.iapEnabled = false;

        this.bonusCoins = 0;
        // Given in milliseconds: 70000 is 70 seconds.
        this.interstitialIntervalMs = 70000;
        this.adDelay = 0;

        this.promoInterval = 30;
        this.appTag = "EmojiQ_3";
    }

}
