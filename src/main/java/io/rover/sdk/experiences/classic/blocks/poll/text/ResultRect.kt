/*
 * Holds mutable left, top, right and bottom float edges of a rectangle, which callers can change
 * in place.
 */
package io.rover.sdk.experiences.classic.blocks.poll.text

internal data class ResultRect(
    var left: Float,
    var top: Float,
    var right: Float,
    var bottom: Float
)
