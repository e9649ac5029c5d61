/*
 * Static forwarders to kotlinx.serialization SerializersKt that look up serializers for a KClass,
 * for a KType resolved against a SerializersModule, or for a list of type arguments.
 */
package k.b;

import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class m {
   public static final KSerializer<? extends Object> a(KClass<Object> root, List<? extends KType> types, List<? extends KSerializer<Object>> serializers) {
      return SerializersKt.parametrizedSerializerOrNull(root, types, serializers);
   }

   /**
    * Throws SerializationException when no serializer is found for type; d is the form that
    * returns null instead.
    */
   public static final KSerializer<Object> b(SerializersModule module, KType type) {
      return SerializersKt.serializer(module, type);
   }

   public static final <T> KSerializer<T> c(KClass<T> kClass) {
      return SerializersKt.serializer(kClass);
   }

   public static final KSerializer<Object> d(SerializersModule module, KType type) {
      return SerializersKt.serializerOrNull(module, type);
   }

   /**
    * failOnMissingTypeArgSerializer chooses whether a type argument with no serializer throws or
    * makes the whole result null.
    */
   public static final List<KSerializer<Object>> e(SerializersModule module, List<? extends KType> types, boolean failOnMissingTypeArgSerializer) {
      return SerializersKt.serializersForParameters(module, types, failOnMissingTypeArgSerializer);
   }
}
