package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
   @Test
   public void startJoinsStoreUpdateAndAds() {
      BillingClient.storeProducts.clear();
      for (int i = 1; i <= 16; i++) {
         BillingClient.storeProducts.add(new ProductDetails(GooglePayUtil.ProductPre + i, "Pack " + i, "Gems", i * 990000L, "$" + i, "USD"));
      }
      AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
      assertSame(activity, AppActivity.context);
      for (int i = 1; i <= 16; i++) {
         assertTrue(GooglePayUtil.getIapInfo(String.valueOf(i)).contains("\"name\":\"Pack " + i + "\""));
      }
      assertNotNull(GooglePayUtil.appUpdateManager);
      assertTrue(UtilFunc.watchAd());
   }
}
