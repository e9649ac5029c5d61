/*
 * Connects the game's script layer to Google Play Billing, in-app review and flexible in-app
 * updates. init stores the activity, builds the billing client with the purchase listener,
 * connects, and starts an update check. A successful connection queries details for ProductPre
 * plus 1 through IapCount into productsMap, which buy and getIapInfo read later. Purchases
 * reported to the listener are consumed, and outcomes reach script through evalString posted to
 * the GL thread. All state is static, so init must run before buy or startConnect, and CheckUpdate
 * before OnResume or popUpdate can reach the update manager.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.wejoyworld.TradeCcc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayUtil {
   /**
    * Activity stored by init; used for toasts and as the host of the billing flow, while the
    * review, update and bridge calls use AppActivity.context instead.
    */
   public static Activity context = null;
   static final String TAG = "qrp";
   public static String ProductPre = "com.wejoyworld.adventurer";
   /**
    * Suffix passed to the latest buy call, as given by script.
    */
   static String BuyingIapId = "";
   private static BillingClient billingClient;
   /**
    * Number of products queried; indices run 1..16, so ids are ProductPre + "1" through ProductPre
    * + "16".
    */
   static int IapCount = 16;
   /**
    * Keyed by full product id and filled asynchronously by queryProducts, so it stays empty until
    * the first query returns.
    */
   private static HashMap<String, ProductDetails> productsMap = new HashMap<>();
   static AppUpdateManager appUpdateManager;
   private static PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
      @Override
      public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
         // In BillingClient response codes, 0 is OK and 1 is USER_CANCELED.
         int responseCode = billingResult.getResponseCode();
         // OK with a null list falls to the last branch, so the toast reads "Purchase failed: 0".
         if (responseCode == 0 && purchases != null) {
            for(Purchase purchase : purchases) {
               GooglePayUtil.handlePurchase(purchase);
            }
         } else if (responseCode == 1) {
            Toast.makeText(GooglePayUtil.context, "Purchase canceled.", Toast.LENGTH_SHORT).show();
            // The script callback is posted to the GL thread rather than run on the billing
            // listener's thread.
            AppActivity.context.runOnGLThread(new Runnable() {
               public void run() {
                  Cocos2dxJavascriptJavaBridge.evalString("Game.iapCancelFromGoogle();");
               }
            });
         } else {
            // Cancel and failure send script the same callback; only the toast text differs.
            Toast.makeText(GooglePayUtil.context, String.format("Purchase failed: %d", responseCode), Toast.LENGTH_SHORT).show();
            AppActivity.context.runOnGLThread(new Runnable() {
               public void run() {
                  Cocos2dxJavascriptJavaBridge.evalString("Game.iapCancelFromGoogle();");
               }
            });
         }

      }
   };

   public static void Review() {
      final ReviewManager reviewManager = ReviewManagerFactory.create(AppActivity.context);
      Task<ReviewInfo> request = reviewManager.requestReviewFlow();
      // launchReviewFlow needs the ReviewInfo from a successful request, so it is started only
      // inside this listener; its completion listener does nothing.
      request.addOnCompleteListener((task) -> {
         if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task flow = reviewManager.launchReviewFlow(AppActivity.context, reviewInfo);
            flow.addOnCompleteListener((flowTask) -> {
            });
         } else {
            ((ReviewException)task.getException()).getErrorCode();
         }

      });
   }

   public static void CheckUpdate() {
      // Each call replaces the stored manager, which OnResume and popUpdate use later.
      appUpdateManager = AppUpdateManagerFactory.create(AppActivity.context);
      Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
      appUpdateInfoTask.addOnSuccessListener((result) -> {
         // The flexible flow is started only when an update is available and the flexible type is
         // allowed; otherwise nothing happens.
         if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            appUpdateManager.startUpdateFlow(result, AppActivity.context, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build());
         }

      });
   }

   public static void OnResume() {
      // Does nothing until CheckUpdate has created the manager.
      if (appUpdateManager != null) {
         appUpdateManager.getAppUpdateInfo().addOnSuccessListener((appUpdateInfo) -> {
            // A finished flexible download asks script to show its prompt; installing is left to
            // popUpdate's Yes button.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
               AppActivity.context.runOnGLThread(new Runnable() {
                  public void run() {
                     Cocos2dxJavascriptJavaBridge.evalString("Platform.popUpdate();");
                  }
               });
            }

         });
      }

   }

   public static boolean isGooglePlayServicesAvailable() {
      GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
      int status = googleApiAvailability.isGooglePlayServicesAvailable(AppActivity.context);
      // Also counts as available when Play services need an update or are updating, so the method
      // returns true for those two states as well as SUCCESS.
      return status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || status == ConnectionResult.SERVICE_UPDATING;
   }

   public static void popUpdate(String notice, String marketUrl, String version) {
      new AlertDialog.Builder(AppActivity.context).setTitle("New Update").setMessage("A new version is ready to update. Start to update now?").setIcon(R.mipmap.ic_launcher).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            // completeUpdate installs the downloaded flexible update and restarts the app; the
            // dialog has no negative button.
            GooglePayUtil.appUpdateManager.completeUpdate();
         }
      }).create().show();
   }

   public static void startConnect() {
      billingClient.startConnection(new BillingClientStateListener() {
         @Override
         public void onBillingSetupFinished(BillingResult billingResult) {
            // Products are queried only after an OK setup; other setup results leave productsMap
            // as it was.
            if (billingResult.getResponseCode() == 0) {
               GooglePayUtil.queryProducts();
            }

         }

         @Override
         public void onBillingServiceDisconnected() {
            // Reconnects at once by calling itself, with no delay between attempts.
            GooglePayUtil.startConnect();
         }
      });
   }

   /**
    * iapIndex 3 gives ProductPre + "3" with type "inapp", a one-time product.
    */
   public static QueryProductDetailsParams.Product buildProduct(int iapIndex) {
      String id = ProductPre + iapIndex;
      return QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("inapp").build();
   }

   public static void queryProducts() {
      ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();

      for(int i = 1; i <= IapCount; ++i) {
         productList.add(buildProduct(i));
      }

      // All IapCount products go out in one request.
      QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
      billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
         @Override
         public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productList) {
            // Each returned product overwrites its entry by id; products not returned stay absent
            // from the map.
            for(ProductDetails product : productList) {
               GooglePayUtil.productsMap.put(product.getProductId(), product);
            }

         }
      });
   }

   /**
    * iapId is only the suffix, such as "3". Its details must already be in productsMap from
    * queryProducts. The result arrives later through purchasesUpdatedListener, not as a return
    * value.
    */
   public static void buy(String iapId) {
      BuyingIapId = iapId;
      String id = ProductPre + iapId;
      ProductDetails productDetails = productsMap.get(id);
      List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
      productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
      BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
      billingClient.launchBillingFlow(context, billingFlowParams);
   }

   public static void init(Activity ctx) {
      // context must be set before the builder uses it, and billingClient must exist before
      // startConnect runs.
      context = ctx;
      // The Billing Library requires enablePendingPurchases before build.
      billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
      startConnect();
      CheckUpdate();
   }

   public static void handlePurchase(final Purchase purchase) {
      // PurchaseState 1 is PURCHASED; pending and unspecified purchases are skipped and not
      // consumed.
      if (purchase.getPurchaseState() == 1) {
         // Consuming the token lets the same one-time product be bought again.
         ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
         ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
               // Script hears of the purchase only after the consume succeeds; a failed consume
               // sends no callback.
               if (billingResult.getResponseCode() == 0) {
                  AppActivity.context.runOnGLThread(new Runnable() {
                     public void run() {
                        // The first product id, three values from the purchase and the consumed
                        // token are passed as five quoted string arguments.
                        Cocos2dxJavascriptJavaBridge.evalString(String.format("Game.iapCallbackFromGoogle('%s','%s','%s','%s','%s');", purchase.getProducts().get(0), purchase.a(), purchase.f(), purchase.c(), outToken));
                     }
                  });
               }

            }
         };
         billingClient.consumeAsync(consumeParams, consumeResponseListener);
      }

   }

   /**
    * ticktime is in milliseconds.
    */
   public static void delayCall(int ticktime) {
      final Timer timer = new Timer();
      timer.schedule(new TimerTask() {
         public void run() {
            GooglePayUtil.startConnect();
            // Cancelling after the single run ends the Timer's background thread.
            timer.cancel();
         }
      }, ticktime);
   }

   /**
    * Returns a JSON string for a product suffix, or an empty string when its details are not
    * loaded or JSON building throws.
    */
   public static String getIapInfo(String id) {
      id = ProductPre + id;
      ProductDetails productDetails = productsMap.get(id);
      if (productDetails != null) {
         JSONObject jsonObject = new JSONObject();

         try {
            // Price is micros divided by one million: 990000 micros becomes 0.99.
            jsonObject.putOpt("price", productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000.0D);
            jsonObject.putOpt("priceString", productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
            jsonObject.putOpt("region", productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
            jsonObject.putOpt("name", productDetails.getName());
            jsonObject.putOpt("des", productDetails.getDescription());
            return jsonObject.toString();
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      return "";
   }
}
