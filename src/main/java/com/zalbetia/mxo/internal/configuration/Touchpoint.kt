package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.serialization.URISerializer
import java.net.URI
import kotlin.jvm.JvmInline
import kotlin.jvm.JvmStatic
import kotlinx.serialization.Serializable

/**
 * A data class representing a touchpoint configuration.
 *
 * @property id - The unique id of the touchpoint
 * @property name - The name of the touchpoint
 * @property uri - The uri of the touchpoint
 */
@Serializable
internal data class Touchpoint(
    override val id: Value? = null,
    val name: Name? = null,
    @Serializable(with = URISerializer::class) val uri: URI? = null,
) : Entity {
    //match an id that's part of the touchpoint or other uri
    override fun equals(other: Any?): Boolean {
        if (other !is Touchpoint) {
            return false
        }
        //touchpoint ids
        val thisId = (id as? TouchpointId)?.value
        // An id of any other Value type gives null here, so it never matches by id and only the
        // uri is compared.
        val otherId = (other.id as? TouchpointId)?.value
        //full uri
        val thisUri = uri.toString()
        val otherUri = other.uri.toString()

        // A shared non-null touchpoint id or identical uri text makes two touchpoints equal,
        // whatever their names. Two null uris both become "null", so they match only when the ids
        // are equal too.
        return (thisId != null && thisId == otherId) ||
            (thisUri == otherUri && (uri != null || id == other.id))
    }

    override fun hashCode(): Int {
        // equals matches on either the id or the uri text, so no single field can feed the hash
        // without letting equal touchpoints hash differently.
        return 0
    }

    /**
     * A string representation of an instance of `Touchpoint`.
     */
    override fun toString(): String = "Touchpoint(id=$id, name=${name?.toString() ?: "null"}, uri=$uri)"

    /**
     * The id of a touchpoint.
     */
    @JvmInline
    private value class TouchpointId(val value: String) : Value {
        override fun toString(): String = value
    }

    companion object {
        /**
         * A null input gives a null id rather than a TouchpointId.
         */
        @JvmStatic
        fun id(id: String?): Value? = id?.let { TouchpointId(it) }
    }
}
