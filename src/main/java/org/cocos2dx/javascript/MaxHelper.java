/*
 * Loads and shows AppLovin MAX rewarded ads for the game. init creates the singleton listener,
 * configures the SDK's terms and privacy flow, and initializes the SDK; when that completes, one
 * rewarded ad is created and loaded. The listener keeps an ad loaded by reloading after it is
 * hidden or fails to display, and retries failed loads with growing delays. A granted reward is
 * reported to script on the GL thread.
 */
package org.cocos2dx.javascript;

import android.net.Uri;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.facebook.ads.AdSettings;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MaxHelper implements MaxRewardedAdListener {
   private static MaxRewardedAd rewardedAd;
   public static MaxHelper Instance;
   private static String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
   private static int retryAttempt;

   public static void showDebugger() {
      AppLovinSdk.getInstance(AppActivity.context).showMediationDebugger();
   }

   /**
    * Returns false when no ad exists yet or none is loaded, so the caller can decide what to show
    * instead.
    */
   public static boolean watchAd() {
      if (rewardedAd != null && rewardedAd.isReady()) {
         rewardedAd.showAd();
         return true;
      } else {
         return false;
      }

   }

   public static void init() {
      if (Instance == null) {
         Instance = new MaxHelper();
      }

      AppLovinSdkSettings settings = new AppLovinSdkSettings(AppActivity.context);
      settings.getTermsAndPrivacyPolicyFlowSettings().setEnabled(true);
      settings.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri(Uri.parse("http://www.gamestudio.example/privacy-en.html"));
      settings.setVerboseLogging(false);
      AdSettings.setDataProcessingOptions(new String[0]);
      AppLovinSdk sdk = AppLovinSdk.getInstance(settings, AppActivity.context);
      sdk.setMediationProvider("max");
      sdk.initializeSdk((configuration) -> {
         // The rewarded ad is created only after SDK initialization completes, so watchAd returns
         // false before then.
         Instance.createRewardedAd();
      });
   }

   void createRewardedAd() {
      rewardedAd = MaxRewardedAd.getInstance(AD_UNIT_ID, AppActivity.context);
      rewardedAd.setListener(this);
      rewardedAd.loadAd();
   }

   public void onRewardedVideoStarted(MaxAd ad) {
      MaxRewardedAdListener.super.onRewardedVideoStarted(ad);
   }

   public void onRewardedVideoCompleted(MaxAd ad) {
      MaxRewardedAdListener.super.onRewardedVideoCompleted(ad);
   }

   public void onAdLoaded(MaxAd ad) {
      // A successful load resets the backoff so the next failure starts at 2 seconds.
      retryAttempt = 0;
   }

   public void onAdLoadFailed(String adUnitId, MaxError error) {
      ++retryAttempt;
      // Delay is 2^min(6, retryAttempt) seconds: attempt 1 waits 2 s, attempt 3 waits 8 s, and
      // attempt 6 onward waits 64 s.
      long delayMillis = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0D, Math.min(6, retryAttempt)));
      // The no-argument Handler posts to the Looper of the thread running this callback.
      new Handler().postDelayed(new Runnable() {
         public void run() {
            MaxHelper.rewardedAd.loadAd();
         }
      }, delayMillis);
   }

   public void onAdDisplayed(MaxAd ad) {
   }

   public void onAdClicked(MaxAd ad) {
   }

   public void onAdHidden(MaxAd ad) {
      // A new load starts right after the ad closes so the next watchAd can succeed.
      rewardedAd.loadAd();
   }

   public void onAdDisplayFailed(MaxAd ad, MaxError error) {
      rewardedAd.loadAd();
   }

   public void onUserRewarded(MaxAd ad, MaxReward reward) {
      // The reward callback runs on the GL thread.
      AppActivity.context.runOnGLThread(new Runnable() {
         public void run() {
            Cocos2dxJavascriptJavaBridge.evalString("Platform.adRewardCall();");
         }
      });
   }
}
