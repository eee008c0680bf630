/*
 * An image reference; imageKey is appended to the image handler URL to load the image.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

data class StadiumImage(
    val mediaLibraryID: String,
    val imageKey: String
)
