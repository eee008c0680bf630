/*
 * Models a customer attribute: optional child attributes, a type, a name, a description, an
 * external key name, a transformation, and an enabled flag. The Builder copies every field from an
 * existing attribute, or starts from the constructor's defaults. Its with* calls then override
 * fields before build() creates a new instance. Identity rests only on the id's string form, so
 * unsaved attributes that share NEW_ID stay distinct, and isKey reports whether an external key
 * name is set.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata

import com.zalbetia.mxo.internal.Description
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value

import kotlin.jvm.JvmField
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic

/**
 * Customer attribute entity. Equality and the hash are driven by id alone.
 */
internal data class CustomerAttribute(
    override val id: Value? = NEW_ID,
    val childCustomerAttributes: List<CustomerAttribute>? = null,
    val type: CustomerAttributeType = CustomerAttributeType.BOOLEAN,
    val name: Name? = null,
    val description: Description? = null,
    val externalApiKeyName: Name? = null,
    val transformationType: CustomerAttributeTransformationType = CustomerAttributeTransformationType.AS_PROVIDED,
    val enabled: Boolean = true
) : Entity {
    /**
     * False when the key name is null or its value is null or empty.
     */
    val isKey get() = !externalApiKeyName?.value.isNullOrEmpty()

    /**
     * A null id yields the string "null" here.
     */
    fun id(): String = id.toString()

    fun name(): String? = name?.value

    fun description(): String? = description?.value

    fun externalApiKeyName(): String? = externalApiKeyName?.value

    // Attributes are equal when they share an id, unless that id is the NEW_ID placeholder; an
    // attribute is always equal to itself.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        val thisId = id.toString()
        // Non-attributes and attributes with a null id return false, so a null-id attribute equals
        // only itself.
        val otherId = (other as? CustomerAttribute)?.id?.toString() ?: return false
        // Two distinct unsaved attributes both carrying NEW_ID never compare equal.
        return thisId == otherId && thisId != NEW_ID.toString()
    }

    // The id's string form only, matching equals.
    override fun hashCode(): Int = id.toString().hashCode()

    /**
     * Without an argument, or when the given attribute's id is null, id starts as NEW_ID, so
     * build() never passes a null id.
     */
    class Builder(customerAttribute: CustomerAttribute? = null) {
        var id: Value = customerAttribute?.id ?: NEW_ID
        var childCustomerAttributes: List<CustomerAttribute>? = customerAttribute?.childCustomerAttributes
        var type: CustomerAttributeType = customerAttribute?.type ?: CustomerAttributeType.BOOLEAN
        var name: Name? = customerAttribute?.name
        var description: Description? = customerAttribute?.description
        var externalApiKeyName: Name? = customerAttribute?.externalApiKeyName
        var transformationType: CustomerAttributeTransformationType = customerAttribute?.transformationType
            ?: CustomerAttributeTransformationType.AS_PROVIDED
        var enabled: Boolean = customerAttribute?.enabled ?: true

        // A null argument leaves the current id in place; otherwise the string is wrapped through
        // the companion's id().
        fun withId(id: String?) = apply {
            id(id)?.let { value -> this.id = value }
        }

        fun withChildCustomerAttributes(childCustomerAttributes: List<CustomerAttribute>?) = apply {
            this.childCustomerAttributes = childCustomerAttributes
        }

        // A null type keeps the current type.
        fun withType(type: CustomerAttributeType?) = apply {
            type?.let { value -> this.type = value }
        }

        // Unlike withId and withType, a null here clears the name, and likewise for description
        // and key name.
        fun withName(name: String?) = apply {
            this.name = name?.run { Name(this) }
        }

        fun withDescription(description: String?) = apply {
            this.description = description?.run { Description(this) }
        }

        fun withExternalApiKeyName(externalApiKeyName: String?) = apply {
            this.externalApiKeyName = externalApiKeyName?.run { Name(this) }
        }

        // A null resets to AS_PROVIDED rather than keeping the current value; withEnabled does the
        // same with true.
        fun withTransformationType(transformationType: CustomerAttributeTransformationType?) = apply {
            this.transformationType = transformationType ?: CustomerAttributeTransformationType.AS_PROVIDED
        }

        fun withEnabled(enabled: Boolean?) = apply {
            this.enabled = enabled ?: true
        }

        fun build() = CustomerAttribute(
            id = id,
            childCustomerAttributes = childCustomerAttributes,
            type = type,
            name = name,
            description = description,
            externalApiKeyName = externalApiKeyName,
            transformationType = transformationType,
            enabled = enabled,
        )
    }

    companion object {
        /**
         * Placeholder id for attributes not yet saved. equals treats it as matching no other
         * attribute.
         */
        @JvmField
        val NEW_ID: Value = CustomerAttributeId("NEW_ID")

        /**
         * Two ids made from the same string compare equal in equals, because only toString is
         * compared.
         */
        @JvmStatic
        fun id(value: String?): Value? = value?.run { CustomerAttributeId(value) }

        /**
         * JvmOverloads gives Java callers a no-argument overload that starts from defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun builder(customerAttribute: CustomerAttribute? = null) = Builder(customerAttribute)
    }

    @JvmInline
    private value class CustomerAttributeId(val value: String) : Value {
        /**
         * Returns the raw string, which equals, hashCode and id() all depend on.
         */
        override fun toString(): String = value
    }
}
