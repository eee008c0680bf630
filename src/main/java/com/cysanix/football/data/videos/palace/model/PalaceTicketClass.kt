/*
 * Gson model holding one description read from the occasiondescription key.
 */
package com.cysanix.football.data.videos.palace.model

import com.google.gson.annotations.SerializedName

class PalaceTicketClass(
    @SerializedName("occasiondescription")
    val occasionDescription: String
)
