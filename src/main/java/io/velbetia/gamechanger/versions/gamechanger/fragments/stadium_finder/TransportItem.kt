package io.velbetia.gamechanger.versions.gamechanger.fragments.stadium_finder

//transport methods
data class TransportItem(
	val title: String,
	val items: List<Item>,
	val id: String
)
