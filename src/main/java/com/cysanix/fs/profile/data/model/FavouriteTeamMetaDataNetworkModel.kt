/*
 * Holds two optional string ids, both null unless they are given.
 */
package com.cysanix.fs.profile.data.model

class FavouriteTeamMetaDataNetworkModel(
    val optaId: String? = null,
    val compId: String? = null
)
