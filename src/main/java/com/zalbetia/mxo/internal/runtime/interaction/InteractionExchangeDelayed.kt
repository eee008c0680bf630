/*
 * Forwards an interaction to the wrapped exchange and, only when the result is DelayData, turns
 * the request into a delayed entity and upserts it into the delayed data source. The entity is
 * stamped with the current time and with thinstance, touchpoint and site key from the store. A
 * properties entity is split into one saved entity per property, and all failures are merged into
 * one FailureData. Other results pass through unchanged, and thrown errors are logged and returned
 * as FailureData.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.configuration.selectConfigurationTouchpoint
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionExchange
import java.util.Date

/**
 * Save interactions that were delayed for later processing
 */
internal class InteractionExchangeDelayed constructor(
    private val interactionExchange: InteractionExchange,
    private val delayedDataSource: DelayedCustomerInteractionEntityDataSource,
    private val store: Store<ThunderheadState>,
    private val logger: Logger
) : InteractionExchange {

    override suspend fun exchange(customerInteractionData: CustomerInteractionData): BrandInteractionData {

        try {
            return when (val brandInteractionData = interactionExchange.exchange(customerInteractionData)) {
                // The logged value is the result of persist, which can be FailureData rather than
                // DelayData when saving fails.
                BrandInteractionData.DelayData -> persist(customerInteractionData).also {
                    logger.log(SystemCodeInteractionExchange.DELAYED_SAVE_RESULT, null, customerInteractionData.interaction, it)
                }

                else -> brandInteractionData
            }
        } catch (throwable: Throwable) {

            logger.error(throwable)

            return BrandInteractionData.FailureData(throwable)
        }
    }

    /**
     * Returns DelayData when every save succeeded and FailureData otherwise, so a caller of
     * exchange sees DelayData only when the interaction was actually stored.
     */
    private suspend fun persist(customerInteractionData: CustomerInteractionData): BrandInteractionData {

        // The state is read once, so all three configuration values come from the same snapshot.
        val state = store.state

        return (
            toEntity(
                customerInteractionData,
                selectConfigurationThinstance(state),
                selectConfigurationTouchpoint(state),
                selectConfigurationSiteKey(state)
            )
            ).let { entity ->
            when (entity) {
                // Null comes from toEntity for input that is already delayed, so such input is
                // reported as a failure instead of being stored a second time.
                null -> BrandInteractionData.FailureData(NullPointerException("Delayed Entity"))

                /*
                 * handle a entity with multiple properties by saving one entity
                 * per property
                 */
                is DelayedCustomerInteractionEntity.DelayedPropertiesEntity -> entity.properties.entries.fold(emptyList<MXOException>()) { failure, property ->

                    val propertyEntity = entity.copy(
                        properties = Properties(mapOf(property.toPair()))
                    )

                    // Every property is upserted even after an earlier one fails; with three
                    // properties and the second failing, the list holds one exception and the
                    // first and third are still stored.
                    when (val result = upsert(propertyEntity)) {
                        is MXOResult.Failure -> failure + result.value
                        else -> failure
                    }
                }.let { failure ->
                    when {
                        failure.isNotEmpty() -> {

                            // Each message is formatted with its arguments; an exception with no
                            // message, or whose formatting throws, is left out of the text but
                            // still counts as a failure.
                            val message = failure.mapNotNull { e -> runCatching { e.message?.let { message -> String.format(message, e.messageArgs) } }.getOrNull() }.let { messages ->

                                buildString {
                                    append("Inserting multiple properties failed.")
                                    messages.forEach { m -> append(m).appendLine() }
                                }
                            }

                            logger.error { message }

                            // One failure covers all failed properties, while the properties that
                            // were saved stay in the data source.
                            BrandInteractionData.FailureData(RuntimeException(message))
                        }

                        else -> BrandInteractionData.DelayData
                    }
                }

                /*
                 * Store entity
                 */
                else -> when (val result = upsert(entity)) {
                    is MXOResult.Failure -> BrandInteractionData.FailureData(result.value)
                    else -> BrandInteractionData.DelayData
                }
            }
        }
    }

    /**
     * Every save passes the EMPTY key, for both split property entities and single entities.
     */
    private suspend fun upsert(entity: DelayedCustomerInteractionEntity): MXOResult<DelayedCustomerInteractionEntity?, MXOException> =
        delayedDataSource.upsert(DelayedCustomerInteractionEntityDataSourceKey.EMPTY, entity)

    /*
     * Interactions that are already delayed are not saved again; realtime interactions
     * and properties are turned into delayed entities.
     */
    private fun toEntity(
        data: CustomerInteractionData,
        thinstance: Thinstance?,
        touchpoint: Touchpoint?,
        siteKey: SiteKey?
    ): DelayedCustomerInteractionEntity? {

        // The request's own site key is used when its value is non-empty, otherwise the configured
        // key, which may be null; the timestamp is the moment of saving, not of the original
        // interaction.
        return when (data) {

            is CustomerInteractionData.DelayedCustomerInteractionData -> null

            is CustomerInteractionData.DelayedCustomerPropertiesData -> null

            is CustomerInteractionData.RealtimeCustomerInteractionData -> DelayedCustomerInteractionEntity.DelayedInteractionEntity(

                timestamp = Date(),

                interaction = data.interaction,
                deviceInformation = data.deviceInformation,
                properties = data.properties,

                thinstance = thinstance,
                touchpoint = touchpoint,
                sitekey = (if (data.sitekey.value.isNotEmpty()) data.sitekey else siteKey),

                isAutomatic = data.isAutomatic
            )

            is CustomerInteractionData.RealtimeCustomerPropertiesData -> DelayedCustomerInteractionEntity.DelayedPropertiesEntity(

                timestamp = Date(),

                interaction = data.interaction,
                deviceInformation = data.deviceInformation,
                properties = data.properties,

                thinstance = thinstance,
                touchpoint = touchpoint,
                sitekey = (if (data.sitekey.value.isNotEmpty()) data.sitekey else siteKey),

                isAutomatic = data.isAutomatic
            )
        }
    }
}
