// Stand-in for AppLovin's SDK: one instance, whose init calls back at once.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
   private static AppLovinSdk instance;

   public static AppLovinSdk getInstance(Context context) {
      return getInstance(new AppLovinSdkSettings(context), context);
   }

   public static AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
      if (instance == null) {
         instance = new AppLovinSdk();
      }
      return instance;
   }

   public void setMediationProvider(String mediationProvider) {
   }

   /**
    * Calls back before returning; the real SDK calls back once its asynchronous initialization
    * finishes.
    */
   public void initializeSdk(SdkInitializationListener listener) {
      listener.onSdkInitialized(new AppLovinSdkConfiguration());
   }

   public void showMediationDebugger() {
      Log.d("AppLovinSdk", "mediation debugger shown");
   }

   public interface SdkInitializationListener {
      void onSdkInitialized(AppLovinSdkConfiguration configuration);
   }
}
