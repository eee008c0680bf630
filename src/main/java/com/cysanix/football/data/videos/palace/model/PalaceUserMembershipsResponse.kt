/*
 * Gson model wrapping the list found under the capitalised Memberships key of the response.
 */
package com.cysanix.football.data.videos.palace.model

import com.google.gson.annotations.SerializedName

class PalaceUserMembershipsResponse(@SerializedName("Memberships")
                                    val memberships: List<PalaceUserMembership>)
