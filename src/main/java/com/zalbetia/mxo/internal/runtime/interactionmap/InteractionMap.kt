/*
 * Describes an interaction map as an ETag plus a collection of configured interactions, and either
 * one may be null.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

interface InteractionMap {
    val eTag: ETag?
    val configuredInteractions: Collection<ConfiguredInteraction>?
}
