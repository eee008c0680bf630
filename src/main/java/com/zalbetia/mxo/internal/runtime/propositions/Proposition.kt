package com.zalbetia.mxo.internal.runtime.propositions

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic

/**
 * The domain representation of a proposition.
 *
 * @property name The name of the proposition.
 * @property path The path of the proposition.
 * @property code The code of the proposition.
 * @property type The type of the proposition.
 * @property children The children of the proposition.
 * @property id The ID of the proposition.
 * @property parentId The parent ID of the proposition. Null if this proposition has no parent.
 */
@Serializable
internal data class Proposition(
    val name: Name? = null,
    val path: PropositionPath? = null,
    val code: PropositionCode? = null,
    val type: PropositionType? = null,
    val children: List<Proposition> = emptyList(),
    override val id: Value? = null,
    val parentId: Value? = null
) : Entity {

    /**
     * Returns the ID as a string.
     */
    fun id(): String? = id?.toString()

    /**
     * Propositions are equal if they share the same non-null ID.
     */
    override fun equals(other: Any?) =
        other is Proposition && id?.toString()?.let { it == other.id?.toString() } == true

    override fun hashCode() = id?.toString().hashCode()

    /**
     * Returns the parent ID as a string.
     */
    fun parentId(): String? = parentId?.toString()

    /**
     * Returns the name as a string.
     */
    fun name(): String? = name?.value

    /**
     * Returns the path as a string.
     */
    fun path(): String? = path?.value

    /**
     * Returns the code as a string.
     */
    fun code(): String? = code?.value

    /**
     * Returns the type as a string.
     */
    fun type(): String? = type?.name

    /**
     * Returns the children.
     */
    fun children() = children

    /**
     * The value class for a proposition ID.
     */
    @JvmInline
    @Serializable
    private value class PropositionId(val value: String) : Value {
        /**
         * Equality and the string getters rely on this returning the raw value, so two IDs built
         * from the same string compare equal.
         */
        override fun toString() = value
    }

    /**
     * Builder class for [Proposition] objects.
     */
    class Builder(proposition: Proposition? = null) {
        /**
         * Copying every field from the source lets a builder derive a modified proposition while
         * keeping the untouched fields, including the ID that equality depends on.
         */
        var id: Value? = proposition?.id
        var parentId: Value? = proposition?.parentId
        var name: Name? = proposition?.name
        var path: PropositionPath? = proposition?.path
        var code: PropositionCode? = proposition?.code
        var type: PropositionType? = proposition?.type
        /**
         * Falls back to an empty list so a builder started without a source never builds a
         * proposition with null children.
         */
        var children: List<Proposition> = proposition?.children ?: emptyList()

        /**
         * The ID for this builder.
         *
         * @param theId The ID.
         *
         * @return This builder.
         */
        fun withId(theId: String?): Builder {
            // A null argument clears the ID, and the built proposition will then equal no other
            // proposition, not even itself.
            id = Proposition.id(theId)
            return this
        }

        /**
         * The parent ID for this builder.
         *
         * @param theId The ID.
         *
         * @return This builder.
         */
        fun withParentId(theId: String?): Builder {
            // Goes through the same wrapper as the ID, so a parent ID compares by string with the
            // IDs of other propositions.
            parentId = Proposition.id(theId)
            return this
        }

        /**
         * The name for this builder.
         *
         * @param theName The name.
         *
         * @return This builder.
         */
        fun withName(theName: String?): Builder {
            // Null clears the field rather than keeping the previous value, so calling this with
            // null after a copy removes the copied name.
            name = theName?.let(::Name)
            return this
        }

        /**
         * The path for this builder.
         *
         * @param thePath The path.
         *
         * @return This builder.
         */
        fun withPath(thePath: String?): Builder {
            // As with the name, null clears a path copied from the source proposition.
            path = thePath?.let(::PropositionPath)
            return this
        }

        /**
         * The code for this builder.
         *
         * @param theCode The code.
         *
         * @return This builder.
         */
        fun withCode(theCode: String?): Builder {
            // As with the name, null clears a code copied from the source proposition.
            code = theCode?.let(::PropositionCode)
            return this
        }

        /**
         * Builds a [Proposition] object.
         *
         * @return The [Proposition] object.
         */
        fun build() = Proposition(name, path, code, type, children, id, parentId)
    }

    /**
     * These factories are marked for static access so Java callers can create builders and IDs
     * without going through the companion instance.
     */
    companion object {

        /**
         * Instantiates a [Builder] object.
         *
         * @param proposition The optional source [Proposition] object.
         *
         * @return The [Builder] object.
         */
        @JvmStatic
        @JvmOverloads
        fun builder(proposition: Proposition? = null) = Builder(proposition)

        /**
         * Instantiates a [PropositionId] object.
         *
         * @param id An ID.
         *
         * @return A [PropositionId] object.
         */
        @JvmStatic
        fun id(id: String?): Value? = id?.let(Proposition::PropositionId)
    }
}
