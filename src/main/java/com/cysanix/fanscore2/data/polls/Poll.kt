/*
 * The poll models and response aliases for the polls API. Poll and its PollOption list travel
 * between screens as Parcelables, and each is written and read field by field in one fixed order.
 * PollAnswer and PollAnswerBody carry a chosen option back and forth, and the aliases wrap each
 * payload in the shared PollsResponse envelope.
 */
package com.cysanix.fanscore2.data.polls

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A FanScore poll: its question label, the time it is open and its options with their vote counts.
 */
class Poll(
    val id: String,
    val type: String,
    val label: String?,
    val active: Boolean,
    val sourceId: String?,
    val validFromDate: Date,
    val validToDate: Date,
    val votes: Int,
    val options: List<PollOption>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel exactly. Moving or adding
     * a field on one side only shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(label)
        // Parcel has no boolean write here, so active goes as 1 or 0 and is read back as "== 1".
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(sourceId)
        // Dates travel as epoch milliseconds and are rebuilt with Date(long).
        dest.writeLong(validFromDate.time)
        dest.writeLong(validToDate.time)
        dest.writeInt(votes)
        // The options are written as a typed list and read back with PollOption.CREATOR.
        dest.writeTypedList(options)
    }

    companion object CREATOR : Parcelable.Creator<Poll> {
        /**
         * The id and type must have been written non-null, because the !! throws on a null. The
         * label and sourceId may come back null.
         */
        override fun createFromParcel(parcel: Parcel): Poll = Poll(parcel.readString()!!, parcel.readString()!!,
            parcel.readString(), parcel.readInt() == 1, parcel.readString(), Date(parcel.readLong()),
            Date(parcel.readLong()), parcel.readInt(), parcel.createTypedArrayList(PollOption.CREATOR)!!)

        override fun newArray(size: Int): Array<Poll?> = arrayOfNulls(size)
    }
}

class PollOption(val id: String, val label: String?, val votes: Int) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is id, label, votes, which is the same order that createFromParcel below reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeInt(votes)
    }

    companion object CREATOR : Parcelable.Creator<PollOption> {
        override fun createFromParcel(parcel: Parcel): PollOption =
            PollOption(parcel.readString()!!, parcel.readString(), parcel.readInt())

        override fun newArray(size: Int): Array<PollOption?> = arrayOfNulls(size)
    }
}

/**
 * The user's answer to a poll: the id of the option chosen.
 */
class PollAnswer(val pollId: String, val answerId: String)

/**
 * The POST body for an answer, naming the chosen option and the club's client id.
 */
class PollAnswerBody(val answerId: String, val clientId: String)

typealias PollsResponse = com.cysanix.fs.polls.data.network.model.PollsResponse<List<Poll>>
typealias PollAnswersResponse = com.cysanix.fs.polls.data.network.model.PollsResponse<List<PollAnswer>>
typealias PollPostAnswerResponse = com.cysanix.fs.polls.data.network.model.PollsResponse<PollAnswer>
