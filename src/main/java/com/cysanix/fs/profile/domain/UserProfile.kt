/*
 * The Parcelable signed-in user, also the data type of the profile GET response. Only id is
 * required.
 */
package com.cysanix.fs.profile.domain

import android.os.Parcel
import android.os.Parcelable

/** The signed-in FanScore user. */
class UserProfile(val id: Long, val screenName: String?, val firstName: String? = null, val lastName: String? = null,
                  val avatarUrl: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(screenName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatarUrl)
    }

    companion object CREATOR : Parcelable.Creator<UserProfile> {
        /**
         * Reads id as a long, then the four strings in the same order writeToParcel writes them;
         * any string may come back null.
         */
        override fun createFromParcel(parcel: Parcel): UserProfile = UserProfile(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }
}
