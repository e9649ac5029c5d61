// Stand-in for AppLovin MAX's default rewarded video callbacks, which do nothing.
package com.applovin.mediation;

public final class a {
   /** Default of onRewardedVideoCompleted. */
   public static void a(MaxRewardedAdListener listener, MaxAd ad) {
   }

   /** Default of onRewardedVideoStarted. */
   public static void b(MaxRewardedAdListener listener, MaxAd ad) {
   }
}
