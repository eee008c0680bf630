/*
 * Holds the self link string for an aggregated feed entry.
 */
package io.velbetia.gamechanger.models.aggregatedfeed

data class Links(
    val self: String
)
