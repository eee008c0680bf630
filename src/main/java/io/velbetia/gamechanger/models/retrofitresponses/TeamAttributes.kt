package io.velbetia.gamechanger.models.retrofitresponses

import java.io.Serializable

/**
 * A team's attributes. The Java callers read them as fields, hence @JvmField. Serializable, since
 * Team is passed whole in fragment arguments.
 */
data class TeamAttributes(
        @JvmField val teamName: String,
        @JvmField val newsCategory: String?,
        @JvmField val seasons: List<Season>?,
        @JvmField val hidePlayerStats: Boolean?,
        @JvmField val showFixturesOnAppHomescreen: Boolean?
) : Serializable
