// Stand-in for the store's app update manager factory.
package h.b.a.b.a.a;

import android.content.Context;

public final class c {
   public static b a(Context context) {
      return new b();
   }
}
