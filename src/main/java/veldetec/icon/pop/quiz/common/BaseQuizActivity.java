/*
 * Common base for the quiz screens. It builds a GameState in onCreate, shows ads unless the
 * premium item is bought, and pays coins for social actions and app installs, showing a dialog for
 * each payment. Subclasses supply the activity map and refreshStats, which checkAwardRewards calls
 * once after paying any reward. Each social reward is guarded by an "awarded" flag in SocialPrefs
 * that is set right after paying, so later calls skip it while the flag holds. The social-promo
 * hooks are gated by isPromoEnabled, which returns false in this class.
 */
package veldetec.icon.pop.quiz.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mimetra.app.AdSupportActivity;
import com.mimetra.app.SettingsManager;
import com.mimetra.config.PlatformInfo;
import com.mimetra.social.SocialManager;
import com.mimetra.util.DialogUtil;
import com.mimetra.util.GooglePlusUtil;
import com.mimetra.log.Logger;

import veldetec.icon.pop.quiz.common.coins.CoinStorage;
import veldetec.icon.pop.quiz.common.data.PurchaseStore;
import veldetec.icon.pop.quiz.common.data.QuizConfig;
import veldetec.icon.pop.quiz.common.house.bonus.AppBonusChecker;
import veldetec.icon.pop.quiz.common.util.FeaturePrefs;
import veldetec.icon.pop.quiz.common.util.SocialPrefs;

public abstract class BaseQuizActivity extends AdSupportActivity {

    /**
     * Created only after super.onCreate returns; subclasses reach coins and stages through it.
     */
    public GameState gameState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gameState = new GameState(this);

        if( isPromoEnabled() ) {
            if( PlatformInfo.isSocialSupported(this)  ){
            }
        }

        // Ads start hidden; setAdsVisible is an empty hook here for subclasses to override.
        setAdsVisible(false);

