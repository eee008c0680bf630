/*
 * Shows one four-option poll by binding each poll option, by position, to one of four option views
 * in the inflated layout. newInstance stores the poll and the user's answer id in the arguments
 * bundle and sets the selection callback as a plain field. onCreate reads the poll and answer
 * back, and onViewCreated collects the views and binds them. Options of an active poll get a click
 * listener that reports the tap; options of an inactive poll are only displayed.
 */
package com.cysanix.fanscore2.ui.motm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.data.polls.Poll
import com.cysanix.fanscore2.data.polls.PollOption

class FanScoreManualMotmPollFragment : Fragment() {

    val optionViews: MutableList<FanScoreManualMotmOptionView> = mutableListOf()

    var poll: Poll? = null
    var answerId: String? = null
    /**
     * Invoked with the poll id first and the tapped option's id second.
     */
    var optionSelectedCallback: ((String, String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            poll = it.getParcelable(EXTRA_POLL)
            answerId = it.getString(EXTRA_ANSWER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fanscore_manual_motm_poll, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view may be recreated for the same fragment instance; drop views from the previous one
        optionViews.clear()
        // Insertion order sets the index match, so poll option 0 binds to fanscore_motm_option_1,
        // option 1 to fanscore_motm_option_2, and so on.
        optionViews.add(view.findViewById(R.id.fanscore_motm_option_1))
        optionViews.add(view.findViewById(R.id.fanscore_motm_option_2))
        optionViews.add(view.findViewById(R.id.fanscore_motm_option_3))
        optionViews.add(view.findViewById(R.id.fanscore_motm_option_4))
        setupOptions()
    }

    private fun setupOptions() {
        val poll = this.poll
        // Binding pairs options and views by index, so it runs only when a poll is present and
        // both lists hold exactly four entries; otherwise the views keep their layout defaults.
        if (poll == null || poll.options.size != 4 || optionViews.size != 4) return

        if (poll.active) {
            poll.options.forEachIndexed { i, option ->
                if (optionViews[i] == null) return@forEachIndexed
                setupActivePollOption(optionView = optionViews[i], pollOption = option, answerId = answerId, poll = poll)
            }
        } else {
            poll.options.forEachIndexed { i, option ->
                if (optionViews[i] == null) return@forEachIndexed
                optionViews[i].setPollOption(pollOption = option, answerId = answerId, poll = poll)
            }
        }
    }

    private fun setupActivePollOption(
        optionView: FanScoreManualMotmOptionView,
        pollOption: PollOption,
        answerId: String?,
        poll: Poll?
    ) {
        optionView.setPollOption(pollOption = pollOption, answerId = answerId, poll = poll)
        // The listener reads the callback field when the tap happens, not when the listener is
        // set.
        optionView.setOnClickListener { optionSelectedCallback?.invoke(poll?.id ?: "", pollOption.id) }
    }

    companion object {
        private const val EXTRA_POLL = "POLL"
        private const val EXTRA_ANSWER = "ANSWER"

        /**
         * The poll goes into the arguments as a Parcelable and the answer id as a String, which
         * onCreate reads back under the same keys.
         */
        fun newInstance(
            poll: Poll,
            answerId: String?,
            optionSelectedCallback: ((String, String) -> Unit)
        ): FanScoreManualMotmPollFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_POLL, poll)
            args.putString(EXTRA_ANSWER, answerId)

            val fragment = FanScoreManualMotmPollFragment()
            fragment.arguments = args
            fragment.optionSelectedCallback = optionSelectedCallback
            return fragment
        }
    }
}
