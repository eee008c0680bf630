/*
 * Groups a titled transport section with its image and transport method groups.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

data class TransportData(
	val title: String,
	val image: StadiumImage,
	val dataItems: List<TransportItem>
)
