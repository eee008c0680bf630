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

class Answer(val id: String, val questionId: String, val answerId: String)
