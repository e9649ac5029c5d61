// Stand-in for SafeDK's brand safety: logs the ad click it is asked to detect.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
   public static void detectAdClick(Intent intent, String sdkPackage) {
      Log.d("SafeDK", "ad click check for " + sdkPackage + ": " + intent);
   }
}
