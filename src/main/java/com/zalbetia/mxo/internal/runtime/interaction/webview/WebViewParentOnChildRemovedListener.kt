/*
 * Chains itself ahead of the parent's earlier hierarchy listener, keeping that listener working
 * while adding callbacks for child removal.
 */
package com.zalbetia.mxo.internal.runtime.interaction.webview

import android.view.View
import android.view.ViewGroup

/**
 * Set on a WebView's parent: passes every change on to the parent's previous listener and tells
 * each added callback (parent, child) when a child is removed.
 */
internal class WebViewParentOnChildRemovedListener(
    private val previous: ViewGroup.OnHierarchyChangeListener?
) : ViewGroup.OnHierarchyChangeListener {

    private val onChildRemoved = mutableListOf<(View?, View?) -> Unit>()

    fun addParentChildRemoved(callback: (View?, View?) -> Unit) {
        onChildRemoved += callback
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        previous?.onChildViewAdded(parent, child)
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        // The earlier listener always hears of a removal before the added callbacks do.
        previous?.onChildViewRemoved(parent, child)
        // Iterates a copy, so a callback added during the notification causes no
        // ConcurrentModificationException and first runs on the next removal.
        onChildRemoved.toList().forEach { it(parent, child) }
    }
}
