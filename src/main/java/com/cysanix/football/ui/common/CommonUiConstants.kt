/*
 * A single process-wide object whose update() takes no input and returns nothing.
 */
package com.cysanix.football.ui.common

/**
 * The older version's shared UI constants, refreshed once at start. No class in the tree reads one, so
 * [update] has nothing to refresh.
 */
object CommonUiConstants {
    fun update() {
    }
}
