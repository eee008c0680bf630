/*
 * Parcelable record of a club's email consent. email is written as 1 or 0 and read back as true
 * only for 1.
 */
package com.cysanix.fs.profile.domain

import android.os.Parcel
import android.os.Parcelable

/** A club (FanScore client) that asks whether the user may be emailed, with the current choice. */
class ClientContactPreferences(val clientId: String, val name: String?, val email: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(name)
        dest.writeInt(if (email) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ClientContactPreferences> {
        /**
         * clientId is read with !!, so a parcel with a null id throws; name may stay null.
         */
        override fun createFromParcel(parcel: Parcel): ClientContactPreferences =
            ClientContactPreferences(parcel.readString()!!, parcel.readString(), parcel.readInt() == 1)

        override fun newArray(size: Int): Array<ClientContactPreferences?> = arrayOfNulls(size)
    }
}
