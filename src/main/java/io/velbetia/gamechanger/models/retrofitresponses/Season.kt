/*
 * Describes one season by ID, labels and competitions; Serializable requires each nested
 * Competition to be Serializable.
 */
package io.velbetia.gamechanger.models.retrofitresponses

import java.io.Serializable

data class Season(
        val competitions: List<Competition>,
        val seasonID: String,
        val season: String,
        val seasonName: String
) : Serializable
