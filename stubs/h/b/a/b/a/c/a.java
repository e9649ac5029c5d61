// Stand-in for the store's review exception: a() is its error code.
package h.b.a.b.a.c;

public class a extends Exception {
   private final int errorCode;

   public a(int errorCode) {
      super("Review error " + errorCode);
      this.errorCode = errorCode;
   }

   public int a() {
      return errorCode;
   }
}
