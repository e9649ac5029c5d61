// Stand-in for Google Play Billing's purchase: a() order id, c() original JSON, f() signature.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
   private final String productId;
   private final int purchaseState;
   private final String purchaseToken;
   private final String orderId;
   private final String originalJson;
   private final String signature;

   /**
    * Takes each field directly; the real class parses them from the purchase JSON and signature it
    * is given.
    */
   public Purchase(String productId, int purchaseState, String purchaseToken, String orderId, String originalJson, String signature) {
      this.productId = productId;
      this.purchaseState = purchaseState;
      this.purchaseToken = purchaseToken;
      this.orderId = orderId;
      this.originalJson = originalJson;
      this.signature = signature;
   }

   public String a() {
      return orderId;
   }

   public String c() {
      return originalJson;
   }

   public List<String> getProducts() {
      return List.of(productId);
   }

   public int getPurchaseState() {
      return purchaseState;
   }

   public String f() {
      return signature;
   }

   public String getPurchaseToken() {
      return purchaseToken;
   }
}
