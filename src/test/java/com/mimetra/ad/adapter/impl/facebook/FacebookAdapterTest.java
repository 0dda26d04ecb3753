/*
 * Robolectric tests of the Facebook ad adapter: interstitial and rewarded instances built from ad
 * configs, the mediation banner, and its listener forwarder. Every callback from both the ad
 * listener and the banner listener is appended as a string to one events list. Each test then
 * asserts the exact callbacks and their order. Private adapter and SDK state is read by reflection
 * through field, and the banner's private size mapping is invoked the same way.
 */
package com.mimetra.ad.adapter.impl.facebook;

import static com.google.android.gms.ads.AdSize.FULL_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.mimetra.ad.AdStatus;
import com.mimetra.ad.base.AdInstance;
import com.mimetra.ad.config.AdConfig;
import com.mimetra.app.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdapterTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  /**
   * Shared by both listeners, so one list holds ad events and banner events in the order they
   * fired.
   */
  private final List<String> events = new ArrayList<>();

  private final AdInstance.Listener listener = new AdInstance.Listener() {
    public void onLoaded(AdInstance ad) { events.add("loaded"); }
    // Failures record the failure type's enum name, for example FailedNoFill.
    public void onFailed(AdInstance ad, AdStatus.FailureType type, String message) { events.add(type.name()); }
    public void onDisplayed(AdInstance ad) { events.add("displayed"); }
    public void onDismissed(AdInstance ad) { events.add("dismissed"); }
    public void onClicked(AdInstance ad) { events.add("clicked"); }
    public void onRewardGranted(AdInstance ad) { events.add("granted"); }
    public void onRewardSkipped(AdInstance ad) { events.add("skipped"); }
  };

  private final CustomEventBannerListener bannerListener = new CustomEventBannerListener() {
    // Records the loaded view's simple class name, so a banner load reads "loaded AdView".
    public void onAdLoaded(View view) { events.add("loaded " + view.getClass().getSimpleName()); }
    public void onAdFailedToLoad(int errorCode) { events.add("failed " + errorCode); }
    public void onAdClicked() { events.add("clicked"); }
    public void onAdOpened() { events.add("opened"); }
    public void onAdClosed() { events.add("closed"); }
    public void onAdLeftApplication() { events.add("left"); }
  };

  private static com.google.android.gms.ads.AdSize size(int width, int height) {
    return new com.google.android.gms.ads.AdSize(width, height);
  }

  /**
   * Walks up from the owner's runtime class until some class declares the field. The name must
   * exist in that hierarchy, because the loop ends only when the field is found.
   */
  private static Object field(Object owner, String name) throws Exception {
    for (Class<?> c = owner.getClass(); ; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
  }

  /**
   * Builds an interstitial or rewarded instance from a named config through the singleton adapter,
   * and attaches the shared listener before any load.
   */
  private AdInstance create(boolean rewarded, String configName) {
    AdConfig config = AdConfig.create(context, configName);
    FacebookAdapter adapter = FacebookAdapter.getInstance();
    AdInstance ad = rewarded ? adapter.createRewardedVideo(context, config) : adapter.createInterstitial(context, config);
    ad.setListener(listener);
    return ad;
  }

  @Test
  public void adapterIsOneSupportedInstanceThatMakesWorkingAds() {
    FacebookAdapter adapter = FacebookAdapter.getInstance();
    assertSame(adapter, FacebookAdapter.getInstance());
    assertTrue(adapter.isSupported());
    adapter.init(activity);
    // For both kinds, readiness turns true after a load and false again after a show, so one load
    // serves one show.
    for (boolean rewarded : new boolean[]{false, true}) {
      AdInstance ad = create(rewarded, "facebook_ad_id");
      ad.loadAd(context);
      assertTrue(ad.isReady());
      ad.showAd(activity);
      assertFalse(ad.isReady());
    }
  }

  @Test
  public void interstitialLoadsShowsAndReportsFailures() throws Exception {
    AdInstance ad = create(false, "facebook_ad_id");
    ad.showAd(activity); // not ready: nothing shown, nothing thrown
    ad.loadAd(context);
    assertTrue(ad.isReady());
    ad.showAd(activity);
    // Only three events appear, because the show before the load recorded nothing.
    assertEquals(List.of("loaded", "displayed", "dismissed"), events);

    events.clear();
    AdInstance noId = create(false, "no_such_ad");
    noId.loadAd(context);
    assertFalse(noId.isReady());
    // The SDK interstitial's private listener is pulled out by reflection so errors can be fired
    // by hand. A network error is expected to map to FailedNoFill, and a null error to
    // FailedOthers.
    com.facebook.ads.AdListener adListener = (com.facebook.ads.AdListener) field(field(noId, "interstitialAd"), "listener");
    adListener.onError(null, AdError.NETWORK_ERROR);
    adListener.onError(null, null);
    assertEquals(List.of("FailedNoFill", "FailedOthers"), events);
  }

  @Test
  public void childDirectedFollowsSettings() {
    // The setting is read at load time, and both ad kinds copy it into the SDK's global AdSettings
    // flag.
    SettingsManager.getInstance(context).childDirected = true;
    create(false, "facebook_ad_id").loadAd(context);
    assertTrue(AdSettings.childDirected);
    SettingsManager.getInstance(context).childDirected = false;
    create(true, "facebook_ad_id").loadAd(context);
    assertFalse(AdSettings.childDirected);
  }

  @Test
  public void rewardedVideoGrantsOrSkipsAndIsRebuiltAfterDestroy() throws Exception {
    AdInstance ad = create(true, "facebook_ad_id");
    ad.loadAd(context);
    ad.showAd(activity);
    // A shown rewarded video is expected to report granted and then dismissed, with no displayed
    // event.
    assertEquals(List.of("loaded", "granted", "dismissed"), events);

    events.clear();
    ad.loadAd(context);
    Object video = field(ad, "rewardedVideoAd");
    ((com.facebook.ads.RewardedVideoAdListener) field(video, "listener")).onRewardedVideoClosed();
    assertEquals(List.of("loaded", "dismissed", "skipped"), events);

    // After destroy the instance is not ready, and the next load builds a new SDK rewarded ad
    // instead of reusing the old one.
    ad.destroy(activity);
    assertFalse(ad.isReady());
    ad.loadAd(context);
    assertTrue(ad.isReady());
    assertNotSame(video, field(ad, "rewardedVideoAd"));
  }

  @Test
  public void bannerLoadsOnceIn30sAndFollowsMediationChildDirected() throws Exception {
    FacebookEventBanner banner = new FacebookEventBanner();
    SettingsManager.getInstance(context).childDirected = false;
    // The proxy answers every MediationAdRequest method with 1, so the request reads as tagged
    // child-directed even though the app setting is false.
    MediationAdRequest childDirected = (MediationAdRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {MediationAdRequest.class}, (proxy, method, args) -> 1);
    // The placement is padded with spaces, and the load is still expected to succeed.
    banner.requestBannerAd(context, bannerListener, " placement ", size(320, 50), childDirected, null);
    assertTrue(AdSettings.childDirected);
    // A second request on the same banner object reports error code 3, no fill in the Google
    // Mobile Ads codes, per the once-in-30-seconds rule.
    banner.requestBannerAd(context, bannerListener, "placement", size(320, 50), null, null);
    assertEquals(List.of("loaded AdView", "failed 3"), events);

    // onDestroy is expected to clear the loaded flag of the SDK view it created.
    AdView view = (AdView) field(banner, "adView");
    assertTrue((Boolean) field(view, "loaded"));
    banner.onDestroy();
    assertFalse((Boolean) field(view, "loaded"));
  }

  @Test
  public void bannerSizesMapToFacebookSizes() throws Exception {
    FacebookEventBanner banner = new FacebookEventBanner();
    banner.requestBannerAd(context, bannerListener, null, size(320, 50), null, null);
    Method resolve = FacebookEventBanner.class.getDeclaredMethod("resolveAdSize", com.google.android.gms.ads.AdSize.class);
    resolve.setAccessible(true);
    // Only an exact 320x50 maps to BANNER_320_50. Full-width sizes map by height (50, 90, 250),
    // and any other size, such as 300x250, maps to null.
    assertSame(AdSize.BANNER_320_50, resolve.invoke(banner, size(320, 50)));
    assertSame(AdSize.BANNER_HEIGHT_50, resolve.invoke(banner, size(FULL_WIDTH, 50)));
    assertSame(AdSize.BANNER_HEIGHT_90, resolve.invoke(banner, size(FULL_WIDTH, 90)));
    assertSame(AdSize.RECTANGLE_HEIGHT_250, resolve.invoke(banner, size(FULL_WIDTH, 250)));
    assertNull(resolve.invoke(banner, size(300, 250)));
  }

  @Test
  public void forwarderMapsErrorsAndClicks() {
    // Expected codes follow the Google mediation numbering. Internal and server errors give 0,
    // load too frequently gives 1 (invalid request), network gives 2, and no fill or a null error
    // gives 3. A click is forwarded as clicked followed by opened.
    FacebookBannerForwarder forwarder = new FacebookBannerForwarder(context, bannerListener, null);
    AdError[] errors = {AdError.INTERNAL_ERROR, AdError.SERVER_ERROR, AdError.LOAD_TOO_FREQUENTLY,
        AdError.NETWORK_ERROR, AdError.NO_FILL, null};
    for (AdError error : errors) {
      forwarder.onError(null, error);
    }
    forwarder.onAdClicked(null);
    assertEquals(List.of("failed 0", "failed 0", "failed 1", "failed 2", "failed 3", "failed 3", "clicked", "opened"),
        events);
  }
}
