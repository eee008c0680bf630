/*
 * Serializable holder of an optional license string and optional integrations.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class Bitmovin(
    val license: String?,
    val integrations: Integrations?

)
