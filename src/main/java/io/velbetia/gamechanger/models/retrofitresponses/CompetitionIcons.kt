/*
 * Maps six hyphenated JSON icon keys onto Kotlin properties with Gson's SerializedName, because
 * hyphens cannot appear in Kotlin identifiers.
 */
package io.velbetia.gamechanger.models.retrofitresponses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompetitionIcons(
        @SerializedName("pill-full-colour")
        val pillFullColour: String,
        @SerializedName("crest-full-colour")
        val crestFullColour: String,
        @SerializedName("crest-white-outline")
        val crestWhiteOutline: String,
        @SerializedName("pill-black-colour")
        val pillBlackColour: String,
        @SerializedName("crest-black-outline")
        val crestBlackOutline: String,
        @SerializedName("pill-white-colour")
        val pillWhiteColour: String
) : Serializable
