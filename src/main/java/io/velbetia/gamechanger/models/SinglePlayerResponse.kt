package io.velbetia.gamechanger.models

/**
 * Wraps a single Player in body, as SingleFixtureResponse does for a fixture.
 */
data class SinglePlayerResponse(
    val body: Player
)
