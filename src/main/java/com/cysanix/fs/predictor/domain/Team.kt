/*
 * Predictor domain values that can travel in a Bundle or Intent through Parcelable. Each CREATOR
 * reads fields in exactly the order writeToParcel writes them, so changing one side alone shifts
 * every later field.
 */
package com.cysanix.fs.predictor.domain

import android.os.Parcel
import android.os.Parcelable

class Team(val id: String?, val name: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team = Team(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
    }
}

/** The user's answer to a question: the option chosen, and the question's source (the match). */
class Answer(val id: String?, val questionId: String, val optionId: String, val source: Source) : Parcelable {

    /**
     * Source is not Parcelable itself; only its id is written, and it is rebuilt from that on
     * read.
     */
    class Source(val id: String?)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(questionId)
        dest.writeString(optionId)
        dest.writeString(source.id)
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer =
            Answer(parcel.readString(), parcel.readString()!!, parcel.readString()!!, Source(parcel.readString()))

        override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
    }
}
