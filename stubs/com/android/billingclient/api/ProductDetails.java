// Stand-in for Google Play Billing's product details.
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

   public String getDescription() {
      return description;
   }

   public String getName() {
      return name;
   }

   /**
    * Never null here, unlike the real class, which gives null for products without a one-time
    * offer.
    */
   public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
      return new OneTimePurchaseOfferDetails();
   }

   public String getProductId() {
      return productId;
   }

   public final class OneTimePurchaseOfferDetails {
      public String getFormattedPrice() {
         return formattedPrice;
      }

      public long getPriceAmountMicros() {
         return priceAmountMicros;
      }

      public String getPriceCurrencyCode() {
         return currencyCode;
      }
   }
}
