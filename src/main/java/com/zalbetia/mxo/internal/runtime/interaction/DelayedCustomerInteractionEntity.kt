/*
 * Models a customer interaction held back for later sending, as a sealed, serializable family of
 * two data classes with the same fields. Because the parent is sealed and marked serializable,
 * kotlinx.serialization can encode either subclass through the parent type. The two subclasses
 * differ only in whether properties may be null.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.runtime.CustomerKey
import com.zalbetia.mxo.internal.runtime.CustomerKeyName
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.PropertiesSerializer
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation
import com.zalbetia.mxo.internal.serialization.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents the different types of customer interaction entities whose sending is delayed.
 */
@Serializable
internal sealed class DelayedCustomerInteractionEntity : Entity {
    /**
     * Each subclass requires interaction and deviceInformation at construction, because neither
     * has a default.
     */
    abstract val interaction: Interaction
    /**
     * customerKey and customerKeyName are separate nullable fields, and nothing here requires them
     * to be set together.
     */
    abstract val customerKey: CustomerKey?
    abstract val customerKeyName: CustomerKeyName?
    abstract val deviceInformation: DeviceInformation
    abstract val thinstance: Thinstance?
    abstract val touchpoint: Touchpoint?
    abstract val sitekey: SiteKey?
    abstract val properties: Properties?
    abstract val timestamp: Date
    /**
     * Both subclasses default this to true, so a manual interaction must pass false explicitly.
     */
    abstract val isAutomatic: Boolean

    /**
     * The id is transient, so it is left out of the encoded form and comes back null after
     * decoding. The timestamp default is Date(), the construction time, and it is also used when
     * decoding input that has no timestamp.
     */
    @Serializable
    data class DelayedInteractionEntity(
        @Transient
        override val id: Value? = null,

        @Serializable(with = DateSerializer::class)
        override val timestamp: Date = Date(),

        override val interaction: Interaction,

        override val deviceInformation: DeviceInformation,

        @Serializable(with = PropertiesSerializer::class)
        override val properties: Properties? = null,

        override val thinstance: Thinstance? = null,
        override val touchpoint: Touchpoint? = null,
        override val sitekey: SiteKey? = null,
        override val customerKey: CustomerKey? = null,
        override val customerKeyName: CustomerKeyName? = null,

        override val isAutomatic: Boolean = true,
    ) : DelayedCustomerInteractionEntity()

    /**
     * Same as DelayedInteractionEntity except that properties has no default and cannot be null.
     * Data-class equality compares every field, including id and timestamp.
     */
    @Serializable
    data class DelayedPropertiesEntity(
        @Transient
        override val id: Value? = null,

        @Serializable(with = DateSerializer::class)
        override val timestamp: Date = Date(),

        override val interaction: Interaction,

        override val deviceInformation: DeviceInformation,

        @Serializable(with = PropertiesSerializer::class)
        override val properties: Properties,

        override val thinstance: Thinstance? = null,
        override val touchpoint: Touchpoint? = null,
        override val sitekey: SiteKey? = null,
        override val customerKey: CustomerKey? = null,
        override val customerKeyName: CustomerKeyName? = null,

        override val isAutomatic: Boolean = true,
    ) : DelayedCustomerInteractionEntity()
}
