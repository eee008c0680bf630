/*
 * UiComponentNavigation calls this on visible child fragments after popping back entries.
 */
package com.zalbetia.mxo.internal.ui.components.navigation

interface UIComponentNavigationEventReceiver {

    fun onNavigateBackCompleted()
}
