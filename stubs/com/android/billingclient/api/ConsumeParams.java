// Stand-in for Google Play Billing's consume parameters: b() starts them, b(token) sets the token, a() ends.
package com.android.billingclient.api;

public final class ConsumeParams {
   String purchaseToken;

   public static ConsumeParams b() {
      return new ConsumeParams();
   }

   public ConsumeParams b(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
   }

   public ConsumeParams a() {
      return this;
   }
}
