/*
 * Holds a link plus a latitude and longitude, both kept as strings.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

data class Map(
    val link: String,
    val lat: String,
    val long: String
)
