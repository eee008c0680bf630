/*
 * Shows matches for the browse screen in a swipe-to-refresh list, loading them through a
 * MatchesViewModel built for each request. Setup creates a fresh adapter, turns on the refresh
 * spinner and picks a layout manager. It then loads using either the match filters shared through
 * Videos2TabbedBrowseFragment or, without filters, the first saved team and that team's first
 * season. Each load removes the observer from the previous view model before observing the new
 * one. The shared fixturesObserver stops the spinner, submits the fixtures and scrolls to the top
 * after the next layout. Tapping a match opens the browse activity for that fixture.
 */
package io.velbetia.gamechanger.videos2.ui.fragments

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.Videos2MatchTabFragmentBinding
import io.velbetia.gamechanger.helpers.AnalyticsManager
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.videos2.ui.activities.Videos2BrowseActivity
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2BrowseMatchesAdapter
import io.velbetia.gamechanger.viewmodels.MatchesResponse
import io.velbetia.gamechanger.viewmodels.MatchesViewModel

import java.util.HashMap

class Videos2MatchTabFragment : Fragment(),
    Videos2BrowseMatchesAdapter.MatchOnClickListener {

    private val TAG = "Videos2MatchTabFragment"

    private lateinit var binding: Videos2MatchTabFragmentBinding
    private lateinit var videos2BrowseMatchesAdapter: Videos2BrowseMatchesAdapter
    private var isTablet = false
    private var orientation = 0
    private var currentMatchesViewModel: MatchesViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both values are read once here. onConfigurationChanged later updates orientation so
        // setGridLayoutManager can choose the span count.
        isTablet = requireContext().resources.getBoolean(R.bool.is_tablet)
        orientation = requireContext().resources.configuration.orientation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = Videos2MatchTabFragmentBinding.inflate(inflater, container, false)
        Log.d(TAG, "onCreateView: ")
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // A pull to refresh goes through the full setup again, with a new adapter and a new view
        // model, rather than reloading the existing one.
        binding.swipeRefresh.setOnRefreshListener {
            setupRecycler()
        }
    }


    private fun setupRecycler() {
        // A new adapter starts empty, so the old list is gone from the screen until the new
        // response arrives.
        videos2BrowseMatchesAdapter = Videos2BrowseMatchesAdapter(requireContext(), this@Videos2MatchTabFragment)
        binding.recycler.adapter = videos2BrowseMatchesAdapter
        binding.swipeRefresh.isRefreshing = true
        setGridLayoutManager()

        // Whenever the shared filter map is set, filters win over saved defaults. A map without
        // Team or Season entries therefore shows an empty list, not the defaults.
        if(Videos2TabbedBrowseFragment.activeMatchFilters != null) {
            filterMatches()
        } else {
            //no filters, so load team, season from defaults
            val storageUtil = StorageUtil.getInstance(requireContext())
            val teamsList = storageUtil.savedTeamsListDataV2
            // With no saved teams, or no seasons for the first, the list is left empty.
            val teamId = teamsList?.firstOrNull()?.id
            val seasonId = teamsList?.firstOrNull()?.attributes?.seasons?.firstOrNull()?.seasonID
            loadMatches(teamId,seasonId,null)
        }
    }

    /**
     * A missing Team or Season filter gives a null id, which leaves the list empty.
     */
    fun filterMatches() {
        val newTeamFilter = Videos2TabbedBrowseFragment.activeMatchFilters["Team"]
        val newTeamId = newTeamFilter?.selectedItem?.id

        val newSeasonFilter = Videos2TabbedBrowseFragment.activeMatchFilters["Season"]
        val newSeasonId = newSeasonFilter?.selectedItem?.id

        // Competition is optional, and a null compId is passed on to the view model unchanged.
        val newCompFilter = Videos2TabbedBrowseFragment.activeMatchFilters["Competition"]
        val newCompId = newCompFilter?.selectedItem?.id

        loadMatches(newTeamId,newSeasonId,newCompId)
    }

    // the observer for getting the fixtures
    private val fixturesObserver = Observer<MatchesResponse> {
        // The spinner turned on in setupRecycler is turned off here once data arrives.
        binding.swipeRefresh.isRefreshing = false
        videos2BrowseMatchesAdapter.submitList(it.data)
        // The scroll waits for the next global layout, so it runs after the new list is laid out.
        // The listener removes itself, so it fires only once per response.
        binding.recycler.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.recycler.scrollToPosition(0)
                binding.recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)

            }
        })
    }

    /**
     * Each load makes a new view model and a new observation. The observation from the previous
     * load is removed first, so only the latest load feeds the observer.
     */
    private fun loadMatches(teamId: String?, seasonId: String?, compId: String?) {

        currentMatchesViewModel?.matchesResponse?.removeObserver(fixturesObserver)
        currentMatchesViewModel = null
        // This early return comes after the old observer has been removed, so no earlier load can
        // refill the cleared list.
        if (teamId == null || seasonId == null) {
            binding.swipeRefresh.isRefreshing = false
            videos2BrowseMatchesAdapter.submitList(ArrayList())
            return
        }

        // Create a MatchesViewModel for the team, season and competition and
        // observe its matches response
        val matchesViewModel = MatchesViewModel(
            requireActivity().application,
            teamId,
            seasonId,
            compId
        )
        currentMatchesViewModel = matchesViewModel

        // viewLifecycleOwner ties the observation to the fragment's view, so it ends when the view
        // is destroyed.
        matchesViewModel.matchesResponse.observe(viewLifecycleOwner, fixturesObserver)

    }

    // select a grid layout manager (3 columns in landscape, 2 otherwise) if tablet or
    // single col linear layout manager if not a tablet. Also reset layout manager on
    // orientation change, so that we maintain the correct layout.
    private fun setGridLayoutManager() {
        if(isTablet) {
            // Tablets show 3 columns in landscape and 2 otherwise.
            val spanCount = if(orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 2
            val layoutManager = GridLayoutManager(requireContext(), spanCount)
            if(binding.recycler != null) {
                binding.recycler.layoutManager = layoutManager
            }
        } else {
            val layoutManager = LinearLayoutManager(requireContext())
            binding.recycler.layoutManager = layoutManager
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // orientation must be updated before setGridLayoutManager runs, because that method reads
        // it to choose 3 or 2 columns on tablets.
        orientation = newConfig.orientation
        setGridLayoutManager()
    }

    override fun matchClicked(fixture: Fixture) {
        Log.d(TAG, "matchClicked: ")
        val intent = Intent(activity, Videos2BrowseActivity::class.java)
        val bundle = Bundle()
        // These extras tell Videos2BrowseActivity to show match videos for this fixture. Passing
        // it with putSerializable requires Fixture to be Serializable.
        bundle.putString("VIDEO_TYPE","MATCH")
        bundle.putSerializable("fixture",fixture)
        intent.putExtras(bundle)
        requireActivity().startActivity(intent)
        // This call must come right after startActivity for the slide animations to apply to this
        // transition.
        requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this tab logs another screen view.
        val attr: MutableMap<String, String> = HashMap()
        attr.put("screen_name", "Browse Matches")
        attr.put("screen_class", "Videos2MatchTabFragment")
        AnalyticsManager.getInstance(context).sendEvent("screen_view", attr)
    }

}
