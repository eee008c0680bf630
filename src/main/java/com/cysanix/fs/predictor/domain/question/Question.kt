/*
 * Defines the predictor question model. Question is the shared Parcelable interface, whose default
 * getters alias the server's field names to the names the pages read. SingleQuestion is the
 * concrete form PredictorRepository builds from one server question. QuestionOption is one choice,
 * tied to a team by teamId.
 */
package com.cysanix.fs.predictor.domain.question

import android.os.Parcel
import android.os.Parcelable
import com.cysanix.fs.predictor.domain.Answer
import com.cysanix.fs.predictor.domain.Team
import java.util.Date

interface Question : Parcelable {
    val id: String
    val sourceId: String?
    val validFromDate: Date
    val validToDate: Date
    val active: Boolean
    val correctAnswer: String?
    val options: List<QuestionOption>
    val type: Type
    val label: String
    val homeSide: Team?
    val awaySide: Team?

    // the names the predictor pages read
    val text: String get() = label
    val startDate: Date get() = validFromDate
    val expiryDate: Date get() = validToDate
    val correctOptionId: String? get() = correctAnswer
    val homeTeam: Team? get() = homeSide
    val awayTeam: Team? get() = awaySide

    /**
     * PredictorRepository and the parcel reader both map type strings with valueOf, so these names
     * must match the server's text exactly.
     */
    enum class Type { MATCH_WINNER, FULL_TIME_RESULT, FIRST_SCORER }
}

class QuestionOption(val id: String, val name: String, val teamId: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(teamId)
    }

    companion object CREATOR : Parcelable.Creator<QuestionOption> {
        override fun createFromParcel(parcel: Parcel): QuestionOption =
            QuestionOption(parcel.readString()!!, parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<QuestionOption?> = arrayOfNulls(size)
    }
}

class SingleQuestion(
    override val id: String,
    override val sourceId: String?,
    override val validFromDate: Date,
    override val validToDate: Date,
    override val active: Boolean,
    override val correctAnswer: String?,
    override val options: List<QuestionOption>,
    override val type: Question.Type,
    override val label: String,
    override val homeSide: Team?,
    override val awaySide: Team?,
    val selectedAnswer: String? = null,
    var answer: Answer? = null
) : Question {

    /**
     * False when no correct answer is set, even if nothing is selected, so two nulls never count
     * as correct.
     */
    fun isCorrect(): Boolean = correctAnswer != null && correctAnswer == selectedAnswer

    override fun describeContents(): Int = 0

    /**
     * The field order here is the parcel format, and createFromParcel reads the same sequence.
     * Dates go as epoch milliseconds and active as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(sourceId)
        dest.writeLong(validFromDate.time)
        dest.writeLong(validToDate.time)
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(correctAnswer)
        // Written with writeTypedList and read back with createTypedArrayList using
        // QuestionOption's CREATOR.
        dest.writeTypedList(options)
        dest.writeString(type.name)
        dest.writeString(label)
        // writeParcelable also stores the class name, so null sides and a null answer round-trip
        // as null.
        dest.writeParcelable(homeSide, flags)
        dest.writeParcelable(awaySide, flags)
        dest.writeString(selectedAnswer)
        dest.writeParcelable(answer, flags)
    }

    companion object CREATOR : Parcelable.Creator<SingleQuestion> {
        /**
         * The sides are rebuilt with Team's class loader and the answer with Answer's. An unknown
         * type name or a null id, type or label throws.
         */
        override fun createFromParcel(parcel: Parcel): SingleQuestion = SingleQuestion(
            parcel.readString()!!,
            parcel.readString(),
            Date(parcel.readLong()),
            Date(parcel.readLong()),
            parcel.readInt() == 1,
            parcel.readString(),
            parcel.createTypedArrayList(QuestionOption)!!,
            Question.Type.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readParcelable(Team::class.java.classLoader),
            parcel.readParcelable(Team::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable(Answer::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<SingleQuestion?> = arrayOfNulls(size)
    }
}
