/*
 * Pairs a country code with one broadcaster's details; both types are Serializable.
 */
package io.velbetia.gamechanger.models.match_centre

import java.io.Serializable

data class Broadcast(
    val countryCode: String,
    val broadcasters: BroadcastInfo
) : Serializable
