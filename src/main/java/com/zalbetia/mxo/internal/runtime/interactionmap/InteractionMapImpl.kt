/*
 * Serializable InteractionMap value with an optional collection of configured interactions and an
 * optional ETag, whose equality, hash and text form use both fields.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds a set of Interactions.
 *
 * @property configuredInteractions List of [ConfiguredInteraction]
 */
@SerialName("InteractionMapImpl")
@Serializable
public class InteractionMapImpl(
    override val configuredInteractions: Collection<ConfiguredInteraction>? = null,
    override val eTag: ETag? = null,
) : InteractionMap {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null or any other type returns false before
        // the cast below.
        if (javaClass != other?.javaClass) return false

        other as InteractionMapImpl

        if (configuredInteractions != other.configuredInteractions) return false
        if (eTag != other.eTag) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so an instance with both fields null hashes to 0, consistent
        // with equals.
        var result = configuredInteractions?.hashCode() ?: 0
        result = 31 * result + (eTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InteractionMapImpl(configuredInteractions=$configuredInteractions, eTag=$eTag)"
    }
}
