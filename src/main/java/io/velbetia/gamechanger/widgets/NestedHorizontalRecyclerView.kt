package io.velbetia.gamechanger.widgets

/**
 * Log tag for this widget's messages; it matches the file name.
 */
private const val TAG = "NestedHorizontalRecyclerView"
