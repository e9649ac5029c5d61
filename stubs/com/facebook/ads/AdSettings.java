// Stand-in for Facebook Audience Network's ad settings: no network here processes data.
package com.facebook.ads;

public class AdSettings {
   public static void setDataProcessingOptions(String[] options) {
   }
}
