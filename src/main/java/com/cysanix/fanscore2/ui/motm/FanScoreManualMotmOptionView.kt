/*
 * Restyles the whole row on every setPollOption call, so reusing the view for another option
 * leaves no earlier highlight or share behind. The share stays hidden while the user has no answer
 * and the poll is open or null.
 */
package com.cysanix.fanscore2.ui.motm

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.data.polls.Poll
import com.cysanix.fanscore2.data.polls.PollOption

/**
 * One Man of the Match option: the player's name and, once the user has answered or the poll has
 * closed, the option's share of the votes; the user's own choice is highlighted.
 */
class FanScoreManualMotmOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val name = TextView(context)
    private val share = TextView(context)

    init {
        orientation = VERTICAL
        addView(name)
        addView(share)
    }

    fun setPollOption(pollOption: PollOption, answerId: String?, poll: Poll?) {
        name.text = pollOption.label
        // poll?.active == false is false for a null poll, so with no poll the share shows only
        // after an answer.
        share.visibility = if (answerId != null || poll?.active == false) View.VISIBLE else View.GONE
        // E.g. 7 of 9 votes gives 77% by truncating division; a null poll or zero votes gives 0%.
        share.text = String.format("%d%%", if (poll == null || poll.votes == 0) 0 else pollOption.votes * 100 / poll.votes)
        val chosen = pollOption.id == answerId
        setBackgroundColor(if (chosen) ContextCompat.getColor(context, R.color.fanscore_primary_color) else Color.TRANSPARENT)
        name.setTextColor(if (chosen) Color.WHITE else ContextCompat.getColor(context, R.color.fanscore_primary_text_color))
        share.setTextColor(name.currentTextColor)
    }
}
