/*
 * Keeps concurrent maps of instances and factories by Key, and locate prefers a stored instance,
 * asking the factory only when none exists. Caching uses putIfAbsent, so if two threads race, the
 * first stored instance stays while the slower caller returns its own object. unregister drops
 * instances only, letting a later locate rebuild the service from its factory.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the SDK's services by [Key]: registered instances first, then the factory for the key.
 */
public abstract class ServiceLocator {

    public interface Key

    public fun interface ServiceFactory {
        public fun create(key: Key): Any?
    }

    /**
     * ConcurrentHashMap holds no null values, which is why only non-null factory results are
     * cached.
     */
    private val services = ConcurrentHashMap<Key, Any>()
    private val factories = ConcurrentHashMap<Key, ServiceFactory>()

    public fun register(key: Key, service: Any) {
        services[key] = service
    }

    public fun registerFactory(key: Key, factory: ServiceFactory) {
        factories[key] = factory
    }

    public fun unregister(key: Key) {
        services.remove(key)
    }

    public fun unregister(keys: Set<Key>) {
        keys.forEach { unregister(it) }
    }

    /**
     * A service the factory creates is kept for later lookups only when [cache] is true.
     */
    public fun locate(key: Key, cache: Boolean): Any? =
        services[key] ?: factories[key]?.create(key)?.also { if (cache) services.putIfAbsent(key, it) }

    public fun locate(key: Key): Any? = locate(key, true)

    /**
     * A service of another type yields null, not a ClassCastException; the JvmName keeps this form
     * from sharing the JVM signature of locate(Key).
     */
    @JvmName("locateAs")
    public inline fun <reified T> locate(key: Key): T? = locate(key) as? T

    /**
     * A missing service is logged as not found (naming its type) and [defaultValue] is returned.
     */
    internal inline fun <reified T> locateOrLog(key: Key, defaultValue: T): T =
        locate<T>(key) ?: defaultValue.also {
            (locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger)
                .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, T::class.simpleName)
        }

    public companion object {
        @JvmStatic
        @Volatile
        public var instance: ServiceLocator? = null

        @JvmName("instanceOrNull")
        public fun getInstance(): ServiceLocator? = instance
    }
}
