/*
 * Makes a list of wallet tickets Parcelable: writeToParcel writes the list as one serializable
 * ArrayList, and CREATOR rebuilds it through the parcel constructor, which reads that same value
 * back.
 */
package com.cysanix.ticketing.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One event of the wallet with the user's tickets for it; handed to the ticket screen as a parcel.
 */
class TicketWalletEventData(val tickets: List<TicketWalletSingleTicketData>) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(parcel.readSerializable() as ArrayList<TicketWalletSingleTicketData>)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copied into an ArrayList because writeSerializable takes a Serializable, and List does
        // not promise to be one.
        dest.writeSerializable(ArrayList(tickets))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TicketWalletEventData> {
        override fun createFromParcel(parcel: Parcel) = TicketWalletEventData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TicketWalletEventData>(size)
    }
}
