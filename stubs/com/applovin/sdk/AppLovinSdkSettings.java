// Stand-in for AppLovin's SDK settings: there is no consent flow or SDK log here to set up.
package com.applovin.sdk;

import android.content.Context;
import android.net.Uri;

public class AppLovinSdkSettings {
   public AppLovinSdkSettings(Context context) {
   }

   public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
      return new TermsAndPrivacyPolicyFlowSettings();
   }

   public void setVerboseLogging(boolean verboseLogging) {
   }

   public static final class TermsAndPrivacyPolicyFlowSettings {
      public void setEnabled(boolean enabled) {
      }

      public void setPrivacyPolicyUri(Uri privacyPolicyUri) {
      }
   }
}
