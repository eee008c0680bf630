package io.velbetia.gamechanger.models

/**
 * An entry of the e-commerce links feed: its title and image, and the page it opens.
 * Gson may leave any of them null.
 */
data class EcommerceLink(
    val title: String?,
    val imageKey: String?,
    val link: String?
)
