/*
 * Models the payload of one customer interaction as a sealed, serializable family of four data
 * classes. They vary on two axes: realtime versus delayed, and general interaction versus
 * properties update. Delayed variants require a dateOfInteraction, and properties variants require
 * non-null Properties. The abstract members let callers read the shared fields without checking
 * the subtype, and a `when` over the sealed class must cover all four cases.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.runtime.CustomerKey
import com.zalbetia.mxo.internal.runtime.CustomerKeyName
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.PropertiesSerializer
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation
import com.zalbetia.mxo.internal.serialization.DateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
internal sealed class CustomerInteractionData : Value {

    /**
     * Interaction, sitekey and deviceInformation are non-null in every subtype. The nullable
     * members that follow default to null when not supplied.
     */
    public abstract val interaction: Interaction
    public abstract val sitekey: SiteKey
    public abstract val deviceInformation: DeviceInformation
    public abstract val tid: TID?
    public abstract val properties: Properties?
    public abstract val releaseId: Value?
    public abstract val customerKey: CustomerKey?
    public abstract val customerKeyName: CustomerKeyName?
    public abstract val isAutomatic: Boolean

    /**
     * Properties are optional here. overrideDateOfInteraction stays null unless a caller sets an
     * explicit date, and it is written through DateSerializer.
     */
    @Serializable
    public data class RealtimeCustomerInteractionData(
        override val interaction: Interaction,
        override val sitekey: SiteKey,
        override val deviceInformation: DeviceInformation,
        override val tid: TID? = null,
        override val properties: Properties? = null,
        override val releaseId: Value? = null,
        override val customerKey: CustomerKey? = null,
        override val customerKeyName: CustomerKeyName? = null,
        @Serializable(DateSerializer::class)
        val overrideDateOfInteraction: Date? = null,
        override val isAutomatic: Boolean = true,
    ) : CustomerInteractionData()

    /**
     * Overrides the nullable base `properties` with a non-null type. Code holding this subtype can
     * rely on properties being present.
     */
    @Serializable
    public data class RealtimeCustomerPropertiesData(
        override val interaction: Interaction,
        override val sitekey: SiteKey,
        override val deviceInformation: DeviceInformation,
        override val properties: Properties,
        override val tid: TID? = null,
        override val releaseId: Value? = null,
        override val customerKey: CustomerKey? = null,
        override val customerKeyName: CustomerKeyName? = null,
        override val isAutomatic: Boolean = true,
    ) : CustomerInteractionData()

    /**
     * dateOfInteraction has no default and precedes the defaulted parameters, so it is the fourth
     * positional argument.
     */
    @Serializable
    public data class DelayedCustomerInteractionData(
        override val interaction: Interaction,
        override val sitekey: SiteKey,
        override val deviceInformation: DeviceInformation,
        @Serializable(DateSerializer::class)
        val dateOfInteraction: Date,
        override val tid: TID? = null,
        override val properties: Properties? = null,
        override val releaseId: Value? = null,
        override val customerKey: CustomerKey? = null,
        override val customerKeyName: CustomerKeyName? = null,
        override val isAutomatic: Boolean = true,
    ) : CustomerInteractionData()

    /**
     * Combines both constraints: properties and dateOfInteraction are required.
     */
    @Serializable
    public data class DelayedCustomerPropertiesData(
        override val interaction: Interaction,
        override val sitekey: SiteKey,
        override val deviceInformation: DeviceInformation,
        override val properties: Properties,
        @Serializable(DateSerializer::class)
        val dateOfInteraction: Date,
        override val tid: TID? = null,
        override val releaseId: Value? = null,
        override val customerKey: CustomerKey? = null,
        override val customerKeyName: CustomerKeyName? = null,
        override val isAutomatic: Boolean = true,
    ) : CustomerInteractionData()
}
