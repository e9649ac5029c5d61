// Stand-in for Google Play services' advertising id: the all-zero id given where ad tracking is off, as here.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
   public static Info getAdvertisingIdInfo(Context context) {
      return new Info("00000000-0000-0000-0000-000000000000");
   }

   public static final class Info {
      private final String id;

      Info(String id) {
         this.id = id;
      }

      public String getId() {
         return id;
      }
   }
}
