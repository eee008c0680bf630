/*
 * Declares a file-private bundle key for a position argument.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters

private const val ARG_POSITION = "POSITION"
