/*
 * Serializable Mux settings; both fields default to null, so either key may be left out of the
 * input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class Mux(
    val playerName: String? = null,
    val envKey: String? = null,
)
