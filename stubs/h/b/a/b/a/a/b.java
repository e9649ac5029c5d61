// Stand-in for the store's app update manager: no update unless a test makes one available; a flexible
// update downloads at once when started, and installs when completed.
package h.b.a.b.a.a;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class b {
   /** 1 none, 2 available; only a test sets it. */
   public static int availability = 1;
   private static int installStatus = 0;

   /** Gets the update info. */
   public Task<a> b() {
      return Tasks.forResult(new a(availability, installStatus));
   }

   /** Starts the update flow. */
   public Task<Integer> c(a info, Activity activity, d options) {
      installStatus = 11;
      return Tasks.forResult(-1);
   }

   /** Completes the update: it is installed. */
   public Task<Void> a() {
      availability = 1;
      installStatus = 4;
      return Tasks.forResult(null);
   }
}
