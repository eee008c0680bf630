/*
 * Defines the closed set of actions for loading, fetching and persisting an interaction map. Each
 * operation has a start object and then a success or failure outcome. A fetch can also end as
 * offline or not changed. Failure outcomes carry an optional SystemCode and Throwable, both null
 * by default. Because the class is sealed, a when over these actions can be exhaustive.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.logging.SystemCode

sealed class InteractionMapAction {
    // Singleton actions print as "SimpleName@hashCode".
    object InteractionMapLoad : InteractionMapAction() {
        /**
         * If simpleName is null, this falls back to the default Any.toString.
         */
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    /**
     * Unlike InteractionMapFetchSuccess, the map has no default here and must be passed
     * explicitly, though it may be null.
     */
    data class InteractionMapLoadSuccess(val interactionMap: InteractionMap?) : InteractionMapAction()
    data class InteractionMapLoadFailure(
        val systemCode: SystemCode? = null,
        val error: Throwable? = null
    ) : InteractionMapAction()

    object InteractionMapFetch : InteractionMapAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    data class InteractionMapFetchSuccess(val interactionMap: InteractionMap? = null) : InteractionMapAction()
    data class InteractionMapFetchFailure(
        val systemCode: SystemCode? = null,
        val error: Throwable? = null
    ) : InteractionMapAction()

    object InteractionMapFetchOffline : InteractionMapAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    /**
     * This outcome carries no map, unlike InteractionMapFetchSuccess.
     */
    object InteractionMapFetchNotChanged : InteractionMapAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    object InteractionMapPersist : InteractionMapAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    /**
     * Persisting success carries no payload, so a singleton object is enough here instead of a
     * data class.
     */
    object InteractionMapPersistSuccess : InteractionMapAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    data class InteractionMapPersistFailure(
        val systemCode: SystemCode? = null,
        val error: Throwable? = null
    ) : InteractionMapAction()
}
