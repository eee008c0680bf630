/*
 * Provides typed shortcuts on a nullable ServiceLocator that look up a service by key and cast it
 * with as?. A null locator, a missing service or a wrong type all lead to the same result. Core
 * services (dispatchers, logger, file factories, Base64, JSON) fall back to a default, while the
 * rest return null and callers must handle that.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.io.FileFactory
import com.zalbetia.mxo.internal.io.FileWriterFactory
import com.zalbetia.mxo.internal.localization.Localization
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.NetworkConnection
import com.zalbetia.mxo.internal.network.http.HttpURLFactory
import com.zalbetia.mxo.internal.optout.OptOut
import com.zalbetia.mxo.internal.preferences.PreferenceEntryData
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.security.SecurityManager
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.upgrade.Upgrade
import com.zalbetia.mxo.internal.work.WorkManager
import kotlinx.serialization.json.Json

/**
 * For example, a null receiver skips locate, the ?: takes over, and CoroutineDispatchers.Companion
 * is returned.
 */
public val ServiceLocator?.coroutineDispatchers: CoroutineDispatchers
    get() = this?.locate(
        ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS
    ) as? CoroutineDispatchers ?: CoroutineDispatchers.Companion

public val ServiceLocator?.logger: Logger
    get() = this?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
        ?: Logger.Companion

public val ServiceLocator?.fileFactory: FileFactory
    get() = this?.locate(ServiceLocatorKeyCommon.COMMON_FILE_FACTORY)
        as? FileFactory ?: FileFactory.Companion

public val ServiceLocator?.fileWriterFactory: FileWriterFactory
    get() = this?.locate(ServiceLocatorKeyCommon.COMMON_FILE_WRITER_FACTORY) as? FileWriterFactory
        ?: FileWriterFactory.Companion

/**
 * Nullable getters like this one do not substitute a default: a missing or mistyped service gives
 * null.
 */
public val ServiceLocator?.httpURLFactory: HttpURLFactory?
    get() = this?.locate(
        ServiceLocatorKeyCommon.COMMON_HTTP_URL_FACTORY
    )?.let { it as? HttpURLFactory }

internal val ServiceLocator?.base64: Base64
    get() = this?.locate(ServiceLocatorKeyCommon.COMMON_BASE_64) as? Base64
        ?: Base64.Companion

internal val ServiceLocator?.networkConnection: NetworkConnection?
    get() = this?.locate(ServiceLocatorKeyNetwork.NETWORK_CONNECTION)?.let { it as? NetworkConnection }

public val ServiceLocator?.optOut: OptOut?
    get() = this?.locate(ServiceLocatorKeyOptOut.OPT_OUT)?.let { it as? OptOut }

internal val ServiceLocator?.preferences: Preferences?
    get() = this?.locate(ServiceLocatorKeyPreferences.PREFERENCES)?.let { it as? Preferences }

/**
 * At runtime the as? cast can only check for ReadableDataSource, since generic type arguments are
 * erased, so the key and value types are not verified here.
 */
internal val ServiceLocator?.preferenceEntryDataReadableDataSource:
    ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key>?
    get() = this?.locate(
        ServiceLocatorKeyPreferences.PREFERENCE_ENTRY_DATA_READABLE_SOURCE
    )?.let { it as? ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key> }

internal val ServiceLocator?.securityManager: SecurityManager?
    get() = this?.locate(ServiceLocatorKeySecurity.SECURITY)?.let { it as? SecurityManager }

internal val ServiceLocator?.workManager: WorkManager?
    get() = this?.locate(ServiceLocatorKeyWork.WORK_MANAGER)?.let { it as? WorkManager }

/**
 * The only lookup in this file that passes a second argument, false, to locate; the other getters
 * call locate with the key alone.
 */
internal val ServiceLocator?.upgrade: Upgrade?
    get() = this?.locate(ServiceLocatorKeyUpgrade, false)?.let { it as? Upgrade }

public val ServiceLocator?.localization: Localization?
    get() = this?.locate(ServiceLocatorKeyCommon.COMMON_LOCALIZATION)?.let { it as? Localization }

/**
 * The property shares its name with the imported function, and the call with parentheses in the
 * fallback resolves to that function. So a null locator or a missing or non-Json service gets a
 * format from commonJsonFormat().
 */
public val ServiceLocator?.commonJsonFormat: Json
    get() = this?.locate(
        ServiceLocatorKeyCommon.COMMON_SERIALIZATION_JSON
    ) as? Json ?: commonJsonFormat()
