/*
 * Exposes runtime services held by a ServiceLocator as extension properties on a nullable locator.
 * Each getter calls locate with its own ServiceLocatorKeyRuntime key and safe-casts the result. A
 * null locator or an object of another type therefore yields null instead of throwing. The JSON
 * format getter is the one exception, because it falls back to a freshly built Json.
 */
package com.zalbetia.mxo.internal.services

import android.app.Fragment
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.network.http.HttpClient
import com.zalbetia.mxo.internal.runtime.ResourceDataSource
import com.zalbetia.mxo.internal.runtime.appinstall.AppInstallData
import com.zalbetia.mxo.internal.runtime.appinstall.AppInstallDataSourceKey
import com.zalbetia.mxo.internal.runtime.appinstall.AppInstallTimeDatasourceKey
import com.zalbetia.mxo.internal.runtime.interaction.DelayedCustomerInteractionEntityDataSource
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchange
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchangeNotifier
import com.zalbetia.mxo.internal.runtime.interaction.fragments.FragmentLocator
import com.zalbetia.mxo.internal.runtime.interaction.webview.WebViewInjector
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import kotlinx.serialization.json.Json

/**
 * This getter, the next one and the HTTP getter below all return an InteractionExchange, so only
 * the key decides which instance comes back.
 */
internal val ServiceLocator?.runtimeInteractionExchangeDelayer: InteractionExchange?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_DELAYER)
        as? InteractionExchange

internal val ServiceLocator?.runtimeInteractionExchange: InteractionExchange?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE)
        as? InteractionExchange

internal val ServiceLocator?.runtimeInteractionExchangeNotifier: InteractionExchangeNotifier?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_NOTIFIER)
        as? InteractionExchangeNotifier

/**
 * The cast checks only the raw WritableDataSource type because type arguments are erased at
 * runtime, so a source with other type parameters passes here and fails later at use.
 */
internal val ServiceLocator?.runtimeAppInstallDataWritableDatasource: WritableDataSource<AppInstallData, AppInstallDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_APP_INSTALL_DATA_WRITABLE_DATASOURCE)
        as? WritableDataSource<AppInstallData, AppInstallDataSourceKey>

internal val ServiceLocator?.runtimeAppInstallTimeWritableDatasource: WritableDataSource<Long, AppInstallTimeDatasourceKey>?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_APP_INSTALL_TIME_WRITABLE_DATASOURCE)
        as? WritableDataSource<Long, AppInstallTimeDatasourceKey>

internal val ServiceLocator?.runtimeDelayedCustomerInteractionEntityDataSource: DelayedCustomerInteractionEntityDataSource?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_DELAYED_CUSTOMER_INTERACTION_ENTITY_DATA_SOURCE)
        as? DelayedCustomerInteractionEntityDataSource

internal val ServiceLocator?.runtimeResourceDataSource: ResourceDataSource?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_RESOURCE_DATA_SOURCE)
        as? ResourceDataSource

/**
 * The Fragment type argument is erased too, so the platform and AndroidX getters are kept apart
 * only by their keys.
 */
internal val ServiceLocator?.runtimePlatformFragmentLocator: FragmentLocator<Fragment>?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_FRAGMENT_LOCATOR_PLATFORM)
        as? FragmentLocator<Fragment>

internal val ServiceLocator?.runtimeAndroidXFragmentLocator: FragmentLocator<androidx.fragment.app.Fragment>?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_FRAGMENT_LOCATOR_ANDROID_X)
        as? FragmentLocator<androidx.fragment.app.Fragment>

/**
 * Unlike its neighbours this is non-null: with a null locator or no Json under the key, a new Json
 * is built from commonJsonFormat() on every read, and the empty builder block adds no settings.
 */
internal val ServiceLocator?.runtimeJsonFormat: Json
    get() {
        return (this?.locate(ServiceLocatorKeyRuntime.RUNTIME_JSON_FORMAT) as? Json)
            ?: Json(commonJsonFormat()) {
            }
    }

/**
 * Unlike the other getters, this one passes false as a second argument to locate.
 */
internal val ServiceLocator?.runtimeWebViewInjector: WebViewInjector?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_WEB_VIEW_INJECTOR, false)
        as? WebViewInjector

internal val ServiceLocator?.runtimeInteractionExchangeHttp: InteractionExchange?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_HTTP_API)
        as? InteractionExchange

internal val ServiceLocator?.runtimeHttpClient: HttpClient?
    get() = this?.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE_HTTP_CLIENT)
        as? HttpClient
