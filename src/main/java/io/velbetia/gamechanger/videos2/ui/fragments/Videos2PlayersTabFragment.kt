/*
 * Shows one team's squad as a single list that mixes position headers and players, with each load
 * running through its own SquadV2ViewModel. setupRecycler builds a new adapter and layout manager.
 * It then takes the team id either from the filter map shared on Videos2TabbedBrowseFragment or
 * from the first saved team, and passes it to loadPlayers. loadPlayers detaches squadsObserver
 * from the previous view model before observing the new one, so only the latest load fills the
 * list and stops the spinner. Pull-to-refresh repeats the whole setup, rotation only swaps the
 * layout manager, and a tap starts the browse activity for that player.
 */
package io.velbetia.gamechanger.videos2.ui.fragments

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.Videos2PlayersTabFragmentBinding
import io.velbetia.gamechanger.helpers.AnalyticsManager
import io.velbetia.gamechanger.models.PlayerNew
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.videos2.ui.activities.Videos2BrowseActivity
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2BrowseSquadAdapter
import io.velbetia.gamechanger.viewmodels.SquadV2ViewModel

import java.util.HashMap

/**
 * Lists a team's squad grouped by position, each group under a header; a tapped player opens the
 * browse screen with that player's videos.
 */
class Videos2PlayersTabFragment : Fragment(),
    Videos2BrowseSquadAdapter.PlayerClicked {

    private val TAG = "Videos2PlayersTabFragme"

    private lateinit var binding: Videos2PlayersTabFragmentBinding
    private lateinit var videos2BrowseSquadAdapter: Videos2BrowseSquadAdapter
    /**
     * Both are read once in onCreate; onConfigurationChanged then keeps orientation current, so
     * setGridLayoutManager always sizes the grid for the present rotation.
     */
    private var isTablet = false
    private var orientation = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isTablet = requireContext().resources.getBoolean(R.bool.is_tablet)
        orientation = requireContext().resources.configuration.orientation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Videos2PlayersTabFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // A refresh builds a new adapter instead of reloading into the old one, so the list starts
        // empty and is refilled by a new view model.
        binding.swipeRefresh.setOnRefreshListener {
            setupRecycler()
        }
    }

    private fun setupRecycler() {
        // The field must be assigned before setGridLayoutManager runs, because the span lookup
        // reads this field to ask for view types.
        videos2BrowseSquadAdapter = Videos2BrowseSquadAdapter(this@Videos2PlayersTabFragment)
        binding.recycler.adapter = videos2BrowseSquadAdapter
        // The spinner is stopped either by squadsObserver when data arrives or by loadPlayers when
        // there is no team id.
        binding.swipeRefresh.isRefreshing = true
        setGridLayoutManager()

        // With active filters the team comes from them; otherwise the first saved team is used.
        if (Videos2TabbedBrowseFragment.activePlayerFilters != null) {
            filterPlayers()
        } else {
            val teamsList = StorageUtil.getInstance(requireContext()).savedTeamsListDataV2
            // With no saved teams the list is left empty.
            loadPlayers(teamsList?.firstOrNull()?.id)
        }
    }

    /**
     * Called by the pager when the player filters change; a missing Team filter gives a null id,
     * which leaves the list empty.
     */
    fun filterPlayers() {
        // The pager may call this before the view exists; setupRecycler applies the filters then.
        if (!this::binding.isInitialized) return
        // The map is shared through Videos2TabbedBrowseFragment, and the selected item's id is the
        // team id. A missing key or selection gives null here.
        val newTeamFilter = Videos2TabbedBrowseFragment.activePlayerFilters["Team"]
        loadPlayers(newTeamFilter?.selectedItem?.id)
    }

    // Flattens the groups into one list, each non-empty group after a header with its name.
    private val squadsObserver = Observer<SquadV2ViewModel.SquadsGroups?> { groups ->
        binding.swipeRefresh.isRefreshing = false
        // Headers are plain Strings and players are PlayerNew objects, and the adapter tells them
        // apart by view type. Example: goalkeepers [A, B], no defenders, midfielders [C] and
        // forwards null give ["Goalkeepers", A, B, "Midfielders", C].
        val items = ArrayList<Any>()
        // Null groups submit an empty list, which clears any rows from an earlier load.
        if (groups != null) {
            addGroup(items, "Goalkeepers", groups.Goalkeepers)
            addGroup(items, "Defenders", groups.Defenders)
            addGroup(items, "Midfielders", groups.Midfielders)
            addGroup(items, "Forwards", groups.Forwards)
        }
        videos2BrowseSquadAdapter.submitList(items)
    }

    private fun addGroup(items: ArrayList<Any>, header: String, players: List<PlayerNew>?) {
        if (!players.isNullOrEmpty()) {
            items.add(header)
            items.addAll(players)
        }
    }

    /**
     * Each load makes a new view model observed until the next load replaces it.
     */
    private var currentSquadViewModel: SquadV2ViewModel? = null

    private fun loadPlayers(teamId: String?) {
        // Detaching from the old view model means a late result for a previously chosen team
        // cannot overwrite the list for the new team.
        currentSquadViewModel?.squads?.removeObserver(squadsObserver)
        currentSquadViewModel = null
        // With no team id, the spinner is stopped and an empty list replaces the current one. No
        // view model is kept.
        if (teamId == null) {
            binding.swipeRefresh.isRefreshing = false
            videos2BrowseSquadAdapter.submitList(ArrayList<Any>())
            return
        }
        // It is constructed directly rather than through a ViewModelProvider, so no ViewModelStore
        // holds it. The fragment's field is its only reference, and the next load drops it.
        val squadV2ViewModel = SquadV2ViewModel(requireActivity().application, teamId, true)
        currentSquadViewModel = squadV2ViewModel
        // It is tied to the view lifecycle, so observation ends when the view is destroyed even if
        // no later load detaches it.
        squadV2ViewModel.squads.observe(viewLifecycleOwner, squadsObserver)
    }

    // Tablets get a grid (3 columns in landscape, 2 otherwise), phones a single column.
    private fun setGridLayoutManager() {
        if (isTablet) {
            // Example: a tablet in landscape gets 3 columns, so a header fills all 3 spans and the
            // players below it sit three to a row. In portrait they sit two to a row.
            val spanCount = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 2
            val layoutManager = GridLayoutManager(requireContext(), spanCount)
            // Headers take the whole row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (videos2BrowseSquadAdapter.getItemViewType(position) == 1) spanCount else 1
            }
            binding.recycler.layoutManager = layoutManager
        } else {
            binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig.orientation
        // Only the layout manager is replaced; the adapter and its loaded list stay, so rotating
        // does not reload the squad.
        setGridLayoutManager()
    }

    override fun playerClicked(player: PlayerNew) {
        val intent = Intent(activity, Videos2BrowseActivity::class.java)
        val bundle = Bundle()
        // The browse activity reads VIDEO_TYPE and player, so these keys must match what it
        // expects.
        bundle.putString("VIDEO_TYPE", "PLAYER")
        bundle.putSerializable("player", player)
        intent.putExtras(bundle)
        requireActivity().startActivity(intent)
        // The slide animation is applied right after startActivity, which is when
        // overridePendingTransition takes effect.
        requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun onResume() {
        super.onResume()
        // The screen view is sent on every resume, so coming back from the browse activity logs it
        // again.
        val attr: MutableMap<String, String> = HashMap()
        attr["screen_name"] = "Browse Players"
        attr["screen_class"] = "Videos2PlayersTabFragment"
        AnalyticsManager.getInstance(context).sendEvent("screen_view", attr)
    }

}
