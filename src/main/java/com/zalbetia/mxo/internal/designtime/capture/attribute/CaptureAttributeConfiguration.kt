/*
 * Holds the settings of one capture attribute as an immutable entity, plus a mutable builder that
 * produces it. Identity rests only on the id's string form, so equals and hashCode ignore every
 * other field. The builder copies each field from an optional existing configuration, or uses its
 * defaults when there is none. Its with methods wrap raw strings into typed ids, names and paths,
 * map null input to null, and return the builder so calls can be chained. build then copies the
 * builder's fields into the constructor.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureDelay
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementAttributeName
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementType
import com.zalbetia.mxo.internal.runtime.capture.attribute.CapturePhase
import com.zalbetia.mxo.internal.runtime.capture.attribute.OneCaptureType
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic

/**
 * Configuration of a single mobile data capture attribute.
 */
internal data class CaptureAttributeConfiguration internal constructor(
    override val id: Value? = NEW_ID,
    val interactionId: Value? = null,
    val customerAttributeId: Value? = null,
    val propositionId: Value? = null,
    val path: PointPath? = null,
    val name: Name? = null,
    val elementName: Name? = null,
    val elementType: CaptureElementType? = null,
    val captureDelay: CaptureDelay = CaptureDelay(),
    val pointType: CaptureAttributeType = CaptureAttributeType.PAGE,
    val oneCaptureType: OneCaptureType = OneCaptureType.TEXT,
    val phase: CapturePhase = CapturePhase.ONCLICK,
    val domainType: CaptureDomainType = CaptureDomainType.CUSTOMER_DATA,
    val elementAttributeName: CaptureElementAttributeName? = null,
    val enabled: Boolean = true
) : Entity {
    /**
     * The companion turns raw strings into ids of this entity's own type and hands out builders;
     * NEW_ID marks a configuration that has no stored id yet.
     */
    companion object {
        @JvmInline
        private value class CaptureAttributeId(val value: String) : Value {
            /**
             * Returning the bare string matters because the configuration's equals and hashCode
             * compare ids by toString, so two ids made from "42" match.
             */
            override fun toString(): String = value
        }

        /** Token for a new, unsaved `CaptureAttributeConfiguration`. */
        @JvmField
        val NEW_ID: Value = CaptureAttributeId("NEW_ID")

        /**
         * Converts a `String` to an `Id`.
         */
        @JvmStatic
        fun id(id: String?): Value? = id?.let { CaptureAttributeId(id) }

        /**
         * Creates a builder.
         */
        @JvmStatic
        @JvmOverloads
        fun builder(other: CaptureAttributeConfiguration? = null): Builder = Builder(other)
    }

    /**
     * Example: builder().withId("a").build() equals builder(x).withId("a").build() however their
     * other fields differ. Two unsaved configurations that both hold NEW_ID are also equal, so a
     * set keeps only one of them.
     */
    override fun equals(other: Any?): Boolean =
        other === this || other is CaptureAttributeConfiguration && other.id.toString() == id.toString()

    /**
     * Hashes the id's string form only, matching equals; a null id hashes as "null".
     */
    override fun hashCode(): Int = id.toString().hashCode()

    /**
     * Lists every constructor property in declaration order; absent nullable wrapped values print
     * as "null".
     */
    override fun toString(): String =
        "CaptureAttributeConfiguration(" +
            "id=$id, " +
            "interactionId=$interactionId, " +
            "customerAttributeId=$customerAttributeId, " +
            "propositionId=$propositionId, " +
            "path=${path?.toString() ?: "null"}, " +
            "name=${name?.toString() ?: "null"}, " +
            "elementName=${elementName?.toString() ?: "null"}, " +
            "elementType=$elementType, " +
            "captureDelay=$captureDelay, " +
            "pointType=$pointType, " +
            "oneCaptureType=$oneCaptureType, " +
            "phase=$phase, " +
            "domainType=$domainType, " +
            "elementAttributeName=${elementAttributeName?.toString() ?: "null"}, " +
            "enabled=$enabled" +
            ")"

    /**
     * The builder is mutable and separate from the configuration it was seeded from. Seeding
     * copies field references, and build creates a new instance each time it is called.
     */
    @Suppress("SameParameterValue")
    class Builder(other: CaptureAttributeConfiguration? = null) {
        /**
         * With no seed configuration the id starts null, not NEW_ID, and build passes that null
         * through unchanged.
         */
        var id: Value? = other?.id
        var interactionId: Value? = other?.interactionId
        var customerAttributeId: Value? = other?.customerAttributeId
        var propositionId: Value? = other?.propositionId
        var path: PointPath? = other?.path
        var name: Name? = other?.name
        var elementName: Name? = other?.elementName
        var elementType: CaptureElementType? = other?.elementType
        /**
         * Non-null fields fall back to a default when there is no seed, so build can pass them on
         * without checks.
         */
        var captureDelay: CaptureDelay = other?.captureDelay ?: CaptureDelay()
        /**
         * Seeded from the source configuration's pointType, and passed back to the constructor as
         * pointType by build.
         */
        var captureAttributeType: CaptureAttributeType = other?.pointType ?: CaptureAttributeType.PAGE
        var oneCaptureType: OneCaptureType = other?.oneCaptureType ?: OneCaptureType.TEXT
        /**
         * With no seed, phase starts at CapturePhase.LOAD.
         */
        var phase: CapturePhase = other?.phase ?: CapturePhase.LOAD
        var domainType: CaptureDomainType = other?.domainType ?: CaptureDomainType.CUSTOMER_DATA
        var elementAttributeName: CaptureElementAttributeName? = other?.elementAttributeName
        /**
         * enabled has no with method, so callers change it by assigning the property directly.
         */
        var enabled: Boolean = other?.enabled ?: true

        /**
         * A null type resets the field to PAGE instead of clearing it, because the field cannot
         * hold null.
         */
        fun withCaptureAttributeType(type: CaptureAttributeType?) = apply {
            captureAttributeType = type ?: CaptureAttributeType.PAGE
        }
        /**
         * Passing null clears the id to null; it does not restore NEW_ID.
         */
        fun withId(id: String?) = apply { this.id = id?.let { CaptureAttributeConfiguration.id(it) } }
        /**
         * Each id setter wraps the string through the matching entity's own id factory, so the
         * stored Value carries that entity's type rather than this one's.
         */
        fun withInteractionId(interactionId: String?) = apply {
            this.interactionId =
                interactionId?.let { InteractionConfiguration.id(it) }
        }
        fun withCustomerAttributeId(customerAttributeId: String?) = apply {
            this.customerAttributeId =
                customerAttributeId?.let { CustomerAttribute.id(it) }
        }
        fun withPropositionId(propositionId: String?) = apply {
            this.propositionId =
                propositionId?.let { Proposition.id(it) }
        }
        /**
         * Null input clears the field; a non-null string is wrapped exactly as given, with no
         * trimming or checks here.
         */
        fun withPath(path: String?) = apply { this.path = path?.let { PointPath(it) } }
        fun withName(name: String?) = apply { this.name = name?.let { Name(it) } }
        fun withElementName(elementName: String?) = apply { this.elementName = elementName?.let { Name(it) } }
        fun withElementType(elementType: CaptureElementType?) = apply { this.elementType = elementType }
        fun withCaptureDelay(captureDelay: CaptureDelay) = apply { this.captureDelay = captureDelay }
        /**
         * These setters take non-null values, so they can replace the field but never clear it.
         */
        fun withOneCaptureType(type: OneCaptureType) = apply { oneCaptureType = type }
        fun withPhase(phase: CapturePhase) = apply { this.phase = phase }
        fun withDomainType(domainType: CaptureDomainType) = apply { this.domainType = domainType }
        /**
         * The parameter is non-null, so once this field is set, only direct assignment to the
         * property can clear it.
         */
        fun withElementAttributeName(elementAttributeName: CaptureElementAttributeName) = apply {
            this.elementAttributeName = elementAttributeName
        }

        /**
         * The builder's captureAttributeType becomes the configuration's pointType.
         */
        fun build(): CaptureAttributeConfiguration = CaptureAttributeConfiguration(
            id = id,
            interactionId = interactionId,
            customerAttributeId = customerAttributeId,
            propositionId = propositionId,
            path = path,
            name = name,
            elementName = elementName,
            elementType = elementType,
            captureDelay = captureDelay,
            pointType = captureAttributeType,
            oneCaptureType = oneCaptureType,
            phase = phase,
            domainType = domainType,
            elementAttributeName = elementAttributeName,
            enabled = enabled
        )
    }
}
