package com.cysanix.fs.motm.ui.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.cysanix.fs.motm.ui.R

/**
 * One team's players: a tap on a player not yet voted on reports the option's index; results show
 * each player's share of the votes.
 */
class MotmOptionsFragment : Fragment() {

    interface OptionClickListener {
        fun onOptionClicked(optionIndex: Int)
    }

    // The system recreates the page with no constructor arguments after a rotation or a process
    // restore: it keeps its team's place in its arguments, reads that team's players from the
    // activity's view model (none until they load again) and takes the activity as its listener.
    private val options: List<MotmOptionViewState>
        get() = ViewModelProviders.of(requireActivity())[MotmOptionsViewModel::class.java]
            .options.value?.get(requireArguments().getInt(ARG_POSITION)) ?: emptyList()
    private val listener: OptionClickListener?
        get() = activity as? OptionClickListener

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
                row.setOnClickListener { listener?.onOptionClicked(option.index) }
            }
            list.addView(row)
        }
    }

    companion object {
        private const val ARG_POSITION = "ARG_POSITION"

        fun newInstance(position: Int): MotmOptionsFragment {
            val fragment = MotmOptionsFragment()
            fragment.arguments = bundleOf(ARG_POSITION to position)
            return fragment
        }
    }
}
