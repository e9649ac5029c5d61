/*
 * Game activity that stores itself in the static context field on creation, then initializes
 * GooglePayUtil and MaxHelper, and passes each resume to GooglePayUtil.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
   public static AppActivity context = null;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      context = this;
      GooglePayUtil.init(this);
      MaxHelper.init();
   }

   @Override
   protected void onResume() {
      super.onResume();
      GooglePayUtil.OnResume();
   }
}
