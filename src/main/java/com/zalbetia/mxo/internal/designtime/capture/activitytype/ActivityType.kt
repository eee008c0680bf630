/*
 * Models an activity type as a serializable Entity whose ids are Value wrappers and whose names
 * are Name wrappers. The no-argument accessors unwrap these fields to plain strings. Instances are
 * made directly or through Builder, whose string setters wrap each input in a private
 * ActivityTypeId or a Name. A null input leaves that field null. Equality and hashing use only the
 * id's string form, so the other fields never affect them.
 */
package com.zalbetia.mxo.internal.designtime.capture.activitytype

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@Serializable
internal data class ActivityType(
    val name: Name? = null,
    override val id: Value? = null,
    val lifeCycleStageId: Value? = null,
    val lifeCycleStateName: Name? = null
) : Entity {

    /**
     * Returns the id's toString. For ids made by the companion id function, that is the original
     * string, because ActivityTypeId.toString returns its stored value.
     */
    fun id(): String? = id?.toString()

    fun name(): String? = name?.value

    fun lifeCycleStageId(): String? = lifeCycleStageId?.toString()

    fun lifeCycleStateName(): String? = lifeCycleStateName?.value

    // Two activity types are equal only when both have the same non-null id.
    override fun equals(other: Any?): Boolean =
        other is ActivityType && id?.toString() != null && id?.toString() == other.id?.toString()

    /**
     * The hash uses only the id string, matching equality, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return id?.toString()?.hashCode() ?: 0
    }

    override fun toString() =
        "ActivityType(name=$name, id=$id, lifeCycleStageId=$lifeCycleStageId, lifeCycleStateName=$lifeCycleStateName)"

    /**
     * Copies every field of the given instance, or starts with all nulls when none is passed. A
     * caller can then change only selected fields and call build for a modified copy.
     */
    class Builder(activityType: ActivityType? = null) {
        var id: Value? = activityType?.id
        var name: Name? = activityType?.name
        var lifeCycleStageId: Value? = activityType?.lifeCycleStageId
        var lifeCycleStateName: Name? = activityType?.lifeCycleStateName

        fun withId(theId: String?) = apply { this.id = id(theId) }

        fun withName(theName: String?) = apply { this.name = theName?.let { Name(it) } }

        fun withLifeCycleStageId(theLifeCycleStageId: String?) = apply { this.lifeCycleStageId = id(theLifeCycleStageId) }

        fun withLifeCycleStageName(theLifeCycleStateName: String?) = apply { this.lifeCycleStateName = theLifeCycleStateName?.let { Name(it) } }

        fun build() = ActivityType(name, id, lifeCycleStageId, lifeCycleStateName)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun builder(activityType: ActivityType? = null) = Builder(activityType)

        @JvmStatic
        fun id(id: String?): Value? = id?.let { ActivityTypeId(it) }
    }

    @JvmInline
    @Serializable
    private value class ActivityTypeId(val value: String) : Value {
        override fun toString() = value
    }
}
