/*
 * Carries a video between screens as a Parcelable, writing and reading its five values in one
 * fixed order.
 */
package com.cysanix.football.data.videos.model

import android.os.Parcel
import android.os.Parcelable

/** A video the player opens (passed in the "video" extra): its entry id, title and stream URLs. */
class Video(
    val id: String,
    val title: String?,
    var hls: String = "",
    var drmUrl: String = "",
    var source: String? = null
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; a null id, hls or drmUrl becomes an empty
     * string, while title and source may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString(), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(hls)
        parcel.writeString(drmUrl)
        parcel.writeString(source)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so the platform finds it as the class's static CREATOR field when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel) = Video(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Video>(size)
    }
}
