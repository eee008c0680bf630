/*
 * Bundles a stadium's address, title, image, transport data, stadium data and map location.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

data class StadiumFinder(
    val image: StadiumImage,
    val transportData: TransportData,
    val address: String,
    val stadiumData: StadiumData,
    val title: String,
    val map: Map
)
