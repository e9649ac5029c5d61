// Stand-in for Google Play services' availability check: 0 (SUCCESS) where the services' package is installed,
// else 1 (SERVICE_MISSING).
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
   public static GoogleApiAvailability getInstance() {
      return new GoogleApiAvailability();
   }

   public int isGooglePlayServicesAvailable(Context context) {
      try {
         context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
         return 0;
      } catch (PackageManager.NameNotFoundException e) {
         return 1;
      }
   }
}
