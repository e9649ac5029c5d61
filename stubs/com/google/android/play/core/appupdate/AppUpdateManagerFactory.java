// Stand-in for the store's app update manager factory: it hands out the library's own fake, one for the app.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
   public static FakeAppUpdateManager manager;

   public static AppUpdateManager create(Context context) {
      if (manager == null) {
         manager = new FakeAppUpdateManager(context);
      }
      return manager;
   }
}
