/*
 * Wraps another InteractionExchange and returns DisabledData for automatic interactions when the
 * store's configuration has automatic tracking turned off; everything else is passed to the
 * wrapped exchange. Any throwable from the check or the delegate is logged and returned as
 * FailureData, so no exception leaves this layer.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.selectAutomaticInteractionTrackingIsDisabled
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Returns disabled for automatic interactions if disable automatic interaction tracking has been configured
 */
internal class InteractionExchangeAutomaticEnabled constructor(
    private val interactionExchange: InteractionExchange,
    private val store: Store<ThunderheadState>,
    private val logger: Logger,
) : InteractionExchange {

    override suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData {

        return try {
            when {
                // Both conditions must hold, so manual interactions still go through while
                // tracking is disabled; the state is read on every call, so a configuration change
                // applies to the next exchange.
                selectAutomaticInteractionTrackingIsDisabled(store.state) && customerInteractionData.isAutomatic -> BrandInteractionData.DisabledData
                else -> interactionExchange.exchange(customerInteractionData)
            }
        } catch (throwable: Throwable) {
            logger.error(throwable)
            BrandInteractionData.FailureData(throwable)
        }
    }
}
