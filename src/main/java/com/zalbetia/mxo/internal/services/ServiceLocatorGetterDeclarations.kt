package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.logging.Logger

/**
 * Getter forms of [logger] and the design-time services, as callers call them.
 */
fun ServiceLocator?.getLogger(): Logger = logger

internal fun ServiceLocator?.getDesigntimeActivityTypeDataSource() = designtimeActivityTypeDataSource
internal fun ServiceLocator?.getDesigntimeAdminConfigPresenter() = designtimeAdminConfigPresenter
internal fun ServiceLocator?.getDesigntimeAdminConfigSettings() = designtimeAdminConfigSettings
internal fun ServiceLocator?.getDesigntimeCaptureActivityDataSource() = designtimeCaptureActivityDataSource
internal fun ServiceLocator?.getDesigntimeCaptureAttributeDataSource() = designtimeCaptureAttributeDataSource
internal fun ServiceLocator?.getDesigntimeCaptureAttributePreferencesPresenter() = designtimeCaptureAttributePreferencesPresenter
internal fun ServiceLocator?.getDesigntimeCustomerAttributesDataSource() = designtimeCustomerAttributesDataSource
internal fun ServiceLocator?.getDesigntimeInteractionConfigurationDataSource() = designtimeInteractionConfigurationDataSource
internal fun ServiceLocator?.getDesigntimeMessagePresenter() = designtimeMessagePresenter
