/*
 * Robolectric tests of library code the app carries: the coroutine service loader, a
 * ByteStringStoreBuilder wrapped around a protobuf builder, l0 fed system properties, and m fed an
 * empty serializers module and Kotlin types.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.ByteString;

import java.util.Iterator;
import java.util.List;

import k.a.g3.l0;
import k.b.m;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ByteStringStoreOuterClass.ByteStringStore;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
   @Test
   public void coroutineServicesYieldOneEach() {
      // The iterators are raw, so each element is cast to the type being checked.
      Iterator handlers = CoroutineServiceLoader.loadExceptionHandlers();
      assertTrue(handlers.next() instanceof CoroutineExceptionHandler);
      assertFalse(handlers.hasNext());
      assertThrows(UnsupportedOperationException.class, handlers::remove);
      Iterator factories = CoroutineServiceLoader.loadDispatcherFactories();
      // createDispatcher is handed an empty list as the set of all factories.
      MainCoroutineDispatcher dispatcher = ((MainDispatcherFactory) factories.next()).createDispatcher(List.of());
      assertFalse(factories.hasNext());
      // A one-element array lets the lambda record where it ran, since a lambda cannot assign a
      // local variable.
      Looper[] ranOn = new Looper[1];
      dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ranOn[0] = Looper.myLooper());
      // The main looper is paused, so the dispatched block runs only when it is idled, and then on
      // the main thread.
      shadowOf(getMainLooper()).idle();
      assertSame(getMainLooper(), ranOn[0]);
   }

   @Test
   public void byteStringStoreBuilder() throws Exception {
      ByteStringStore.Builder builder = ByteStringStore.newBuilder();
      // wrap holds the builder itself rather than a copy, so a value set through builder appears
      // in store.build().
      ByteStringStoreBuilder store = ByteStringStoreBuilder.Factory.wrap(builder);
      builder.setValue(ByteString.copyFromUtf8("set elsewhere"));
      assertEquals("set elsewhere", store.build().getValue().toStringUtf8());
      store.addValue(ByteString.copyFromUtf8("first"));
      store.addValue(ByteString.copyFromUtf8("second"));
      // After two addValue calls the serialized message parses back to the second value alone.
      assertEquals("second", ByteStringStore.parseFrom(store.build().toByteArray()).getValue().toStringUtf8());
   }

   @Test
   public void rangedSystemProperties() {
      assertEquals(Runtime.getRuntime().availableProcessors(), l0.a());
      assertEquals(5, l0.b("test.ranged", 5, 1, 10));
      System.setProperty("test.ranged", "7");
      assertEquals(7L, l0.c("test.ranged", 5, 1, 10));
      assertThrows(IllegalStateException.class, () -> l0.b("test.ranged", 5, 8, 10));
      System.setProperty("test.ranged", "seven");
      assertThrows(IllegalStateException.class, () -> l0.c("test.ranged", 5, 1, 10));
      System.setProperty("test.ranged", "0");
      assertEquals(0, l0.g("test.ranged", 5, 0, 10, 0, null));
      assertThrows(IllegalStateException.class, () -> l0.h("test.ranged", 5, 0, 10, 4, null));
      System.setProperty("test.ranged", "99");
      assertThrows(IllegalStateException.class, () -> l0.h("test.ranged", 5, 0, 10, 0, null));
      assertEquals(99, l0.g("test.ranged", 5, 0, 10, 8, null));
   }

   @Test
   public void plainSystemProperties() {
      System.setProperty("test.plain", "true");
      assertEquals("true", l0.d("test.plain"));
      assertNull(l0.d("test.unset"));
      assertEquals("true", l0.e("test.plain", "default"));
      assertEquals("default", l0.e("test.unset", "default"));
      assertTrue(l0.f("test.plain", false));
      assertFalse(l0.f("test.unset", false));
   }

   @Test
   public void serializerLookups() {
      // The empty module has no contextual or polymorphic entries, so only built-in serializers
      // can be found.
      SerializersModule module = SerializersModuleKt.getEmptySerializersModule();
      KType string = Reflection.typeOf(String.class);
      // Thread has no built-in serializer, which makes it the failing case in the lookups below.
      KType thread = Reflection.typeOf(Thread.class);
      assertEquals("kotlin.String", m.c(Reflection.getOrCreateKotlinClass(String.class)).getDescriptor().getSerialName());
      // List<String> is built from List with an invariant String type argument.
      KType listOfString = Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(string));
      assertEquals("kotlin.collections.ArrayList", m.b(module, listOfString).getDescriptor().getSerialName());
      assertThrows(SerializationException.class, () -> m.b(module, thread));
      assertNull(m.d(module, thread));
      assertEquals("kotlin.Int", m.e(module, List.of(string, Reflection.typeOf(Integer.class)), true).get(1).getDescriptor().getSerialName());
      assertNull(m.e(module, List.of(string, thread), false));
      KClass list = Reflection.getOrCreateKotlinClass(List.class);
      assertEquals("kotlin.collections.ArrayList", m.a(list, List.of(string), List.of(m.b(module, string))).getDescriptor().getSerialName());
   }
}
