/*
 * Pairs an interaction name with a view. Implementations decide how repeated adds and unknown
 * names are handled.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import android.view.View

/**
 * The interactions an activity has on screen: views (such as a web view showing a page) are added
 * under an interaction name while they show it and removed when they leave it.
 */
internal interface OneActivityInteractions {

    fun addInteractionOnScreen(interactionName: String, view: View)

    fun removeInteraction(interactionName: String, view: View)
}
