/*
 * Optional hooks for a screen's options menu. The default returns false, meaning the item was not
 * handled.
 */
package com.cysanix.lifecycle

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

/** A part of a screen that adds to the screen's options menu and handles its items. */
interface ExtraLifecycleDelegate {
    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    fun onOptionsItemSelected(item: MenuItem): Boolean = false
}
