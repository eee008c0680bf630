/*
 * Keeps the views for each interaction name in insertion order, and every method locks the
 * instance, so concurrent callers see one consistent map.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import android.view.View

/**
 * The interactions one activity has on screen: the views showing each interaction, in the order
 * they were added.
 */
internal class OnScreenInteractions : OneActivityInteractions {

    private val views = LinkedHashMap<String, MutableList<View>>()

    val interactionViews: List<View>
        /**
         * Builds a new flattened list, so callers can iterate it without holding the lock.
         */
        @Synchronized get() = views.values.flatten()

    @Synchronized
    override fun addInteractionOnScreen(interactionName: String, view: View) {
        val shown = views.getOrPut(interactionName) { mutableListOf() }
        // Adding the same view twice under one name keeps a single entry.
        if (view !in shown) {
            shown.add(view)
        }
    }

    @Synchronized
    override fun removeInteraction(interactionName: String, view: View) {
        val shown = views[interactionName] ?: return
        shown.remove(view)
        // An emptied list is removed, so the name no longer appears in interactionViews.
        if (shown.isEmpty()) {
            views.remove(interactionName)
        }
    }
}
