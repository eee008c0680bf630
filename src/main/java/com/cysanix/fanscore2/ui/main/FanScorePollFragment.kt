/*
 * Draws one poll as a vertical column of buttons, built from the Poll and the voted flag in its
 * arguments. While the poll is open and not yet voted on, each button posts its option. A
 * successful post asks the parent FanScorePollsFragment to reload answers and then redraws in
 * results mode, where every button is disabled and shows its percentage. If the parent is not that
 * class, nothing is redrawn.
 */
package com.cysanix.fanscore2.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.cysanix.fanscore2.FanScore
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.data.polls.Poll
import com.cysanix.fanscore2.error
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * A page of FanScorePollsFragment: the poll's options. An open poll not yet voted on takes a vote;
 * otherwise each option shows its share of the votes.
 */
class FanScorePollFragment : Fragment() {

    /**
     * Holds only the latest vote request; it is disposed before each new vote and in onDestroy.
     */
    private var vote: Disposable? = null

    private lateinit var options: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        options = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        draw(requireArguments().getBoolean(VOTED))
        return options
    }

    private fun draw(voted: Boolean) {
        val poll = requireArguments().getParcelable<Poll>(POLL)!!
        // Needed because draw runs a second time after a vote.
        options.removeAllViews()
        poll.options.forEach { option ->
            options.addView(Button(requireContext()).apply {
                if (voted || !poll.active) {
                    // Integer division truncates: 2 of 3 votes shows 66%, and with no votes every
                    // option shows 0% instead of dividing by zero.
                    text = String.format("%s %d%%", option.label, if (poll.votes > 0) option.votes * 100 / poll.votes else 0)
                    isEnabled = false
                } else {
                    text = option.label
                    setOnClickListener { onOptionSelected(poll, option.id) }
                }
            })
        }
    }

    /** A vote taken reloads the user's answers (and the polls), then shows the results. */
    private fun onOptionSelected(poll: Poll, optionId: String) {
        vote?.dispose()
        vote = FanScore.fanScoreComponent.pollsRepository().postAnswer(poll.id, optionId)
            .subscribe({
                (parentFragment as? FanScorePollsFragment)?.getPollAnswers { draw(true) }
            }, { e ->
                Timber.e(e, "Error posting poll answer")
                // Without a view, after the view is destroyed, the failure is only logged.
                view?.let { Snackbar.make(it, R.string.fanscore_error, Snackbar.LENGTH_LONG).error() }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        vote?.dispose()
    }

    companion object {
        const val POLL = "poll"
        const val VOTED = "voted"
    }
}
