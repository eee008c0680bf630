package com.zalbetia.mxo.internal.designtime.capture.activity

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType
import com.zalbetia.mxo.internal.runtime.propositions.Proposition

import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * This data class holds the data of a capture activity configuration. Properties that are not
 * always required are nullable and have a default value.
 *
 * @property id Unique ID for the activity configuration. The default value is [NEW_ID].
 * @property name Name for the activity configuration.
 * @property path Path to the element related to the capture activity.
 * @property proposition Proposition related to the activity.
 * @property interactionId ID for the interaction configuration related to the activity.
 * @property activityType Type of the activity related to the capture activity configuration.
 * @property activityPointType Point type of the capture activity. The default value is on load.
 * @property enabled Indicate whether this capture activity configuration should be enabled or not.
 * The default value is true.
 * @property completion Completion flag of this capture activity configuration. The default value
 * is false.
 * @property customerAttribute Customer attribute configuration data associated with this capture
 * activity.
 */
internal data class CaptureActivityConfiguration internal constructor(
    override val id: Value? = NEW_ID,
    public val name: Name? = null,
    public val path: PointPath? = null,
    public val proposition: Proposition? = null,
    public val interactionId: Value? = null,
    public val activityType: ActivityType? = null,
    public val activityPointType: CaptureActivityPointType = CaptureActivityPointType.ON_LOAD,
    public val enabled: Boolean = true,
    public val completion: Boolean = false,
    public val customerAttribute: CustomerAttribute? = null
) : Entity {

    /**
     * Overrides the equality check for this data class instance. Created capture activity is
     * considered equal to the given activity if those have the same string value of identifier.
     *
     * @param other Object to compare with the current instance.
     * @return Object equality status as [Boolean].
     */
    override fun equals(other: Any?): Boolean {
        // Ids are compared by their string form, so two different Value types with the same text
        // count as equal. A null id renders as "null", so two configurations with null ids are
        // equal. Properties other than id are ignored.
        return other === this ||
            (other is CaptureActivityConfiguration && "${other.id}" == "$id")
    }

    /**
     * Overrides the hash code calculation for CaptureActivityConfiguration object.
     * @return Capture activity configuration hash code as [Int].
     */
    override fun hashCode(): Int {
        // Hashes the string form of id only, matching equals; a null id hashes as "null".
        return "$id".hashCode()
    }

    /**
     * String representation of CaptureActivityConfiguration.
     *
     * @return CaptureActivityConfiguration as a string in the form of
     * "CaptureActivityConfiguration(property=value)".
     */
    override fun toString(): String {
        return "CaptureActivityConfiguration(" +
            "id=$id, " +
            "name=$name, " +
            "path=$path, " +
            "proposition=$proposition, " +
            "interactionId=$interactionId, " +
            "activityType=$activityType, " +
            "activityPointType=$activityPointType, " +
            "enabled=$enabled, " +
            "completion=$completion, " +
            "customerAttribute=$customerAttribute)"
    }

    /**
     * Builder class for [CaptureActivityConfiguration] entity.
     *
     * @param other [CaptureActivityConfiguration] instance to be used in the building process.
     */
    public class Builder(other: CaptureActivityConfiguration? = null) {
        /**
         * With no source instance the id starts as null, not NEW_ID.
         */
        public var id: Value? = other?.id
        public var interactionId: Value? = other?.interactionId
        public var path: PointPath? = other?.path
        public var activityType: ActivityType? = other?.activityType
        public var name: Name? = other?.name
        public var proposition: Proposition? = other?.proposition
        /**
         * Falls back to ON_LOAD when there is no source instance, matching the constructor
         * default.
         */
        public var activityPointType: CaptureActivityPointType = other?.activityPointType
            ?: CaptureActivityPointType.ON_LOAD
        public var customerAttribute: CustomerAttribute? = other?.customerAttribute
        public var enabled: Boolean = other?.enabled ?: true
        public var completion: Boolean = other?.completion ?: false

        /**
         * Method for setting the identifier for the Capture Activity. A null ID clears the
         * identifier.
         *
         * @param id [String] of the ID
         * @return This [Builder]
         */
        public fun withId(id: String?): Builder = apply {
            // Null clears the id, unlike withName or withProposition, which leave the current
            // value when given null.
            this.id = id?.let { CaptureActivityConfiguration.id(it) }
        }

        /**
         * Method for setting the path for the Capture Activity. A null path clears the path.
         *
         * @param path The path
         * @return This [Builder]
         */
        public fun withPath(path: String?): Builder = apply {
            this.path = path?.let(::PointPath)
        }

        /**
         * Method for setting the interaction identifier for the Capture Activity. A null ID
         * clears the interaction identifier.
         *
         * @param interactionId The interaction identifier
         * @return This [Builder]
         */
        public fun withInteractionId(interactionId: String?): Builder = apply {
            // The value is built by InteractionConfiguration's factory, not as a
            // CaptureActivityId.
            this.interactionId = interactionId?.let(InteractionConfiguration.Companion::id)
        }

        /**
         * Method for setting the Activity Type for the Capture Activity. If the provided Activity Type
         * is null, then the method will be returned unchanged.
         *
         * @param activityType The activity type
         * @return This [Builder]
         */
        public fun withActivityType(activityType: ActivityType?): Builder = apply {
            // Null keeps the current activity type, so this setter cannot clear a value copied
            // from the source instance.
            activityType?.let { this.activityType = it }
        }

        /**
         * Method for setting the name for the Capture Activity. If the name is null, then the method
         * will be returned unchanged.
         *
         * @param name The name
         * @return This [Builder]
         */
        public fun withName(name: String?): Builder = apply {
            // Null keeps the current name, so a copied name cannot be cleared here.
            name?.let { this.name = Name(it) }
        }

        /**
         * Method for setting the proposition details for the Capture Activity.
         * If the proposition is null, then the method will be returned unchanged.
         *
         * @param proposition The proposition details
         * @return This [Builder]
         */
        public fun withProposition(proposition: Proposition?): Builder = apply {
            proposition?.let { this.proposition = it }
        }

        /**
         * Method for setting the Activity Point Type for the Capture Activity.
         *
         * @param activityPointType The activity point type
         * @return This [Builder]
         */
        public fun withActivityPointType(activityPointType: CaptureActivityPointType): Builder =
            apply {
                this.activityPointType = activityPointType
            }

        /**
         * Method for setting the customer attribute for the Capture Activity.
         * If the customer attribute is null, then the method will be returned unchanged.
         *
         * @param customerAttribute The customer attribute
         * @return This [Builder]
         */
        public fun withCustomerAttribute(customerAttribute: CustomerAttribute?): Builder = apply {
            // Null keeps the current customer attribute.
            customerAttribute?.let { this.customerAttribute = it }
        }

        /**
         * Build a [CaptureActivityConfiguration] from this builder.
         *
         * @return A new [CaptureActivityConfiguration] instance
         */
        public fun build(): CaptureActivityConfiguration {
            // Enabled and completion are kept from the instance the Builder was copied from, or
            // start as true and false. The id is always passed explicitly, so the NEW_ID default
            // never applies here.
            return CaptureActivityConfiguration(
                id = id,
                interactionId = interactionId,
                path = path,
                activityType = activityType,
                name = name,
                proposition = proposition,
                activityPointType = activityPointType,
                customerAttribute = customerAttribute,
                enabled = enabled,
                completion = completion
            )
        }
    }

    /**
     * Value class for capture activity configuration entities.
     *
     * @property value Unique identifier for the instance.
     */
    @JvmInline
    private value class CaptureActivityId(private val value: String) : Value {

        /**
         * String representation of the value class instance.
         *
         * @return String representation of the value class.
         */
        override fun toString(): String {
            // Returns the raw id text. equals compares these strings, so any decoration here would
            // change equality.
            return value
        }
    }

    /**
     * The constructor is private, so instances come only from builder() and the Builder's build().
     */
    public companion object {

        /**
         * Placeholder ID for a new capture activity configuration.
         */
        @JvmField
        public val NEW_ID: Value = CaptureActivityId("NEW_ID")

        /**
         * Method for getting [Value] instance for the given capture activity configuration ID.
         * Provided [id] is converted into a [Value], if it is not null. Otherwise the method
         * returns null.
         *
         * @param id Capture activity configuration ID as [String].
         * @return Capture activity configuration ID as [Value] or null.
         */
        @JvmStatic
        public fun id(id: String?): Value? {
            // Null input gives null rather than NEW_ID. An empty string still produces an id.
            return id
                ?.let(::CaptureActivityId)
        }

        /**
         * Creates a CaptureActivityConfiguration builder instance for building a new capture
         * activity configuration.
         *
         * @param other [CaptureActivityConfiguration] instance to be used as an initial value.
         * @return CaptureActivityConfiguration builder instance.
         */
        @JvmStatic
        @JvmOverloads
        public fun builder(
            other: CaptureActivityConfiguration? = null
        ): CaptureActivityConfiguration.Builder {
            // Passing an existing instance copies all of its properties.
            return CaptureActivityConfiguration.Builder(other)
        }
    }
}
