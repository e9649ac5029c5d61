package k.a.g3;

public final class l0 {
   public static final int a() {
      return m0.a();
   }

   public static final int b(String field, int value, int min, int max) {
      return n0.a(field, value, min, max);
   }

   public static final long c(String field, long value, long min, long max) {
      return n0.b(field, value, min, max);
   }

   public static final String d(String value) {
      return m0.b(value);
   }

   public static final String e(String value, String label) {
      return n0.c(value, label);
   }

   public static final boolean f(String name, boolean value) {
      return n0.d(name, value);
   }

   public static int g(String msg, int num, int i, int j, int m, Object o) {
      return n0.e(msg, num, i, j, m, o);
   }

   public static long h(String msg, long num, long l, long l2, int m, Object o) {
      return n0.f(msg, num, l, l2, m, o);
   }
}
