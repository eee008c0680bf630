/*
 * Holds a nullable player string for kotlinx.serialization; with no default value, the key must
 * still appear in the input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class Defaults(
    val player: String?,
)
