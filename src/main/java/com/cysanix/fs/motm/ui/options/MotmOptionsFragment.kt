/*
 * When its view is created, builds one text row per option into a vertical list. Pre-vote rows
 * show the name and can be tapped; live rows add the percentage and a tick on the user's choice;
 * result rows add the percentage and a star on the winner. Options and listener are plain fields
 * set by newInstance, not arguments.
 */
package com.cysanix.fs.motm.ui.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysanix.fs.motm.ui.R

/**
 * One team's players: a tap on a player not yet voted on reports the option's index; results show
 * each player's share of the votes.
 */
class MotmOptionsFragment : Fragment() {

    interface OptionClickListener {
        fun onOptionClicked(optionIndex: Int)
    }

    /**
     * These are not saved in arguments, so a fragment the system recreates comes back with an
     * empty list and no listener.
     */
    private var options: List<MotmOptionViewState> = emptyList()
    private var listener: OptionClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_motm_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.motm_options_list)
        options.forEach { option ->
            val row = TextView(requireContext())
            row.text = when (option) {
                is MotmOptionPreVoteViewState -> option.name
                is MotmOptionLiveResultViewState -> "${option.name} ${option.percentage}%" + if (option.votedFor) " ✓" else ""
                is MotmOptionResultViewState -> "${option.name} ${option.percentage}%" + if (option.winner) " ★" else ""
            }
            if (option is MotmOptionPreVoteViewState) {
                // The index is the option's place across all teams, and the view model uses it to
                // look up the choice.
                row.setOnClickListener { listener?.onOptionClicked(option.index) }
            }
            list.addView(row)
        }
    }

    companion object {
        fun newInstance(options: List<MotmOptionViewState>, listener: OptionClickListener): MotmOptionsFragment {
            val fragment = MotmOptionsFragment()
            fragment.options = options
            fragment.listener = listener
            return fragment
        }
    }
}
