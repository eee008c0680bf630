/*
 * Factory functions that all build InteractionMapImpl, from regex strings or ConfiguredInteraction
 * lists, with an optional ETag.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

/**
 * Each string becomes one ConfiguredInteraction, kept in the given order, and no ETag is passed.
 */
public fun interactionMap(vararg configuredInteractionRegex: String): InteractionMap =
    InteractionMapImpl(configuredInteractionRegex.map { ConfiguredInteraction(it) })

public fun interactionMap(
    eTag: ETag? = null,
    items: List<ConfiguredInteraction>
): InteractionMap = InteractionMapImpl(items, eTag)

/**
 * The map of [items] carrying this ETag; null items (a 304 answer) keep the cached interactions.
 */
internal fun ETag?.interactionMap(items: Collection<ConfiguredInteraction>?): InteractionMap = InteractionMapImpl(items, this)

public fun interactionMap(eTag: ETag? = null, vararg items: String): InteractionMap =
    InteractionMapImpl(items.map { ConfiguredInteraction(it) }, eTag)

/**
 * Omitted arguments keep the receiver's interactions and ETag, so copy(eTag = x) replaces only the
 * ETag.
 */
public fun InteractionMap.copy(
    items: Collection<ConfiguredInteraction>? = configuredInteractions,
    eTag: ETag? = this.eTag
): InteractionMap = InteractionMapImpl(items, eTag)
