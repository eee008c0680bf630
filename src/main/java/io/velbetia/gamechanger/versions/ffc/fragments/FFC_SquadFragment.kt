package io.velbetia.gamechanger.versions.ffc.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.FragmentSquadBinding
import io.velbetia.gamechanger.helpers.AnalyticsManager
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration
import io.velbetia.gamechanger.models.Player
import io.velbetia.gamechanger.models.retrofitresponses.Team
import io.velbetia.gamechanger.versions.ffc.adapters.FFC_SquadsAdapter
import io.velbetia.gamechanger.versions.gamechanger.activities.SquadActivity
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment
import io.velbetia.gamechanger.versions.gamechanger.fragments.squads.SquadFragment
import io.velbetia.gamechanger.viewmodels.SquadViewModel
import java.io.Serializable
import java.util.Collections

class FFC_SquadFragment: BaseFragment(), FFC_SquadsAdapter.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    //ROOT View
    private lateinit var binding: FragmentSquadBinding

    //View Model/ Data
    private var teamData: Team? = null
    private lateinit var mContext: Context
    private var playerList: List<Player>? = null

    //Squad List adapter + its order list.
    //Order list is the order the players appear the pitch; GK -> defenders etc.
    private var mAdapter: FFC_SquadsAdapter? = null
    private var orderedSquadList: MutableList<Player>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSquadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.playersRecycler.layoutManager = LinearLayoutManager(mContext)
        binding.swipeRefresh.setOnRefreshListener(this)
        mAdapter = FFC_SquadsAdapter(mContext, this)
        binding.playersRecycler.adapter = mAdapter
        // This needs the "TEAM" argument to be read in onCreate. Without it teamData is null here.
        getSquadData(teamData!!.id)

        // use a GridLayoutManager with default vertical orientation and 2 columns
        val manager = GridLayoutManager(mContext, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of view type 0 take one of the two columns, so players sit in pairs. Every
                // other view type, such as the position headers, spans the full row.
                val isViewTypeZero: Boolean = mAdapter!!.getItemViewType(position) == 0
                return if (isViewTypeZero) 1 else 2
            }
        }

        // This grid replaces the LinearLayoutManager set above, so the list is finally laid out as
        // two columns.
        binding.playersRecycler.layoutManager = manager
    }

    //Get our Squad data passed into us
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate because onViewCreated and the adapter need it before any view
        // exists.
        mContext = requireContext()

        if (arguments != null) {
            teamData = arguments?.getSerializable("TEAM") as Team?
        }

        // The adapter is created here so that onViewCreated and the span lookup can rely on it
        // being non-null.
        mAdapter = FFC_SquadsAdapter(mContext, this)
    }

    //Get the similar players in a list per role in the team
    private fun addDataToAdapter(squadList: List<Player>?) {
        // The list is rebuilt on every call, so each time the observer fires it starts from
        // scratch.
        orderedSquadList = ArrayList()
        val positions = mContext.resources.getStringArray(R.array.player_positions)
        val positionDisplay = mContext.resources.getStringArray(R.array.player_positions_display)

        //There are two lists, one is the perspective from GameChanger, back to front
        //One is easier to understand, predefined coach perspective.
        if (squadList!!.isNotEmpty()) {
            binding.playersRecycler.addItemDecoration(StickyHeaderItemDecoration(mAdapter!!))

            // The positions and positionDisplay arrays are read by the same index, so they must be
            // the same length and in the same order. Their order sets the order of the header
            // groups on screen.
            for (i in positions.indices) {

                val pos = positions[i]
                val posDisplay = positionDisplay[i]

                //So we need a list of the items that match this position
                val positionPlayers: MutableList<Player> = ArrayList()
                for (p in squadList) {
                    if (p.position != null) {
                        if (p.position.equals(pos.replace(Regex("\\s"), ""))) {
                            positionPlayers.add(p)
                        }
                    }
                }

                //Sort this position's players by shirt number
                positionPlayers.sortWith { x, y ->
                    if (x.shirtNumber != null && x.shirtNumber != "" && y.shirtNumber != null && y.shirtNumber != "") {
                        val n1 = x.shirtNumber!!.trim { it <= ' ' }.toInt()
                        val n2 = y.shirtNumber!!.trim { it <= ' ' }.toInt()

                        n1 - n2
                    } else {
                        -1
                    }
                }

                //If we have some players for this position, now we can label the header and name the players.
                if (positionPlayers.size > 0) {
                    mAdapter!!.addHeader(posDisplay)
                    for (p in positionPlayers) {
                        mAdapter!!.addPlayer(p)
                        // orderedSquadList is filled in the same order as the adapter rows, minus
                        // the headers. It is sent to SquadActivity as PLAYER_LIST, so that screen
                        // sees the players in pitch order.
                        orderedSquadList!!.add(p)
                    }
                }
            }
        }

        //done
        binding.swipeRefresh.isRefreshing = false
        // Refresh is turned off once data is shown. onRefresh does nothing, so pulling the list
        // again would have no effect.
        binding.swipeRefresh.isEnabled = false
    }

    //Request the squad data and observe it, sorted by shirt number.
    private fun getSquadData(teamID: String) {
        // The spinner is shown until addDataToAdapter runs and hides it again.
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.isRefreshing = true

        val squadViewModel = SquadViewModel(requireActivity().application, teamID)

        // The whole squad is sorted by shirt number first. Each position's players are then sorted
        // again by shirt number inside addDataToAdapter.
        squadViewModel.squads.observe(viewLifecycleOwner, {

                Collections.sort(it
                ) { playerA: Player, playerB: Player ->
                    SquadFragment.tryParseShirtNumber(playerA.shirtNumber)!! - SquadFragment.tryParseShirtNumber(playerB.shirtNumber)!!
                }

                addDataToAdapter(it)
            })
    }

    override fun onRefresh() {
    }

    /**
     * When this view is shown, log the fact as an analytics event
     */
    override fun onResume() {
        super.onResume()
        // The analytics event is sent only when team arguments were supplied.
        if (teamData != null) {
            val params: MutableMap<String, String> = HashMap()
            params["Team_ID"] = teamData!!.id
            params["Team_Name"] = teamData!!.attributes.teamName
            AnalyticsManager.getInstance(mContext).sendEvent("Squad_Team_Tab_Selected", params)
        }
    }

    //On player item clicked, prepare the args then launch the next Activity.
    override fun onPlayerClicked(views: List<View>?, player: Player) {
        Log.d(TAG, "Player item was clicked")

        val params: MutableMap<String, String> = HashMap()
        params["Player_ID"] = player.playerID
        // The known name is used when present. Otherwise the first name and surname are joined
        // with a space.
        params["Player_Name"] = player.knownName ?: (player.firstName + " " + player.surname)
        params["Team_Name"] = teamData!!.attributes.teamName
        AnalyticsManager.getInstance(mContext).sendEvent("Squad_Player_Selected", params)

        val intent = Intent(activity, SquadActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("SELECTED_PLAYER", player)
        bundle.putSerializable("TEAM_DATA", teamData)
        bundle.putSerializable("PLAYER_LIST", orderedSquadList as Serializable?)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {
        private const val TAG = "SquadFragment"
    }
}
