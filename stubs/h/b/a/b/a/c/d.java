// Stand-in for the store's review manager factory.
package h.b.a.b.a.c;

import android.content.Context;

public final class d {
   public static c a(Context context) {
      return new c();
   }
}
