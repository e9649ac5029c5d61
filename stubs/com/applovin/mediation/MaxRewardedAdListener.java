// Stand-in for AppLovin MAX's rewarded ad listener: the callbacks that the stand-in ad makes.
package com.applovin.mediation;

public interface MaxRewardedAdListener {
   void onAdLoaded(MaxAd ad);

   void onAdDisplayed(MaxAd ad);

   default void onRewardedVideoStarted(MaxAd ad) {
   }

   default void onRewardedVideoCompleted(MaxAd ad) {
   }

   void onUserRewarded(MaxAd ad, MaxReward reward);

   void onAdHidden(MaxAd ad);
}
