/*
 * Shows a stage's icons in a grid, with the coin count and stage number, optionally placing one
 * promoted app at grid position 2 or 3. onCreate reads the "stage" extra, decides on a promo, and
 * builds IconListAdapter from the matching stage in GameState's stage manager. When a child
 * activity returns, the adapter and stats are reloaded. The static counters startCount and
 * listVisits span all instances: startCount drives the alternate-visit promo mode, and ads are
 * turned off whenever a promo app is picked.
 */
package veldetec.icon.pop.quiz.common;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.mimetra.app.SettingsManager;
import com.mimetra.app.data.model.PromoApp;
import com.mimetra.config.ThemeConfig;
import com.mimetra.ui.ViewStyler;
import com.mimetra.log.Logger;

import veldetec.icon.pop.quiz.common.house.promo.PromoAppHelper;
import veldetec.icon.pop.quiz.common.list.IconListAdapter;
import veldetec.icon.pop.quiz.common.stats.PlayerStats;
import veldetec.icon.pop.quiz.common.util.SoundUtil;

import java.util.Random;

/**
 * The list of icons for a particular stage.
 */
public abstract class IconListActivityBase extends BaseQuizActivity {

    int stageNumber;
    Bundle extras;

    IconListAdapter iconAdapter;
    /**
     * Stays -1, matching no grid position, unless a promo app is picked; it is then 2 or 3.
     */
    int promoPosition = -1;
    PromoApp promoAd;

    private TextView  coinsText;
    private TextView levelText;
    private TextView levelNoText;
    /**
     * Static counter, shared by all instances, that onStart increments; listVisits counts only the
     * starts where shouldShowPromo was true.
     */
    private static int startCount = 0;
    public static int listVisits = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.icon_list_layout);

        bindViews();

        applyTextStyle();

        extras = getIntent().getExtras();
        // The launching intent must carry extras; Bundle.getInt returns 0 when the "stage" key is
        // absent.
        stageNumber = extras.getInt("stage");

        if( shouldShowPromo() ) {

            promoAd = PromoAppHelper.pickPromoApp(this);
            if(promoAd != null) {
                promoPosition = new Random().nextInt(2) + 2;//0-1, +2 => 2-3
            }

            if( Logger.enabled )
                Logger.info("IconListActivityBase", "promo app - "+(promoAd != null ? promoAd.name : promoAd)+ " "+SettingsManager.getInstance(this).getPromoInfo());
        }else{
            // Without a promo, promoPosition keeps its initial -1, and the adapter receives no
            // promo app.
            promoAd = null;
       }

        iconAdapter = new IconListAdapter(this,
                gameState.stageManager.getStage(stageNumber),
                promoPosition,
                promoAd);
        GridView gridView = (GridView) findViewById(R.id.logo_list_grid);
        gridView.setAdapter(iconAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
                // Only the promo cell is handled in this listener; with promoPosition at -1, no
                // position matches.
                if( pos == promoPosition ){
                    PromoAppHelper.onPromoClick(IconListActivityBase.this, promoAd, "HsAd_IconList_Click");
                }
            }
        });

        setupAds();

        ViewStyler.getInstance(this).apply(getWindow().getDecorView());

    }

    protected void bindViews(){
        coinsText = (TextView) findViewById(R.id.coins_text);
        levelNoText = (TextView) findViewById(R.id.text_level_no);
        levelText = (TextView) findViewById(R.id.text_level);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){

        if( Logger.enabled )
            Logger.error("IconListActivityBase", "onActivityResult, resultCode:"+resultCode);

        try{
            // The catch logs the NullPointerException and rethrows it, so the failure still
            // propagates after logging.
            super.onActivityResult(requestCode, resultCode, data);
            // Re-reads the stage from GameState so that progress made in the child screen shows
            // up, while keeping the same promo slot and app.
            iconAdapter.update(gameState.stageManager.getStage(stageNumber),
                    promoPosition, promoAd);
            iconAdapter.notifyDataSetChanged();
            refreshStats();
        }catch(NullPointerException ex){
            Logger.error("IconListActivityBase", ex.getMessage());
            ex.printStackTrace();
            throw ex;
        }
    }

    private void applyTextStyle(){
        // -1 marks "no colour override". The brown theme is tested first, so it wins over the
        // no-shadow colour.
        int textColor = -1;
        if( ThemeConfig.isNoShadowTheme(this) ) {
            coinsText.setTextAppearance(this, R.style.normalButtonTextNoShadow);
            coinsText.setTypeface(null, Typeface.BOLD);

            levelNoText.setTextAppearance(this, R.style.normalButtonTextNoShadow);
            levelNoText.setTypeface(null, Typeface.BOLD);
            levelText.setTextAppearance(this, R.style.normalButtonTextNoShadow);
            levelText.setTypeface(null, Typeface.BOLD);

        }
        else{
            coinsText.setTextAppearance(this, R.style.normalButtonText);
            levelNoText.setTextAppearance(this, R.style.normalButtonText);
            levelText.setTextAppearance(this, R.style.normalButtonText);
        }

        if(ThemeConfig.isBrownTheme(this)){
            textColor = getResources().getColor(R.color.brown_2);
        }else if( ThemeConfig.isNoShadowTheme(this) ){
            textColor = getResources().getColor(R.color.quiz_top_bar_text_color);
        }

        if( textColor != -1 ){
            coinsText.setTextColor(textColor);
            levelNoText.setTextColor(textColor);
            levelText.setTextColor(textColor);
        }

    }

    @Override
    protected void refreshStats() {
        levelNoText.setText(String.valueOf(stageNumber));
        PlayerStats stats = gameState.getPlayerStats();
        // The displayed total is awardedCoins plus earnedCoins; for example, 100 awarded plus 40
        // earned shows 140.
        int actualCoins = stats.awardedCoins + stats.earnedCoins;

        coinsText.setText(String.valueOf(actualCoins));
    }

    public void back(View view  ) {
        SoundUtil.playClick(this);
        onBackPressed();
    }

    @Override
    protected void onStart(){
        super.onStart();
        refreshStats();
        // onCreate runs before this increment, so its promo check sees only earlier starts. The
        // listVisits check just below sees the new value. In mode 2, the first screen's onCreate
        // sees 0 and shows no promo, but the count then becomes 1 and that start is counted in
        // listVisits.
        ++ startCount;
        if( shouldShowPromo() )
            ++ listVisits;
    }

    public ActivityClassMap getActivityMap() {
        return getActivityClasses();
    }

    @Override
    protected boolean shouldShowAds() {
        // A picked promo app turns ads off; otherwise the premium-purchase rule in the superclass
        // applies.
        return (promoAd != null) ? false : super.shouldShowAds();
    }

    /**
     * Returns false unless SettingsManager allows promos. Modes 1, 3, 4 and 5 always return true,
     * mode 2 only when startCount is odd, and any other mode returns false. For example, mode 2
     * with startCount 3 returns true, and with startCount 4 returns false.
     */
    private boolean shouldShowPromo(){
        boolean shouldShowPromo = false;
        if( SettingsManager.getInstance(this).isPromoAllowed(this) ) {
            if (SettingsManager.getInstance(this).promoMode == 1 || SettingsManager.getInstance(this).promoMode == 3 ||
                    SettingsManager.getInstance(this).promoMode == 4 || SettingsManager.getInstance(this).promoMode == 5)
                shouldShowPromo = true;
            else if (SettingsManager.getInstance(this).promoMode == 2) {
                if (startCount % 2 == 1) {
                    shouldShowPromo = true;
                }
            }
        }
        return shouldShowPromo;
    }

}
