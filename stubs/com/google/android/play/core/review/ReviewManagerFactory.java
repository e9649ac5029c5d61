// Stand-in for the store's review manager factory: it hands out the library's own fake, logging each launch.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.testing.FakeReviewManager;

public final class ReviewManagerFactory {
   public static ReviewManager create(Context context) {
      return new FakeReviewManager(context) {
         @Override
         public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            Log.d("ReviewManager", "review flow launched");
            return super.launchReviewFlow(activity, reviewInfo);
         }
      };
   }
}
