/*
 * Wraps one Fixture in a body field, as FixturesResponse does for lists.
 */
package io.velbetia.gamechanger.models.match_centre

data class SingleFixtureResponse(
        val body: Fixture
)
