/*
 * Action signalling that placeholder rows were successfully updated.
 */
package com.zalbetia.mxo.internal.runtime.interaction

internal sealed class DelayedInteractionAction {
    object DelayedInteractionUpdatePlaceholdersSuccess : DelayedInteractionAction() {
        /**
         * Prints the simple class name with the hash code, falling back to the default.
         */
        override fun toString(): String =
            this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }
}
