/*
 * Wraps a list of team options, which is empty by default when constructed without one.
 */
package com.cysanix.fs.profile.data.model

class FavouriteTeamOptionsNetworkModel(
    val options: List<FavouriteTeamNetworkModel> = listOf()
)
