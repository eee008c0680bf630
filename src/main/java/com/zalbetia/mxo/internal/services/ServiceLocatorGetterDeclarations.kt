/*
 * Turns the nullable-receiver properties on ServiceLocator? into getter functions and adds typed
 * lookups that accept a null locator.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Getter forms of [logger] and the design-time services, as callers call them.
 */
fun ServiceLocator?.getLogger(): Logger = logger

/**
 * Unlike its neighbours, globalStore is a property alias of store, not a function.
 */
internal val ServiceLocator?.globalStore: Store<ThunderheadState> get() = store
internal fun ServiceLocator?.getDispatchers(): CoroutineDispatchers = coroutineDispatchers
internal fun ServiceLocator?.getFlowStore(): FlowStore<ThunderheadState> = flowStore
/**
 * Goes through locate(key), so a factory-made service gets cached. A null locator, an absent
 * service or a service of another type all give null.
 */
internal inline fun <reified T> ServiceLocator?.locateOrNull(key: ServiceLocator.Key): T? = this?.locate(key) as? T
/**
 * The default is used only when that lookup gives null; for example, locateOrDefault(key, 0) on a
 * null locator returns 0.
 */
internal inline fun <reified T> ServiceLocator?.locateOrDefault(key: ServiceLocator.Key, default: T): T = locateOrNull(key) ?: default

/**
 * The design-time getters have inferred return types, so each follows the type of its property.
 */
internal fun ServiceLocator?.getDesigntimeActivityTypeDataSource() = designtimeActivityTypeDataSource
internal fun ServiceLocator?.getDesigntimeAdminConfigPresenter() = designtimeAdminConfigPresenter
internal fun ServiceLocator?.getDesigntimeAdminConfigSettings() = designtimeAdminConfigSettings
internal fun ServiceLocator?.getDesigntimeCaptureActivityDataSource() = designtimeCaptureActivityDataSource
internal fun ServiceLocator?.getDesigntimeCaptureAttributeDataSource() = designtimeCaptureAttributeDataSource
internal fun ServiceLocator?.getDesigntimeCaptureAttributePreferencesPresenter() = designtimeCaptureAttributePreferencesPresenter
internal fun ServiceLocator?.getDesigntimeCustomerAttributesDataSource() = designtimeCustomerAttributesDataSource
internal fun ServiceLocator?.getDesigntimeInteractionConfigurationDataSource() = designtimeInteractionConfigurationDataSource
internal fun ServiceLocator?.getDesigntimeMessagePresenter() = designtimeMessagePresenter
