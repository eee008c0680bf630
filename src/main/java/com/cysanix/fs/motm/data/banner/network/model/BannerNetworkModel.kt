/*
 * A banner image and its target link; either may be absent.
 */
package com.cysanix.fs.motm.data.banner.network.model

class BannerNetworkModel(
    val imageUrl: String? = null,
    val link: String? = null
)
