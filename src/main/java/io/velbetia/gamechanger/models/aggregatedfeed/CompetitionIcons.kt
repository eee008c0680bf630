/*
 * Holds seven competition icon strings, covering pill, crest and wide variants in several colour
 * schemes, which Gson reads from JSON.
 */
package io.velbetia.gamechanger.models.aggregatedfeed

import com.google.gson.annotations.SerializedName

data class CompetitionIcons(
    @SerializedName("pill-full-colur")
    val pillFullColour: String,
    @SerializedName("crest-full-colur")
    val crestFullColour: String,
    @SerializedName("crest-white-outline")
    val crestWhiteOutline: String,
    @SerializedName("pill-black-colur")
    val pillBlackColour: String,
    @SerializedName("crest-black-outline")
    val crestBlackOutline: String,
    @SerializedName("pill-white-colur")
    val pillWhiteColour: String,
    @SerializedName("wide-full-colur")
    val wideFullColour: String
)
