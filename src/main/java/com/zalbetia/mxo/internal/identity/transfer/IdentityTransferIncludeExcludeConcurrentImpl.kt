/*
 * Keeps two independent sets of URI matchers, an include set and an exclude set, each guarded by
 * its own read-write lock so many threads may read at once while writes are exclusive. Reads
 * return a snapshot copy taken under the read lock, and writes replace the whole contents under
 * the write lock, so callers never hold the live sets. Both properties first check that the SDK is
 * not disabled. Any thrown failure is logged through the shared logger and becomes an empty set on
 * read or an ignored update on write, so no exception reaches the caller.
 */
package com.zalbetia.mxo.internal.identity.transfer

import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class IdentityTransferIncludeExcludeConcurrentImpl(
    private val logger: Logger
) : IdentityTransferIncludeExclude {

    /**
     * Separate locks mean a write to one set never blocks readers of the other, but nothing makes
     * an update of both sets atomic as a pair.
     */
    private val includeListLock = ReentrantReadWriteLock()
    private val excludeListLock = ReentrantReadWriteLock()
    /**
     * Mutable backing sets that are only touched while holding the matching lock and are never
     * handed out directly.
     */
    private val identityTransferIncludeList = mutableSetOf<IdentityTransferUriMatcher>()
    private val identityTransferExcludeList = mutableSetOf<IdentityTransferUriMatcher>()

    override var includeList: Set<IdentityTransferUriMatcher>
        get() {
            // The try yields null on any failure, and the elvis at the end turns that into an
            // empty set, so callers cannot tell a disabled SDK from an empty list.
            return try {
                require(!MXODisabled.isDisabled) {
                    "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
                }
                includeListLock.read {
                    // Copied while the read lock is held, so the caller's set stays fixed even if
                    // a later write clears and refills the backing set.
                    identityTransferIncludeList.toSet()
                }
            } catch (e: MXOException) {
                // Failures are reported through the shared logger, falling back to the default one.
                val serviceLogger = ServiceLocator.instance
                    ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                serviceLogger.log(e)
                null
            } catch (e: Throwable) {
                val serviceLogger = ServiceLocator.instance
                    ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                serviceLogger.error(e)
                null
            } ?: setOf()
        }
        set(value) {
            // Failures here are logged and swallowed; when the disabled check throws, it does so
            // before the lock is taken and the previous contents stay in place.
            try {
                require(!MXODisabled.isDisabled) {
                    "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
                }
                includeListLock.write {
                    // Clear and refill happen under one write lock, so readers wait and never see
                    // the emptied intermediate set. Because the getter returns a copy, assigning
                    // includeList back to itself keeps its contents instead of clearing them.
                    identityTransferIncludeList.clear()
                    logger.debug { "Identity Transfer Include List Cleared." }
                    identityTransferIncludeList.addAll(value)
                    logger.debug { "Identity Transfer Include List Updated." }
                }
            } catch (e: MXOException) {
                val serviceLogger = ServiceLocator.instance
                    ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                serviceLogger.log(e)
            } catch (e: Throwable) {
                val serviceLogger = ServiceLocator.instance
                    ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                serviceLogger.error(e)
            }
        }

    /**
     * Same flow as includeList, but against the exclude set and its own lock.
     */
    override var excludeList: Set<IdentityTransferUriMatcher>
        get() {
            return try {
                require(!MXODisabled.isDisabled) {
                    "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
                }
                excludeListLock.read {
                    identityTransferExcludeList.toSet()
                }
            } catch (e: MXOException) {
                val serviceLogger = ServiceLocator.instance
                    ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                serviceLogger.log(e)
                null
            } catch (e: Throwable) {
                val serviceLogger = ServiceLocator.instance
                    ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                serviceLogger.error(e)
                null
            } ?: setOf()
        }
        set(value) {
            try {
                require(!MXODisabled.isDisabled) {
                    "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
                }
                excludeListLock.write {
                    identityTransferExcludeList.clear()
                    logger.debug { "Identity Transfer Exclude List Cleared." }
                    identityTransferExcludeList.addAll(value)
                    logger.debug { "Identity Transfer Exclude List Updated." }
                }
            } catch (e: MXOException) {
                val serviceLogger = ServiceLocator.instance
                    ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                serviceLogger.log(e)
            } catch (e: Throwable) {
                val serviceLogger = ServiceLocator.instance
                    ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                serviceLogger.error(e)
            }
        }
}
