// Stand-in for Google Play Billing's product query: a() starts a builder, whose a() builds.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
   List<Product> productList;

   public static Builder a() {
      return new Builder();
   }

   public static final class Builder {
      private final QueryProductDetailsParams params = new QueryProductDetailsParams();

      public Builder setProductList(List<Product> productList) {
         params.productList = productList;
         return this;
      }

      public QueryProductDetailsParams a() {
         return params;
      }
   }

   /** b(id) sets the product id, c(type) its type (every product here is one-time). */
   public static final class Product {
      String productId;

      public static Builder a() {
         return new Builder();
      }

      public static final class Builder {
         private final Product product = new Product();

         public Builder b(String productId) {
            product.productId = productId;
            return this;
         }

         public Builder c(String productType) {
            return this;
         }

         public Product a() {
            return product;
         }
      }
   }
}
