/*
 * Wraps a response whose data field carries a list of Team entries.
 */
package io.velbetia.gamechanger.models.retrofitresponses

data class FiltersResponse(
        val data: List<Team>
)
