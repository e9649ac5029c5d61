package k.a.g3;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class l0 {
   public static final int a() {
      return SystemPropsKt.getAVAILABLE_PROCESSORS();
   }

   public static final int b(String field, int value, int min, int max) {
      return SystemPropsKt.systemProp(field, value, min, max);
   }

   public static final long c(String field, long value, long min, long max) {
      return SystemPropsKt.systemProp(field, value, min, max);
   }

   public static final String d(String value) {
      return SystemPropsKt.systemProp(value);
   }

   public static final String e(String value, String label) {
      return SystemPropsKt.systemProp(value, label);
   }

   public static final boolean f(String name, boolean value) {
      return SystemPropsKt.systemProp(name, value);
   }

   public static int g(String msg, int num, int i, int j, int m, Object o) {
      return SystemPropsKt.systemProp(msg, num, (m & 4) != 0 ? 1 : i, (m & 8) != 0 ? Integer.MAX_VALUE : j);
   }

   public static long h(String msg, long num, long l, long l2, int m, Object o) {
      return SystemPropsKt.systemProp(msg, num, (m & 4) != 0 ? 1L : l, (m & 8) != 0 ? Long.MAX_VALUE : l2);
   }
}