        checkAppBonus(this);

    }

    private void checkAppBonus( Activity parent){
        // Runs the bonus check only when both appBonusEnabled and bonusAppsLoaded are set in
        // SettingsManager.
        if(SettingsManager.getInstance(parent).appBonusEnabled && SettingsManager.getInstance(parent).bonusAppsLoaded)
            AppBonusChecker.check(this);
    }

    protected void setAdsVisible(boolean b){}

    protected abstract ActivityClassMap getActivityClasses();

    /**
     * Shows or hides little_bar according to FeaturePrefs.showLittleBar; layouts without that view
     * are left alone by the null check. onStart calls this on every start.
     */
    protected void updateLittleBar(){
        View littleBar = findViewById(R.id.little_bar);
        if( littleBar != null ) {
            if (FeaturePrefs.showLittleBar(this))
                littleBar.setVisibility(View.VISIBLE);
            else
                littleBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean shouldShowAds() {
        // Ads stay on until the premium item from QuizConfig is recorded as purchased in
        // PurchaseStore.
        return !PurchaseStore.getInstance(this).isPurchased(getApplicationContext(),
                QuizConfig.getInstance(this).premiumItem.id);
    }

    @Override
    protected boolean isBannerEnabled() {
        return true;
    }

    /**
     * Checks seven possible rewards: Facebook share, Facebook like on page 1, page 2 when enabled,
     * Twitter share, Twitter follow, Google +1 and YouTube subscribe. A reward is paid only when
     * its action is detected and its awarded flag is still clear. Each dialog states 100 coins and
     * shows prevCoins plus 100, so 250 coins before shows "Now you have 350". The amount actually
     * added is decided by the GameState award method.
     */
    public void checkAwardRewards() {
        boolean rewarded = false;//set a flag and refresh UI once for all rewards

        if(!SocialPrefs.isFacebookShareAwarded(this)){
            if(SocialPrefs.isFacebookShared(this)){
                // The balance is read before the award so that the dialog can show both the old
                // total and the new one.
                int prevCoins = gameState.getPlayerStats().getCoins();
                gameState.awardFacebookShare();
                // Setting the flag right after paying keeps a later call from paying this reward
                // again.
                SocialPrefs.setFacebookShareAwarded(this, true);

                rewarded = true;
                DialogUtil.createDialog(this,
                        "You have been awarded " + 100+" coins for share the app on facebook. Thank you! \n\n"
                                + "Now you have " + (prevCoins+100)  + " coins (originally "
                                + prevCoins + " coins).",
                        R.string.award_free_coins,
                        R.string.close).show();
            }
        }

        if(!SocialPrefs.isFacebookLikeAwarded(this, 1)){
            if(SocialPrefs.isFacebookLiked(this, 1)){
                int prevCoins = gameState.getPlayerStats().getCoins();
                gameState.awardFacebookLike();
                SocialPrefs.setFacebookLikeAwarded(this, true, 1);

                if( Logger.enabled )
                    Logger.debug("BaseActivity", "checkIfAwardFacebookOrTwitter - "+getClass().getSimpleName());
                rewarded = true;
                DialogUtil.createDialog(this,
                        "You have been awarded " + 100 + " coins for liking us on facebook 1. Thank you! \n\n"
                                + "Now you have " + (prevCoins+100)  + " coins (originally "
                                + prevCoins + " coins).",
                        R.string.award_free_coins,
                        R.string.close).show();
            }
        }

        // The second page is checked only when FeaturePrefs enables it; it uses page index 2 but
        // pays through the same awardFacebookLike as page 1.
        if( FeaturePrefs.isSecondFacebookPageEnabled(this) ) {
            if (!SocialPrefs.isFacebookLikeAwarded(this, 2)) {
                if (SocialPrefs.isFacebookLiked(this, 2)) {
                    int prevCoins = gameState.getPlayerStats().getCoins();
                    gameState.awardFacebookLike();
                    SocialPrefs.setFacebookLikeAwarded(this, true, 2);

                    rewarded = true;
                    DialogUtil.createDialog(this,
                            "You have been awarded " + 100 + " coins for liking us on facebook 2. Thank you! \n\n"
                                    + "Now you have " + (prevCoins + 100) + " coins (originally "
                                    + prevCoins + " coins).",
                            R.string.award_free_coins,
                            R.string.close).show();
                }
            }
        }

        if(!SocialPrefs.isTwitterShareAwarded(this)){
            if(SocialPrefs.isTwitterShared(this)){
                int prevCoins = gameState.getPlayerStats().getCoins();
                gameState.awardTwitterShare();
                SocialPrefs.setTwitterShareAwarded(this, true);

                rewarded = true;
                DialogUtil.createDialog(this,
                        "You have been awarded " + 100+" coins for sharing on twitter. Thank you! \n\n"
                                + "Now you have " + (prevCoins+100)  + " coins (originally "
                                + prevCoins + " coins).",
                        R.string.award_free_coins,
                        R.string.close).show();
            }
        }

        if(!SocialPrefs.isTwitterFollowAwarded(this)){
            if(SocialPrefs.isTwitterFollowed(this)){
                int prevCoins = gameState.getPlayerStats().getCoins();
                gameState.awardTwitterFollow();
                SocialPrefs.setTwitterFollowAwarded(this, true);

                if( Logger.enabled )
                    Logger.debug("BaseActivity", "checkIfAwardFacebookOrTwitter - "+getClass().getSimpleName());
                rewarded = true;
                DialogUtil.createDialog(this,
                        "You have been awarded " + 100 + " coins for following us on twitter. Thank you! \n\n"
                                + "Now you have " + (prevCoins+100)  + " coins (originally "
                                + prevCoins + " coins).",
                        R.string.award_free_coins,
                        R.string.close).show();
            }
        }

        if(!SocialPrefs.isPlusOneAwarded(this)){
            // Unlike the other actions, the +1 status comes from GooglePlusUtil rather than
            // SocialPrefs.
            if( GooglePlusUtil.hasPlusOned(this) ){
                int prevCoins = gameState.getPlayerStats().getCoins();
                gameState.awardPlusOne();
                SocialPrefs.setPlusOneAwarded(this, true);

                rewarded = true;
                DialogUtil.createDialog(this,
                        "You have been awarded " + 100+" coins for +1 on Google Play. Thank you! \n\n"
                                + "Now you have " + (prevCoins+100)  + " coins (originally "
                                + prevCoins + " coins).",
                        R.string.award_free_coins,
                        R.string.close).show();
            }
        }

        if(!SocialPrefs.isYoutubeSubscribeAwarded(this)){
            if(SocialPrefs.isYoutubeSubscribed(this)){
                int prevCoins = gameState.getPlayerStats().getCoins();
                gameState.awardYoutubeSubscribe();
                SocialPrefs.setYoutubeSubscribeAwarded(this, true);

                if( Logger.enabled )
                    Logger.debug("BaseActivity", "checkIfAwardFacebookOrTwitter - "+getClass().getSimpleName());
                rewarded = true;
                DialogUtil.createDialog(this,
                        "You have been awarded " + 100 + " coins for subscribing youtube. Thank you! \n\n"
                                + "Now you have " + (prevCoins+100)  + " coins (originally "
                                + prevCoins + " coins).",
                        R.string.award_free_coins,
                        R.string.close).show();
            }
        }

        // The display is refreshed once after all the checks, and only if at least one reward was
        // paid.
        if(rewarded)
            refreshStats();

    }

    @Override
    protected void onInstallAwarded(boolean newInstall, String packageName, boolean productExist) {

        int prevCoins = 0;

        // Creates coinStorage on demand, so the coins can be read and added even if GameState did
        // not set it up.
        if( gameState.coinStorage == null )
            gameState.coinStorage = new CoinStorage(this);
        prevCoins = gameState.getPlayerStats().getCoins();

        // The amount is 400 when productExist is true and 250 otherwise, and any non-new install
        // drops it to 5. For example, newInstall false with productExist true pays 5.
        int coins = 0;
        if( productExist )
            coins = 400;
        else
            coins = 250;

        if(!newInstall)
            coins = 5;

        // Coins go straight into coinStorage rather than through a GameState award method, and
        // refreshStats is not called here.
        gameState.coinStorage.addCoins(coins);


        // New installs get the plain award text; repeat installs get a message explaining the
        // reduced amount.
        if(newInstall)
        DialogUtil.createDialog(this,
                "You have been awarded " + coins + " coins for installing "+packageName+". Thank you! \n\n"
                        + "Now you have " + (prevCoins+coins)  + " coins (originally "
                        + prevCoins + " coins).",
                R.string.award_coins,
                R.string.close).show();
        else{
            DialogUtil.createDialog(this,
                    "You have been awarded only " + coins + " coins, since it's not the first time installing "+packageName+". Thank you! \n\n"
                            + "Now you have " + (prevCoins+coins)  + " coins (originally "
                            + prevCoins + " coins).",
                    R.string.award_coins,
                    R.string.close).show();
        }

    }

    /**
     * Subclasses redraw their coin and level displays here; IconListActivityBase also calls this
     * from onStart and onActivityResult.
     */
    protected abstract void refreshStats();

    @Override
    protected int getAdContainerId() {
        return R.id.adsBottom;
    }

    @Override
    protected int getHouseAdImageId() {
        return R.id.houseAdImgView;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to SocialManager only when promo is enabled and the platform supports social
        // features; with isPromoEnabled returning false, nothing is forwarded unless a subclass
        // overrides it.
        if( isPromoEnabled() ) {
            if (PlatformInfo.isSocialSupported(this)) {
                SocialManager.getInstance(this).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Subclasses override this to turn on the social-promo handling in onActivityResult.
     */
    protected boolean isPromoEnabled() {
        return false;
    }

    @Override
    protected void onStart(){
        super.onStart();
        updateLittleBar();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if( isPromoEnabled() ) {
            if (PlatformInfo.isSocialSupported(this)) {
            }
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
}
