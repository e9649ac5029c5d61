// Stand-in for AppLovin MAX's rewarded ad: a load finishes on the main thread; a shown ad is displayed,
// rewards and hides.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
   private final Handler handler = new Handler(Looper.getMainLooper());
   private final MaxAd ad = new MaxAd() {
   };
   private MaxRewardedAdListener listener;
   private boolean ready;

   public static MaxRewardedAd getInstance(String adUnitId, Context context) {
      return new MaxRewardedAd();
   }

   public void setListener(MaxRewardedAdListener listener) {
      this.listener = listener;
   }

   /**
    * Every load succeeds on a later main-looper turn, unlike the real ad, whose loads can fail.
    */
   public void loadAd() {
      handler.post(() -> {
         ready = true;
         listener.onAdLoaded(ad);
      });
   }

   public boolean isReady() {
      return ready;
   }

   public void showAd() {
      ready = false;
      listener.onAdDisplayed(ad);
      listener.onRewardedVideoStarted(ad);
      listener.onRewardedVideoCompleted(ad);
      listener.onUserRewarded(ad, new MaxReward() {
      });
      listener.onAdHidden(ad);
   }
}
