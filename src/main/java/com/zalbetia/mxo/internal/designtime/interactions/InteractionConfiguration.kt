package com.zalbetia.mxo.internal.designtime.interactions

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfigurationSummary
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfigurationSummary
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationPoint

import java.net.URI

import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic

/**
 * An interaction configuration with the capture attributes, capture activities and optimization
 * points defined for a path.
 */
internal data class InteractionConfiguration(

    /** The interaction configuration unique identifier. */
    override val id: Value?,
    /** The interaction configuration name. */
    val name: Name? = null,
    /** The path for which the interaction configuration applies. */
    val path: URI? = null,
    /** List of capture attributes defined in the interaction configuration */
    val captureAttributeSummaries: List<CaptureAttributeConfigurationSummary> = listOf(),
    /** List of capture activities defined in the interaction configuration */
    val captureActivitySummaries: List<CaptureActivityConfigurationSummary> = listOf(),
    /** List of optimization points defined in the interaction configuration */
    val optimizationPointsSummaries: List<OptimizationPoint>? = null,
    /** Whether the interaction configuration was verified as visited */
    val verifiedIfVisited: Boolean? = null
) : Entity {

    /** Obtain the path as a string */
    val pathString: String
        get() = path?.toASCIIString() ?: ""

    /** Obtain the interaction configuration unique identifier as a string. */
    val idString: String
        get() = id?.toString() ?: ""

    /** Obtain the interaction configuration name as a string. */
    val nameString: String
        get() = name?.value ?: ""

    /**
     * The value class keeps the raw id string behind the Value interface.
     */
    @JvmInline
    private value class InteractionConfigurationId(
        val value: String
    ) : Value {

        /**
         * toString returns the raw id, which idString and equals depend on.
         */
        override fun toString(): String {
            return value
        }
    }

    /** Two interaction configurations are equal when their identifiers match. */
    public override fun equals(other: Any?): Boolean {
        // Equality compares ids by their string form, so an InteractionConfigurationId and another
        // Value with the same text are equal, and two configurations whose ids are both null are
        // equal too.
        return other === this || (other as? InteractionConfiguration)?.id?.toString() == id?.toString()
    }

    /** The hash code follows equals and depends only on the identifier's string form. */
    public override fun hashCode(): Int {
        return id?.toString()?.hashCode() ?: 0
    }

    /**
     * The builder copies every field from an existing configuration, or starts with all fields
     * null when none is given.
     */
    public class Builder internal constructor(
        other: InteractionConfiguration? = null
    ) {

        public var id: Value? = other?.id
        public var name: Name? = other?.name
        public var path: URI? = other?.path
        public var captureAttributes: List<CaptureAttributeConfigurationSummary>? = other?.captureAttributeSummaries
        public var captureActivities: List<CaptureActivityConfigurationSummary>? = other?.captureActivitySummaries
        public var optimizationPointsSummaries: List<OptimizationPoint>? = other?.optimizationPointsSummaries
        public var verifiedIfVisited: Boolean? = other?.verifiedIfVisited

        /**
         * Unlike the other setters, a null id clears the current id instead of keeping it.
         */
        public fun withId(id: String?): Builder = apply {
            this.id = id?.let {
                InteractionConfiguration.id(it)
            }
        }

        /**
         * A null name leaves the current name unchanged.
         */
        public fun withName(name: String?): Builder = apply {
            name?.let { this.name = Name(it) }
        }

        public fun withCaptureAttributes(
            captureAttributes: List<CaptureAttributeConfigurationSummary>?
        ): Builder = apply {
            // A null list keeps the current list, so a list can be replaced but never cleared
            // here.
            captureAttributes?.let { this.captureAttributes = it }
        }

        public fun withCaptureActivities(
            captureActivities: List<CaptureActivityConfigurationSummary>?
        ): Builder = apply {
            captureActivities?.let { this.captureActivities = it }
        }

        public fun withOptimizationPoints(
            optimizationPointsSummaries: List<OptimizationPoint>?
        ): Builder = apply {
            optimizationPointsSummaries?.let { this.optimizationPointsSummaries = it }
        }

        public fun withPath(path: String?): Builder = apply {
            // Null or empty paths keep the current path; any other string must be a valid URI, or
            // URI.create throws IllegalArgumentException.
            if (!path.isNullOrEmpty()) this.path = URI.create(path)
        }

        /**
         * Null attribute and activity lists become empty lists, while optimization points stay
         * null.
         */
        public fun build(): InteractionConfiguration {
            return InteractionConfiguration(
                id = id,
                name = name,
                path = path,
                captureAttributeSummaries = captureAttributes.orEmpty(),
                captureActivitySummaries = captureActivities.orEmpty(),
                optimizationPointsSummaries = optimizationPointsSummaries,
                verifiedIfVisited = verifiedIfVisited
                )
        }
    }

    public companion object {

        /**
         * Placeholder id with the text "NEW_ID"; any configuration whose id string is "NEW_ID"
         * equals another with this id.
         */
        @JvmField
        public val NEW_ID: Value = InteractionConfigurationId("NEW_ID")

        /**
         * Identifying the interaction configuration by its unique id.
         *
         * @param id The unique identifier for the interaction configuration.
         * @return The value which is used to communicate the identity of an interaction
         * configuration, or null when no id is given.
         */
        @JvmStatic
        public fun id(id: String?): Value? {
            // Returns null for a null id, so a missing id stays distinguishable from an empty one.
            return id?.let { InteractionConfigurationId(it) }
        }

        @JvmStatic
        @JvmOverloads
        public fun builder(
            other: InteractionConfiguration? = null
        ): Builder {
            return Builder(other)
        }
    }
}
