/*
 * Wraps a single image key string from the aggregated feed.
 */
package io.velbetia.gamechanger.models.aggregatedfeed

data class ImageData(
    val key: String
)
