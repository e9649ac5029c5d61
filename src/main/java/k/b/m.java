package k.b;

import java.util.List;

public final class m {
   public static final c<? extends Object> a(j.s0.c<Object> root, List<? extends j.s0.l> types, List<? extends c<Object>> serializers) {
      return n.d(root, types, serializers);
   }

   public static final c<Object> b(k.b.v.c module, j.s0.l type) {
      return n.e(module, type);
   }

   public static final <T> c<T> c(j.s0.c<T> kClass) {
      return n.g(kClass);
   }

   public static final c<Object> d(k.b.v.c module, j.s0.l type) {
      return n.h(module, type);
   }

   public static final List<c<Object>> e(k.b.v.c module, List<? extends j.s0.l> types, boolean forceNullable) {
      return n.i(module, types, forceNullable);
   }
}
