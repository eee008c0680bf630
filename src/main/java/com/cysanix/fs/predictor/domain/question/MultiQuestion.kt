/*
 * Groups several SingleQuestion items into one Question, for example a full-time score made of
 * separate parts. Most Question properties delegate to the first item, so the list must be
 * non-empty or those getters throw IndexOutOfBoundsException. Scoring counts how many items are
 * correct. Parceling writes the count followed by each item, and reading rebuilds them in that
 * same order.
 */
package com.cysanix.fs.predictor.domain.question

import android.os.Parcel
import android.os.Parcelable

import com.cysanix.fs.predictor.domain.Team

import java.util.Date

class MultiQuestion(
        private val questions: List<SingleQuestion>
) : Question {

    override val id: String
        get() = ""

    override val sourceId: String?
        get() = null

    override val validFromDate: Date
        get() = questions[0].validFromDate

    override val validToDate: Date
        get() = questions[0].validToDate

    override val active: Boolean
        get() = questions[0].active

    override val correctAnswer: String?
        get() = questions[0].correctAnswer

    /**
     * Always empty; individual options live on the items reached through getQuestion.
     */
    override val options: List<QuestionOption>
        get() = listOf()

    override val type: Question.Type
        get() = questions[0].type

    /**
     * Formats the first item's away side, then its home side; String.format prints a null side as
     * "null".
     */
    override val label: String
        get() = String.format("%s v %s full time score", questions[0].awaySide?.name, questions[0].homeSide?.name)

    override val homeSide: Team?
        get() = questions[0].homeSide

    override val awaySide: Team?
        get() = questions[0].awaySide

    fun getQuestion(index: Int): SingleQuestion {
        return questions[index]
    }

    /**
     * One point per correct item, so three items with two correct give 2.
     */
    fun getPoints(): Int = questions.count { it.isCorrect() }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questions.size)
        questions.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MultiQuestion> {
        override fun createFromParcel(parcel: Parcel): MultiQuestion {
            val count = parcel.readInt()
            val questions: MutableList<SingleQuestion> = mutableListOf()
            // Runs count times (3 gives i = 3, 2, 1); items are appended in read order, which
            // matches the write order.
            for(i in count downTo 1)
                questions.add(SingleQuestion.createFromParcel(parcel))
            return MultiQuestion(questions)
        }

        override fun newArray(size: Int): Array<MultiQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
