// Stand-in for Google Play Billing's client: an unpaid store that holds only the products a caller adds.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
   public static final List<ProductDetails> storeProducts = new ArrayList<>();
   /** Delivered by the next purchase flow of a product the store holds; only a test sets it. */
   public static Purchase pendingPurchase;
   private final PurchasesUpdatedListener listener;

   private BillingClient(PurchasesUpdatedListener listener) {
      this.listener = listener;
   }

   public static Builder newBuilder(Context context) {
      return new Builder();
   }

   /**
    * Calls back at once with a success result; the real client first binds to the Play Store
    * service and reports asynchronously.
    */
   public void startConnection(BillingClientStateListener stateListener) {
      stateListener.onBillingSetupFinished(new BillingResult(0));
   }

   public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
      List<ProductDetails> found = new ArrayList<>();
      for (ProductDetails details : storeProducts) {
         for (QueryProductDetailsParams.Product product : params.productList) {
            if (product.productId.equals(details.getProductId())) {
               found.add(details);
            }
         }
      }
      responseListener.onProductDetailsResponse(new BillingResult(0), found);
   }

   public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
      ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
      Purchase purchase = pendingPurchase;
      int code = !storeProducts.contains(details) ? 4 : purchase == null ? 1 : 0;
      if (code == 0) {
         pendingPurchase = null;
      }
      // The listener runs before this returns; the real client delivers purchases later, after the
      // user finishes the purchase screen.
      listener.onPurchasesUpdated(new BillingResult(code), code == 0 ? List.of(purchase) : null);
      return new BillingResult(code);
   }

   public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
      responseListener.onConsumeResponse(new BillingResult(0), params.purchaseToken);
   }

   public static final class Builder {
      private PurchasesUpdatedListener listener;

      public Builder setListener(PurchasesUpdatedListener listener) {
         this.listener = listener;
         return this;
      }

      public Builder enablePendingPurchases() {
         return this;
      }

      public BillingClient build() {
         return new BillingClient(listener);
      }
   }
}
