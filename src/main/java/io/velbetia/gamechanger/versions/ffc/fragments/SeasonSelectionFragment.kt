/*
 * Shows a team's seasons in a spinner and hosts a child fixtures fragment for whichever season is
 * chosen. The team comes from the serialized "TEAM" argument in onCreate. Once the view exists, a
 * FixturesViewModel is built for that team's id and its seasons response is observed. A matching,
 * non-empty list fills the spinner, and each selection stores the season id and swaps in a fresh
 * child fragment that loads fixtures after it resumes. setMonth, the month-select callback, writes
 * the month label beside the season name.
 */
package io.velbetia.gamechanger.versions.ffc.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.FragmentSeasonSelectionBinding
import io.velbetia.gamechanger.models.retrofitresponses.Season
import io.velbetia.gamechanger.models.retrofitresponses.Team
import io.velbetia.gamechanger.viewmodels.FixturesViewModel

class SeasonSelectionFragment : Fragment(), FFC_FixturesFragment.OnMonthSelectListener {
    private lateinit var binding: FragmentSeasonSelectionBinding
    /**
     * Must hold the "TEAM" argument before onViewCreated reads its id, since it is only assigned
     * when arguments are present.
     */
    private lateinit var teamData: Team
    private lateinit var fixturesViewModel: FixturesViewModel
    private lateinit var fixturesFragment: FFC_FixturesFragment

    /**
     * First assigned when the seasons response arrives, then overwritten by every spinner
     * selection; insertFixturesFragment reads it.
     */
    lateinit var selectedSeason: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let{ bundle ->
            teamData = bundle.getSerializable("TEAM") as Team
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSeasonSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getSeasons(teamData.id)
    }

    private fun insertFixturesFragment() {
        fixturesFragment = FFC_FixturesFragment()
        fixturesFragment.arguments = bundleOf("TEAM" to teamData)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fixturesFragment)
            .commit()

        // Ask the newly added fragment to load fixtures once it has resumed
        val fragment = fixturesFragment
        val season = selectedSeason
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Runs once, when the added fragment first resumes; a fragment replaced or
                // destroyed before then never loads. The season is the one selected when the
                // transaction was added.
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Removing the observer first means later resumes, such as returning from the
                    // background, do not fetch the same fixtures again.
                    source.lifecycle.removeObserver(this)
                    fragment.getFixturesData(teamData.id, season)
                }
            }
        })
    }

    private fun getSeasons(teamID: String) {
        // Each call constructs a new view model directly, so a recreated view starts a fresh
        // seasons request.
        fixturesViewModel = FixturesViewModel(requireActivity().application, teamID)
        fixturesViewModel.getSeasons()

        // The response body can list several teams, and only entries whose teamID equals the
        // requested id are used. Each match rebuilds the spinner, so the last match wins.
        fixturesViewModel.seasonsResponse.observe(viewLifecycleOwner) { result ->
            result.body.forEach { body ->
                if (teamID == body.teamID && body.seasons.isNotEmpty()) {
                    // The first season in the list becomes the default; an empty seasons list
                    // for the matching team is skipped.
                    selectedSeason = body.seasons[0].seasonID
                    setupSeasonsSpinner(body.seasons)
                }
            }
        }
    }

    fun setupSeasonsSpinner(seasons: List<Season>) {
        // The closed spinner uses simple_spinner_item, which shows each Season through its
        // toString. Dropdown rows inflate spinner_item_seasons every time, ignoring convertView,
        // and show seasonName.
        val spinnerAdapter: ArrayAdapter<Season> = object : ArrayAdapter<Season>(requireContext(), android.R.layout.simple_spinner_item, seasons) {
            override fun isEnabled(position: Int): Boolean {
                return true
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val spinnerItem = LayoutInflater.from(
                    requireContext()).inflate(R.layout.spinner_item_seasons, null)
                val textItem = spinnerItem.findViewById<TextView>(R.id.season)
                textItem.text = seasons[position].seasonName

                return spinnerItem
            }
        }

        // The listener is set before the adapter, so the spinner's initial position-0 selection
        // also reaches onItemSelected and loads the first season without user input.
        binding.seasonSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The view can be null, hence the safe cast. The selected view is right-aligned,
                // unpadded and shows the uppercased name in place of the toString text.
                val textView = view as? TextView
                textView?.gravity = Gravity.END
                textView?.setPadding(0, 0, 0, 0)

                // Clearing the month keeps the previous season's month from showing until the new
                // child reports one.
                binding.monthSeason.text = ""
                textView?.text = seasons[position].seasonName.uppercase()


                this@SeasonSelectionFragment.selectedSeason = seasons[position].seasonID
                // Each selection replaces the fixtures fragment in the container with a new one.
                insertFixturesFragment()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        binding.seasonSpinner.adapter = spinnerAdapter
    }

    override fun setMonth(month: String) {
        binding.monthSeason.text = month
    }
}
