/*
 * Robolectric tests that build the activity and drive GooglePayUtil, MaxHelper and UtilFunc
 * through the billing, ad and update classes on the test classpath. Before each test the static
 * BillingClient product list is refilled with sixteen packs, any pending purchase is dropped and
 * the update manager is forgotten, so onCreate during setup always starts from the same state.
 * Calls into the game's scripts are checked through the log that
 * Cocos2dxJavascriptJavaBridge.evalString writes, read back by bridged. Billing and ad callbacks
 * here run inside the call or on the main looper, so most tests need no waiting;
 * delayCallReconnects polls instead.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.wejoyworld.TradeCcc.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
   /**
    * Full store id of pack 3; buy and getIapInfo take only the number, "3", and match it against
    * ProductPre plus that number.
    */
   static final String PRODUCT_3 = GooglePayUtil.ProductPre + 3;

   AppActivity activity;

   @Before
   public void start() {
      // storeProducts and pendingPurchase are static and survive from test to test, so they are
      // reset before the activity is built and reads the store.
      BillingClient.storeProducts.clear();
      for (int i = 1; i <= 16; i++) {
         // Pack i costs i × 990000 micros, so pack 3 is 2970000 micros, which getIapInfo reports
         // as 2.97.
         BillingClient.storeProducts.add(new ProductDetails(GooglePayUtil.ProductPre + i, "Pack " + i, "Gems", i * 990000L, "$" + i, "USD"));
      }
      BillingClient.pendingPurchase = null;
      // AppUpdateManagerFactory.create makes a new FakeAppUpdateManager only while this field is
      // null, so each test gets a fresh one.
      AppUpdateManagerFactory.manager = null;
      // setup() takes the activity through create, start and resume, so onCreate and onResume both
      // run before each test body.
      activity = Robolectric.buildActivity(AppActivity.class).setup().get();
   }

   /**
    * True when evalString logged exactly this script since the log was last cleared, so a later
    * check in the same test also matches earlier calls.
    */
   static boolean bridged(String script) {
      return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().anyMatch(log -> log.msg.equals(script));
   }

   @Test
   public void startJoinsStoreUpdateAndAds() {
      assertSame(activity, AppActivity.context);
      for (int i = 1; i <= 16; i++) {
         assertTrue(GooglePayUtil.getIapInfo(String.valueOf(i)).contains("\"name\":\"Pack " + i + "\""));
      }
      assertNotNull(GooglePayUtil.appUpdateManager);
      // True because the ad load posted to the main looper during init has already run by the end
      // of setup.
      assertTrue(UtilFunc.watchAd());
   }

   @Test
   public void productInfo() {
      // 2970000 micros becomes 2.97; priceString and region are the formatted price and currency
      // code as given.
      String info = "{\"price\":2.97,\"priceString\":\"$3\",\"region\":\"USD\",\"name\":\"Pack 3\",\"des\":\"Gems\"}";
      assertEquals(info, GooglePayUtil.getIapInfo("3"));
      // 17 is past the sixteen stocked packs, so nothing is found and the result is an empty
      // string.
      assertEquals("", GooglePayUtil.getIapInfo("17"));
   }

   @Test
   public void buyFailsOrCancels() {
      // No pack 17 is stocked, so launchBillingFlow answers code 4, which the app shows as a
      // failure toast carrying that code and reports to the game as a cancel.
      GooglePayUtil.buy("17");
      assertEquals("Purchase failed: 4", ShadowToast.getTextOfLatestToast());
      assertTrue(bridged("Game.iapCancelFromGoogle();"));
      ShadowLog.clear();
      // Pack 3 is stocked but nothing is pending, so the flow answers code 1, shown as a cancel.
      GooglePayUtil.buy("3");
      assertEquals("Purchase canceled.", ShadowToast.getTextOfLatestToast());
      assertTrue(bridged("Game.iapCancelFromGoogle();"));
   }

   @Test
   public void purchaseIsConsumedAndReported() {
      // A purchase in state 2 is delivered with code 0 yet sends nothing to the game; delivery
      // clears pendingPurchase, so the next purchase has to be set again.
      BillingClient.pendingPurchase = new Purchase(PRODUCT_3, 2, "pending", "order", "{}", "sig");
      GooglePayUtil.buy("3");
      assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").isEmpty());
      BillingClient.pendingPurchase = new Purchase(PRODUCT_3, 1, "token", "order", "{}", "sig");
      GooglePayUtil.buy("3");
      // The game receives product id, order id, signature, original JSON and token, in that order.
      assertTrue(bridged("Game.iapCallbackFromGoogle('" + PRODUCT_3 + "','order','sig','{}','token');"));
   }

   @Test
   public void delayCallReconnects() throws Exception {
      // A name unique to this run, added as a second entry for pack 9, can only appear in the info
      // after a new product query.
      String name = "Gold " + System.nanoTime();
      BillingClient.storeProducts.add(new ProductDetails(GooglePayUtil.ProductPre + 9, name, "", 0, "", ""));
      GooglePayUtil.delayCall(1000);
      assertFalse(GooglePayUtil.getIapInfo("9").contains(name));
      // Polls up to 250 × 20 ms, about five seconds, which leaves room for the 1000 ms delay.
      for (int i = 0; i < 250 && !GooglePayUtil.getIapInfo("9").contains(name); i++) {
         Thread.sleep(20);
      }
      assertTrue(GooglePayUtil.getIapInfo("9").contains(name));
   }

   @Test
   public void reviewLaunchesFlow() {
      GooglePayUtil.Review();
      // Idling the main looper runs the posted task callbacks, so the logged launch shows the
      // review flow was reached.
      ShadowLooper.idleMainLooper();
      assertFalse(ShadowLog.getLogsForTag("ReviewManager").isEmpty());
   }

   @Test
   public void flexibleUpdate() {
      assertFalse(bridged("Platform.popUpdate();"));
      var store = AppUpdateManagerFactory.manager;
      // Version code 2 is above the installed code that getVersion shows as 1 in "1.0(1)".
      store.setUpdateAvailable(2);
      GooglePayUtil.CheckUpdate();
      ShadowLooper.idleMainLooper();
      assertTrue(store.isConfirmationDialogVisible());
      store.userAcceptsUpdate();
      store.downloadStarts();
      store.downloadCompletes();
      // The resume after the download completes is what makes the app ask the game to show its
      // update prompt.
      GooglePayUtil.OnResume();
      ShadowLooper.idleMainLooper();
      assertTrue(bridged("Platform.popUpdate();"));
      GooglePayUtil.popUpdate("", "", "");
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("New Update", shadowOf(dialog).getTitle());
      assertEquals(R.mipmap.ic_launcher, shadowOf(dialog).getIconId());
      // The positive button completes the update, which the fake manager shows as its install
      // splash screen.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      ShadowLooper.idleMainLooper();
      assertTrue(store.isInstallSplashScreenVisible());
   }

   @Test
   public void playServicesCheck() {
      // Robolectric installs no com.google.android.gms package by default, so the check fails
      // until one is added.
      assertFalse(GooglePayUtil.isGooglePlayServicesAvailable());
      PackageInfo gms = new PackageInfo();
      gms.packageName = "com.google.android.gms";
      shadowOf(AppActivity.context.getPackageManager()).installPackage(gms);
      assertTrue(GooglePayUtil.isGooglePlayServicesAvailable());
   }

   @Test
   public void rewardedAdShowsRewardsAndReloads() throws Exception {
      assertTrue(UtilFunc.watchAd());
      assertTrue(bridged("Platform.adRewardCall();"));
      // Showing cleared the ready flag and the reload only finishes once the main looper runs, so
      // a second watch fails until then.
      assertFalse(UtilFunc.watchAd());
      ShadowLooper.idleMainLooper();
      assertTrue(MaxHelper.watchAd());
      // Clearing the private rewardedAd field shows that watchAd refuses when there is no ad
      // object at all.
      java.lang.reflect.Field ad = MaxHelper.class.getDeclaredField("rewardedAd");
      ad.setAccessible(true);
      ad.set(null, null);
      assertFalse(MaxHelper.watchAd());
   }

   @Test
   public void failedLoadRetriesAfterDoublingDelays() {
      ShadowLooper looper = shadowOf(getMainLooper());
      // Each failure doubles the retry delay from 2 seconds up to a cap of 64, so seven failures
      // give 2, 4, 8, 16, 32, 64, 64.
      long[] expected = {2, 4, 8, 16, 32, 64, 64};
      for (long seconds : expected) {
         MaxHelper.Instance.onAdLoadFailed("unit", null);
         assertEquals(seconds * 1000, looper.getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
      }
      // Running 64 seconds lets the scheduled retries load successfully, after which the next
      // failure starts again at 2 seconds.
      looper.idleFor(Duration.ofSeconds(64));
      MaxHelper.Instance.onAdLoadFailed("unit", null);
      assertEquals(2000, looper.getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
   }

   @Test
   public void showDebugger() {
      MaxHelper.showDebugger();
      assertFalse(ShadowLog.getLogsForTag("AppLovinSdk").isEmpty());
   }

   @Test
   public void deviceIdFallsBack() {
      // With an empty android_id and no IMEI the id is empty; an IMEI in slot 1 is used, slot 0
      // wins over it, and a non-empty android_id wins over both.
      Settings.Secure.putString(AppActivity.context.getContentResolver(), "android_id", "");
      shadowOf(AppActivity.context.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
      assertEquals("", UtilFunc.getDeviceId());
      TelephonyManager telephony = AppActivity.context.getSystemService(TelephonyManager.class);
      shadowOf(telephony).setImei(1, "imei-1");
      assertEquals("imei-1", UtilFunc.getDeviceId());
      shadowOf(telephony).setImei(0, "imei-0");
      assertEquals("imei-0", UtilFunc.getDeviceId());
      Settings.Secure.putString(AppActivity.context.getContentResolver(), "android_id", "android-id");
      assertEquals("android-id", UtilFunc.getDeviceId());
   }

   @Test
   public void version() {
      assertEquals("1.0(1)", UtilFunc.getVersion());
   }

   @Test
   public void upTime() {
      int seconds = UtilFunc.getSystemUpTime();
      // Uptime is whole seconds of elapsedRealtime, so advancing the clock by 5 s adds exactly 5.
      assertEquals(SystemClock.elapsedRealtime() / 1000, seconds);
      ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
      assertEquals(seconds + 5, UtilFunc.getSystemUpTime());
   }

   @Test
   public void joinQQGroup() {
      UtilFunc.joinQQGroup("group-key");
      assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("group-key"));
   }

   @Test
   public void showAppOpensMarketOrWebPage() {
      // With nothing to open a market link, the Play Store web page is started; once an activity
      // resolves the market URI, that URI is used instead.
      UtilFunc.showApp("app.id");
      assertEquals("https://play.google.com/store/apps/details?id=app.id", shadowOf(activity).getNextStartedActivity().getDataString());
      shadowOf(AppActivity.context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=app.id")),
            ShadowResolveInfo.newResolveInfo("Market", "market.app", "market.app.Main"));
      UtilFunc.showApp("app.id");
      assertEquals("market://details?id=app.id", shadowOf(activity).getNextStartedActivity().getDataString());
   }

   @Test
   public void requestPermission() {
      // With none of the five permissions granted, true returns true without asking and false asks
      // for all five and returns false; once all are granted, both return false.
      assertTrue(UtilFunc.requestPermission(true));
      assertNull(shadowOf(activity).getLastRequestedPermission());
      assertFalse(UtilFunc.requestPermission(false));
      String[] missing = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
      assertEquals(5, missing.length);
      shadowOf(AppActivity.context.getApplication()).grantPermissions(missing);
      assertFalse(UtilFunc.requestPermission(true));
      assertFalse(UtilFunc.requestPermission(false));
   }
}
