/*
 * Holds a matches response as a mutable list of entries under data.
 */
package io.velbetia.gamechanger.viewmodels

data class MatchesResponse(val data: ArrayList<MatchesResponseData> )
