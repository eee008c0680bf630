/*
 * Groups a title, a StadiumImage and a list of TransportItem entries.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

data class StadiumData(
    val title: String,
    val image: StadiumImage,
    val dataItems: List<TransportItem>
)
