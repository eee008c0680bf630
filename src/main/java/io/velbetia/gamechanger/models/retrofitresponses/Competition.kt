/*
 * Holds one competition's ID, name and icons; Java serialization also requires CompetitionIcons to
 * be Serializable.
 */
package io.velbetia.gamechanger.models.retrofitresponses

import java.io.Serializable

data class Competition(
        val competitionID: String,
        val competitionName: String,
        val competitionIcons: CompetitionIcons
) : Serializable
