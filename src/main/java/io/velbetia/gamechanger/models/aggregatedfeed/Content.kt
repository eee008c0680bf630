/*
 * Holds one feed content item's identifiers, title, links, HTML and social media type, all as
 * plain strings.
 */
package io.velbetia.gamechanger.models.aggregatedfeed

data class Content(
    val streamID: String,
    val title: String,
    val seasonID: String,
    val matchID: String,
    val teamID: String,
    val externalUrl: String,
    val handle: String,
    val html: String,
    val socialMediaType: String
)
