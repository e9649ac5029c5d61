// Stand-in for the store's review manager: the request gives a review info, and the launched flow completes.
package h.b.a.b.a.c;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c {
   /** Requests the review flow. */
   public Task<b> a() {
      return Tasks.forResult(new b());
   }

   /** Launches the review flow. */
   public Task<Void> b(Activity activity, b reviewInfo) {
      Log.d("ReviewManager", "review flow launched");
      return Tasks.forResult(null);
   }
}
