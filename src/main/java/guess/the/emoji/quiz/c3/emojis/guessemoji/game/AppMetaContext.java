/*
 * Supplies the app-specific pieces that AppMetaContextBase draws on: the ad network adapters, one
 * weighted AdConfig per ad slot, the lazily built settings, the store items, the startup work and
 * the award type. initAdConfigs fills the AdConfig fields, and the getters then return them
 * grouped by ad kind, so those getters only see configs after initAdConfigs has run. The Facebook
 * and Unity configs are created only when their enable checks pass. When a check fails, those
 * fields stay null, and getAllAdConfigs still lists them in its fixed ten-slot array.
 */
package guess.the.emoji.quiz.c3.emojis.guessemoji.game;

import android.content.Context;

import com.mimetra.ad.adapter.AdNetworkAdapter;
import com.mimetra.ad.adapter.AdmobNetworkAdapter;
import com.mimetra.ad.adapter.AltAdAdapter;
import com.mimetra.ad.adapter.BackupAdAdapter;
import com.mimetra.ad.adapter.ExtraAdAdapter;
import com.mimetra.ad.adapter.OptionalAdAdapter;
import com.mimetra.ad.adapter.VideoAdAdapter;
import com.mimetra.ad.adapter.impl.admob.AdmobAdapter;
import com.mimetra.ad.adapter.impl.facebook.FacebookAdapter;
import com.mimetra.ad.adapter.impl.unity.UnityAdapter;
import com.mimetra.ad.config.AdConfig;
import com.mimetra.app.AppMetaContextBase;
import com.mimetra.app.AppSettings;
import com.mimetra.app.SettingsManager;
import com.mimetra.app.data.model.AwardConfig;
import com.mimetra.notification.Notifications;
import com.mimetra.social.SocialManager;
import com.mimetra.store.StoreItem;

import guess.the.emoji.quiz.c3.emojis.guessemoji.game.config.AwardNotifier;
import guess.the.emoji.quiz.c3.emojis.guessemoji.game.config.GameDefaults;

import veldetec.icon.pop.quiz.common.data.QuizConfig;
import veldetec.icon.pop.quiz.common.util.DataLoader;
import veldetec.icon.pop.quiz.common.util.SoundUtil;

import java.util.ArrayList;

public class AppMetaContext extends AppMetaContextBase {

    /**
     * Created on the first call to getAppSettings and then reused, so every later call returns the
     * same instance.
     */
    private GameDefaults settings;

    /**
     * Ad slot configs, all assigned in initAdConfigs; the fan and unity slots are assigned only
     * when their network is enabled.
     */
    private AdConfig admobInterstitial1;
    private AdConfig admobInterstitial2;
    private AdConfig admobInterstitial3;
    private AdConfig fanInterstitial1;
    private AdConfig fanInterstitial2;
    private AdConfig fanInterstitial3;
    private AdConfig unityVideoAd1;
    private AdConfig unityRewardedVideo1;
    private AdConfig admobRewardedVideo1;
    private AdConfig admobBanner3;

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public AppSettings getAppSettings() {
        if (settings == null)
            settings = new GameDefaults();
        return settings;
    }

    @Override
    public VideoAdAdapter getVideoAdAdapter(Context context) {
        // Video ads come from the Unity adapter, and getVideoAdConfigs asks this same adapter
        // whether it is available.
        return UnityAdapter.getInstance(context);
    }

    @Override
    public OptionalAdAdapter getOptionalAdAdapter() {
        return null;
    }

    @Override
    public ExtraAdAdapter getExtraAdAdapter() { return null; }

    @Override
    public AdNetworkAdapter getFacebookAdapter() {
        return FacebookAdapter.getInstance();
    }

    @Override
    public AdmobNetworkAdapter getAdmobAdapter() {
        return AdmobAdapter.getInstance();
    }

    @Override
    public AltAdAdapter getAltAdAdapter() {
        return null;
    }

    @Override
    public BackupAdAdapter getBackupAdAdapter() {
        return null;
    }

    @Override
    protected AdConfig[] getAllAdConfigs() {
        // Lists all ten slots in a fixed order, including any fields left null because Facebook or
        // Unity ads were disabled at init time.
        return new AdConfig[]{admobInterstitial1, admobInterstitial2, admobInterstitial3,
                fanInterstitial1, fanInterstitial2, fanInterstitial3,
                unityVideoAd1, unityRewardedVideo1, admobRewardedVideo1, admobBanner3
        };
    }


