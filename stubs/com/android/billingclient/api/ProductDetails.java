// Stand-in for Google Play Billing's product details: d() id, b() name, a() description, c() its one-time offer.
package com.android.billingclient.api;

public final class ProductDetails {
   private final String productId;
   private final String name;
   private final String description;
   private final long priceAmountMicros;
   private final String formattedPrice;
   private final String currencyCode;

   public ProductDetails(String productId, String name, String description, long priceAmountMicros, String formattedPrice, String currencyCode) {
      this.productId = productId;
      this.name = name;
      this.description = description;
      this.priceAmountMicros = priceAmountMicros;
      this.formattedPrice = formattedPrice;
      this.currencyCode = currencyCode;
   }

   public String a() {
      return description;
   }

   public String b() {
      return name;
   }

   public OneTimePurchaseOfferDetails c() {
      return new OneTimePurchaseOfferDetails();
   }

   public String d() {
      return productId;
   }

   /** b() the price in micros, a() the price as shown, c() the currency code. */
   public final class OneTimePurchaseOfferDetails {
      public String a() {
         return formattedPrice;
      }

      public long b() {
         return priceAmountMicros;
      }

      public String c() {
         return currencyCode;
      }
   }
}
