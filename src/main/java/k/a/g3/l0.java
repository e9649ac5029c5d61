/*
 * Static wrappers over kotlinx.coroutines SystemPropsKt. a returns the available processor count.
 * The other methods read a JVM system property by name and fall back to the given value, and
 * numeric reads are kept within min and max.
 */
package k.a.g3;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class l0 {
   public static final int a() {
      return SystemPropsKt.getAVAILABLE_PROCESSORS();
   }

   public static final int b(String name, int value, int min, int max) {
      return SystemPropsKt.systemProp(name, value, min, max);
   }

   public static final long c(String name, long value, long min, long max) {
      return SystemPropsKt.systemProp(name, value, min, max);
   }

   public static final String d(String name) {
      return SystemPropsKt.systemProp(name);
   }

   public static final String e(String name, String value) {
      return SystemPropsKt.systemProp(name, value);
   }

   public static final boolean f(String name, boolean value) {
      return SystemPropsKt.systemProp(name, value);
   }

   public static int g(String name, int value, int min, int max, int mask, Object marker) {
      // Bit 4 of mask replaces min with 1 and bit 8 replaces max with Integer.MAX_VALUE. Mask 12
      // reads name within 1..Integer.MAX_VALUE, and mask 0 keeps both given bounds.
      return SystemPropsKt.systemProp(name, value, (mask & 4) != 0 ? 1 : min, (mask & 8) != 0 ? Integer.MAX_VALUE : max);
   }

   public static long h(String name, long value, long min, long max, int mask, Object marker) {
      // Uses the same mask bits as g, with 1L and Long.MAX_VALUE as the replacement bounds.
      return SystemPropsKt.systemProp(name, value, (mask & 4) != 0 ? 1L : min, (mask & 8) != 0 ? Long.MAX_VALUE : max);
   }
}