    @Override
    protected void initAdConfigs(Context context) {
        // Each config is keyed by a string id and given a weight through setWeight; the three
        // admob interstitials get 25, 15 and 9.
        admobInterstitial1 = AdConfig.create(context, "admob_1").setWeight(25);
        admobInterstitial2 = AdConfig.create(context, "admob_2").setWeight(15);
        admobInterstitial3 = AdConfig.create(context, "admob_3").setWeight(9);
        admobRewardedVideo1 = AdConfig.create(context, "admob_rwva_1").setWeight(9);
        admobBanner3 = AdConfig.create(context, "admob_bar_3").setWeight(9);

        // The three Facebook interstitials exist only when isFacebookAdsEnabled is true here, and
        // getFacebookInterstitialConfigs checks the same flag before returning them.
        if (isFacebookAdsEnabled()) {
            fanInterstitial1 = AdConfig.create(context, "fan_1").setWeight(21);
            fanInterstitial2 = AdConfig.create(context, "fan_2").setWeight(12);
            fanInterstitial3 = AdConfig.create(context, "fan_3")
                    .setWeight(5);
        }
        // The Unity video and rewarded configs depend on isUnityAdsEnabled for this context.
        if (isUnityAdsEnabled(context)) {
            unityVideoAd1 = AdConfig.create(context, "unityva_1").setWeight(33);
            unityRewardedVideo1 = AdConfig.create(context, "unity_rwva_1").setWeight(10);
        }
    }

    @Override
    protected AdConfig[] getAdmobInterstitialConfigs() {
        return new AdConfig[]{admobInterstitial1, admobInterstitial2, admobInterstitial3};
    }

    @Override
    protected AdConfig[] getFacebookInterstitialConfigs() {
        // Yields either zero or three configs; when Facebook ads are off, the result is an empty
        // array, not null.
        ArrayList<AdConfig> result = new ArrayList<AdConfig>(3);
        if (isFacebookAdsEnabled()) {
            result.add(fanInterstitial1);
            result.add(fanInterstitial2);
            result.add(fanInterstitial3);
        }

        return result.toArray(new AdConfig[result.size()]);
    }

    @Override
    protected AdConfig[] getVideoAdConfigs(Context context) {
        // Unlike the other getters, this one returns null rather than an empty array when the
        // video adapter reports it is unavailable.
        if (getVideoAdAdapter(context).isAvailable())
            return new AdConfig[]{unityVideoAd1};
        else
            return null;
    }

    @Override
    protected AdConfig[] getRewardedVideoConfigs(Context context) {
        // Yields zero, one or two configs: the Unity rewarded slot first, then the Admob rewarded
        // slot when Admob extras are on.
        ArrayList<AdConfig> result = new ArrayList<AdConfig>(2);
        if (isUnityAdsEnabled(context)) {
            result.add(unityRewardedVideo1);
        }
        if (isAdmobExtrasEnabled()) {
            result.add(admobRewardedVideo1);
        }
        return result.toArray(new AdConfig[result.size()]);
    }

    @Override
    protected AdConfig[] getBannerConfigs() {
        // Empty unless isAdmobExtrasEnabled is true, in which case it holds only admobBanner3.
        ArrayList<AdConfig> result = new ArrayList<AdConfig>(2);
        if (isAdmobExtrasEnabled()) {
            result.add(admobBanner3);
        }
        return result.toArray(new AdConfig[result.size()]);
    }

    @Override
    protected void scheduleNotifications(Context context) {
        // Uses the same AwardNotifier entry point that BootReceiver calls after a reboot.
        AwardNotifier.scheduleNotifications(context);
    }

    @Override
    public ArrayList<StoreItem> getStoreItems(Context context) {
        return QuizConfig.getInstance(context).getStoreItems();
    }

    @Override
    public Runnable[] getStartupTasks(final Context context) {
        // A single task runs four steps in order: preload quiz data, initialise sounds, schedule
        // notifications and initialise the social manager.
        return new Runnable[]{
                new Runnable() {
                    @Override
                    public void run() {
                        DataLoader.preload(context);
                        SoundUtil.init(context);
                        Notifications.schedule(context);
                        SocialManager.getInstance(context).init(context);
                    }
                }
        };
    }

    @Override
    public AwardConfig getAwardConfig(Context context) {
        AwardConfig ret = new AwardConfig();
        // The award type follows SettingsManager's awardCoinsEnabled flag: Award_Coins when it is
        // set, otherwise No_Award.
        if (SettingsManager.getInstance(context).awardCoinsEnabled) {
            ret.type = AwardConfig.AwardType.Award_Coins;
        } else
            ret.type = AwardConfig.AwardType.No_Award;
        return ret;
    }


}
