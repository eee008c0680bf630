/*
 * A favourite team as received, with id, name and optional metadata.
 */
package com.cysanix.fs.profile.data.model

class FavouriteTeamNetworkModel(
    val id: String? = null,
    val name: String? = null,
    val metaData: FavouriteTeamMetaDataNetworkModel? = null
)
