/*
 * Groups Mux and Resume values; neither has a default, so both keys are required in the input,
 * though either may be null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class Integrations(
    val mux: Mux?,
    val resume: Resume?,
)
