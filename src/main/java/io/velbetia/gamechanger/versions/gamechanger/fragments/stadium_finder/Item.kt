/*
 * Holds one titled entry with a description, an id and a published flag.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

data class Item(
    val description: String,
    val published: Boolean,
    val id: String,
    val title: String
)
