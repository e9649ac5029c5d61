// Stand-in for the store's app update options: d(type) starts them, a() ends.
package h.b.a.b.a.a;

public final class d {
   public static d d(int updateType) {
      return new d();
   }

   public d a() {
      return this;
   }
}
