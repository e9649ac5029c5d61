/*
 * Each static method returns a one-element iterator over a newly built Android coroutine service:
 * an exception pre-handler or a main dispatcher factory. Any failure while building it is rethrown
 * as ServiceConfigurationError; the class keeps no state, so calls may come in any order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// Fixed replacements for ServiceLoader lookups of the Android coroutine services.
public final class CoroutineServiceLoader {

    /**
     * Every call constructs a new handler, so two calls never share one instance.
     */
    public static Iterator loadExceptionHandlers() {
        try {
            CoroutineExceptionHandler handler = new AndroidExceptionPreHandler();
            return Arrays.asList(handler).iterator();
        } catch (Throwable e) {
            // This is the unchecked error type ServiceLoader raises when a provider cannot be
            // instantiated, so callers handle both alike.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator loadDispatcherFactories() {
        try {
            MainDispatcherFactory factory = new AndroidDispatcherFactory();
            // Arrays.asList gives a fixed-size list, so calling remove on the returned iterator
            // throws UnsupportedOperationException.
            return Arrays.asList(factory).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
