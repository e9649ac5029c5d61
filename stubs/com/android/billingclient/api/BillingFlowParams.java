// Stand-in for Google Play Billing's purchase flow parameters: a() starts a builder, whose a() builds.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
   List<ProductDetailsParams> productDetailsParamsList;

   public static Builder a() {
      return new Builder();
   }

   public static final class Builder {
      private final BillingFlowParams params = new BillingFlowParams();

      public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
         params.productDetailsParamsList = productDetailsParamsList;
         return this;
      }

      public BillingFlowParams a() {
         return params;
      }
   }

   public static final class ProductDetailsParams {
      ProductDetails productDetails;

      public static Builder a() {
         return new Builder();
      }

      public static final class Builder {
         private final ProductDetailsParams params = new ProductDetailsParams();

         public Builder setProductDetails(ProductDetails productDetails) {
            params.productDetails = productDetails;
            return this;
         }

         public ProductDetailsParams a() {
            return params;
         }
      }
   }
}
