/*
 * Pairs an entry's string id with its Fixture attributes, which stay reassignable.
 */
package io.velbetia.gamechanger.viewmodels

import io.velbetia.gamechanger.models.match_centre.Fixture

data class MatchesResponseData( var attributes: Fixture, val id: String )
