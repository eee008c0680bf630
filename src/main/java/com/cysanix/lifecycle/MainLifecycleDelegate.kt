/*
 * Lifecycle hooks with empty defaults; implementers override only what they need.
 */
package com.cysanix.lifecycle

/** A part of a screen (presenter, view extension) that follows the screen's lifecycle. */
interface MainLifecycleDelegate {
    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}
}
