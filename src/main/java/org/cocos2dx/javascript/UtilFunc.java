/*
 * Static helpers called from game script that use AppActivity.context. They resolve a device id,
 * format the app version, report uptime, check or request runtime permissions, open a store page
 * or QQ group link, and forward ad display to MaxHelper. Activities are launched through
 * safeStartActivity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UtilFunc {
   public static void initUmeng(String key, boolean isDebug) {
   }

   public static void alipay(String info) {
   }

   public static boolean canWatchAd() {
      // Always reports false; actual availability comes from watchAd's return value.
      return false;
   }

   public static boolean watchAd() {
      return MaxHelper.watchAd();
   }

   /**
    * Tries the Android id first, then the IMEI of slot 0 and then slot 1, then the advertising id.
    * Any exception along the way returns "".
    */
   public static String getDeviceId() {
      String deviceId = "";

      try {
         Method method;
         String imei;
         // Falls back from the Android id to the IMEI of either slot
         resolveId: {
            String androidId = Settings.Secure.getString(AppActivity.context.getContentResolver(), "android_id");
            if (TextUtils.isEmpty(androidId)) {
               TelephonyManager tm = (TelephonyManager)AppActivity.context.getSystemService("phone");
               // getImei(int) is looked up by reflection; if it is absent, the exception is caught
               // below and "" is returned.
               method = tm.getClass().getMethod("getImei", Integer.TYPE);
               imei = (String)method.invoke(tm, 0);
               if (!TextUtils.isEmpty(imei)) {
                  break resolveId;
               }

               // Slot 1 is tried only when slot 0 gave an empty value.
               imei = (String)method.invoke(tm, 1);
            } else {
               imei = androidId;
            }
         }

         if (TextUtils.isEmpty(imei)) {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppActivity.context);
            String id = adInfo.getId();
            // An advertising id containing "0000" anywhere makes the whole method return ""
            // instead of using it.
            if (id.contains("0000")) {
               return "";
            }

            imei = id;
         }

         deviceId = imei;
      } catch (Exception e) {
      }

      return deviceId;
   }

   public static String getVersion() {
      try {
         String pn = AppActivity.context.getPackageName();
         String versionName = AppActivity.context.getPackageManager().getPackageInfo(pn, 0).versionName;
         // Produces versionName(versionCode), for example "1.2.0(12)", or "" if the package lookup
         // fails.
         return versionName + "(" + AppActivity.context.getPackageManager().getPackageInfo(pn, 0).versionCode + ")";
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }

   public static void followFB(String page) {
   }

   public static int getSystemUpTime() {
      // Whole seconds since boot, including deep sleep, truncated toward zero before the int cast.
      return (int)(SystemClock.elapsedRealtime() / 1000L);
   }

   public static void addNotice(int delay, String title, String content) {
   }

   public static void wechatPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
   }

   public static void joinQQGroup(String key) {
      Intent intent = new Intent();
      // key is appended to an already URL-encoded query; any launch failure, such as no app
      // handling the scheme, is only logged.
      intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));

      try {
         safeStartActivity(AppActivity.context, intent);
      } catch (Exception e) {
         Log.d("joinQQGroup", "getException", e);
      }

   }

   /**
    * Returns true only when isCheck is set and at least one permission is missing; all other paths
    * return false.
    */
   public static boolean requestPermission(boolean isCheck) {
      String[] permissionList = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};
      List<String> mPermissionList = new ArrayList<>();

      for(int i = 0; i < permissionList.length; ++i) {
         if (ContextCompat.checkSelfPermission(AppActivity.context, permissionList[i]) != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(permissionList[i]);
         }
      }

      // With every permission granted the result is false whatever isCheck is.
      if (mPermissionList.isEmpty()) {
         Log.d("QRP", "all permission is OK!");
         return false;
      } else if (isCheck) {
         return true;
      } else {
         String[] list = mPermissionList.toArray(new String[mPermissionList.size()]);
         // Only the missing permissions are requested, with request code 1; the outcome goes to
         // the activity's permission result callback.
         ActivityCompat.requestPermissions(AppActivity.context, list, 1);
         return false;
      }
   }

   public static void openWebView(String url, String type) {
   }

   public static void showApp(String appId) {
      Intent intent = new Intent("android.intent.action.VIEW");
      // Uses the market scheme when some activity can handle it, otherwise the Play web page.
      if (new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appId)).resolveActivity(AppActivity.context.getPackageManager()) != null) {
         intent.setData(Uri.parse("market://details?id=" + appId));
      } else {
         intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
      }

      safeStartActivity(AppActivity.context, intent);
   }

   public static void loadAd() {
   }

   public static void safeStartActivity(Activity activity, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
      // A null intent is ignored; otherwise the intent is passed to BrandSafetyUtils before the
      // activity starts.
      if (intent == null) {
         return;
      }
      BrandSafetyUtils.detectAdClick(intent, "org.coco2dx");
      activity.startActivity(intent);
   }
}
