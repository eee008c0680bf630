/*
 * Shows one team's league table in a swipe-to-refresh list. The table comes from a league table
 * endpoint keyed by team ID, plus a simulated UTC time in match centre simulation. onViewCreated
 * chooses one of three paths: an empty view for a non-current season, a restored TableData, or a
 * fetch. getTablesData parses the response body and hands it to addDataToAdapter, which builds the
 * adapter, the header and a sticky row decoration for the user's team. Failures go to showEmpty,
 * which may offer an external table link. The fields teamId, fixture and tableData are shared
 * across these steps and survive recreation through onSaveInstanceState.
 */
package io.velbetia.gamechanger.versions.ffc.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.gson.Gson

import io.velbetia.gamechanger.MainActivity
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.FfcFragmentTablesBinding
import io.velbetia.gamechanger.helpers.AnalyticsManager
import io.velbetia.gamechanger.helpers.ChromeTabLauncher
import io.velbetia.gamechanger.helpers.OkHttpAdapter
import io.velbetia.gamechanger.helpers.TableStickyItemDecoration
import io.velbetia.gamechanger.models.TableData
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy
import io.velbetia.gamechanger.retrofit.JsonObjectRequest
import io.velbetia.gamechanger.retrofit.Request
import io.velbetia.gamechanger.utils.NetworkUtil
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.ffc.adapters.FFC_TablesAdapter
import io.velbetia.gamechanger.versions.gamechanger.activities.FullScreenTableActivity

import java.time.Year
import java.util.HashMap
import java.util.Locale

import org.json.JSONException

/**
 * Implements the adapter's OnClickListener so that adapter rows can call GoFullScreen and
 * CloseFullScreen back on this fragment.
 */
class FFC_TablesFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    FFC_TablesAdapter.OnClickListener {
    /**
     * Comes from the TEAM_ID argument, from the fixture's side, or from saved state. It is used in
     * the request, the adapter, row matching and the alternative button title.
     */
    private var teamId: String? = null
    /**
     * Only when true is the utcNow query parameter added to the request.
     */
    private var isMatchCentreSimulation = false
    private var simulationUTCTime: String? = null
    private var fixture: Fixture? = null

    /**
     * Last parsed response. Being non-null gates the analytics event in onResume, and initHeader
     * reads it with !!.
     */
    private var tableData: TableData? = null

    /**
     * Captured in onCreate and reused for the adapter, Glide, resources, analytics and the network
     * check.
     */
    private var mContext: Context? = null
    private var mAdapter: FFC_TablesAdapter? = null
    private lateinit var binding: FfcFragmentTablesBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FfcFragmentTablesBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tablesRecycler.setLayoutManager(LinearLayoutManager(context))

        binding.swipeRefresh.setOnRefreshListener(this)
        // The spinner is turned on before branching. On the non-current season branch the whole
        // swipe layout is hidden instead.
        binding.swipeRefresh.isRefreshing = true

        val year = Year.now().value.toString()
        // selectedSeason must match the current year's digits exactly. Any other value shows the
        // empty container and no request is made.
        if (FFC_FixturesFragment.selectedSeason != year) {
            binding.swipeRefresh.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
            binding.tableEmptyContainer.visibility = View.VISIBLE
        } else {
            // On recreation a saved table is reused instead of refetched, so a rotation does not
            // trigger a new request or reset the list; without a saved table it is fetched again.
            if (savedInstanceState != null) {
                teamId = savedInstanceState.getString("TEAM_ID")
                isMatchCentreSimulation = savedInstanceState.getBoolean(
                    "MATCH_CENTRE_SIMULATION", false
                )
                simulationUTCTime = savedInstanceState.getString("utcNow")
                fixture =
                    savedInstanceState.getSerializable("MATCH_CENTRE_FIXTURE") as Fixture?
                tableData = savedInstanceState.getSerializable("TABLE_DATA") as TableData?

                if (tableData != null) {
                    addDataToAdapter(tableData)
                } else {
                    getTablesData(teamId)
                }
            } else {
                val args = arguments
                if (args != null) {
                    teamId = args.getString("TEAM_ID")
                }
                // With arguments but no TEAM_ID, a fixture is required, because the !! throws when
                // MATCH_CENTRE_FIXTURE is absent. The home team is picked only when homeOrAway
                // equals "Home". Any other value selects awayTeamID.
                if (args != null && teamId == null) {
                    fixture =
                        args.getSerializable("MATCH_CENTRE_FIXTURE") as Fixture?
                    isMatchCentreSimulation = args.getBoolean(
                        "MATCH_CENTRE_SIMULATION",
                        false
                    )
                    simulationUTCTime = args.getString("utcNow")
                    teamId =
                        (if (fixture!!.homeOrAway == "Home") fixture!!.homeTeamID else fixture!!.awayTeamID)
                }

                // If arguments were null, teamId is still null here and the request is built with
                // it.
                getTablesData(teamId)
            }
        }
    }

    /**
     * These keys must match the ones read back in onViewCreated, or restoration falls through to a
     * refetch with missing values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("TEAM_ID", teamId)
        outState.putBoolean(
            "MATCH_CENTRE_SIMULATION",
            isMatchCentreSimulation
        )
        outState.putString("utcNow", simulationUTCTime)
        outState.putSerializable("MATCH_CENTRE_FIXTURE", fixture)
        outState.putSerializable(
            "TABLE_DATA",
            tableData
        )
    }

    private fun getTablesData(teamID: String?) {
        binding.swipeRefresh.isRefreshing = true

        val uriBuilder = Uri.Builder()
        uriBuilder.encodedPath(GcApiUrls.LEAGUE_TABLE_URL)
        uriBuilder.appendQueryParameter("teamID", teamID)
        // In simulation the URL gains both parameters, for example teamID=X&utcNow=T. Otherwise
        // only teamID is sent.
        if (isMatchCentreSimulation) {
            uriBuilder.appendQueryParameter("utcNow", simulationUTCTime)
        }

        val url = uriBuilder.build().toString()

        Log.d(TAG, url)

        // The response's "body" field is itself a JSON string, which Gson parses into TableData. A
        // missing "body" raises JSONException and shows the empty state.
        val jsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, url, null,
            { response ->
                Log.d(
                    TAG,
                    response.toString()
                )

                val gson = Gson()
                try {
                    tableData = gson.fromJson(response.getString("body"), TableData::class.java)

                    if (tableData != null) {
                        addDataToAdapter(tableData)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    showEmpty()
                }
            },
            { error ->
                Log.d(TAG, error.toString())
                showEmpty()
            })


        // Each attempt waits up to 5000 ms before retrying, using the default retry count and
        // backoff multiplier.
        jsonObjectRequest
            .setRetryPolicy(
                DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )

        // The request runs asynchronously, and the listeners above run when it completes.
        OkHttpAdapter.enqueueRequest(jsonObjectRequest)
    }


    /**
     * Builds a fresh adapter on every call, so a refresh replaces the whole list rather than
     * appending to it.
     */
    private fun addDataToAdapter(tableData: TableData?) {
        // Defaults to 0, so when no standing matches teamId the first row is pinned.
        var userTeamPosition = 0
        if (tableData != null) {
            // Throws if mContext is null, and teamId!! requires a team ID to be set.
            mAdapter = mContext?.let {
                FFC_TablesAdapter(
                    it,
                    teamId!!, this, false
                )
            }!!
            binding.tablesRecycler.adapter = mAdapter
            // Must run after mAdapter is assigned, since initHeader dereferences mAdapter and the
            // tableData field with !!.
            initHeader()

            if (tableData.leagueTable != null && tableData.leagueTable.teamStandings != null) {
                mAdapter?.addData(tableData.leagueTable.teamStandings)
                // The loop keeps the last matching index. For example, with three standings and
                // the user's team third, userTeamPosition becomes 2.
                for (i in 0 until tableData.leagueTable.teamStandings.size) {
                    if (tableData.leagueTable.teamStandings.get(i).teamID == teamId) {
                         userTeamPosition = i
                    }
                }
            }

            // A table that parsed but has no standings is treated like a failed load.
            if (mAdapter!!.itemCount == 0) {
                showEmpty()
            }

            binding.swipeRefresh.isRefreshing = false
        }
        // The sticky header needs the user's team row
        if (tableData?.leagueTable?.teamStandings.isNullOrEmpty()) return
        // Inflates a standalone table row, binds the user's standing to it, and hands that view
        // and position to TableStickyItemDecoration.
        val viewHolder = LayoutInflater.from(mContext)
            .inflate(R.layout.table_item, binding.tablesRecycler, false).run {
                FFC_TablesAdapter.ItemFullViewHolder(this).also { viewHolder ->
                    viewHolder.bind(tableData!!.leagueTable.teamStandings.get(userTeamPosition))
                    val headerView = viewHolder.itemView
                    val itemDecoration = TableStickyItemDecoration(
                        headerView,
                        userTeamPosition
                    )
                    binding.tablesRecycler.addItemDecoration(itemDecoration)
                }
            }

    }


    /**
     * Stops the spinner, then shows either an external table link button or the plain empty
     * container.
     */
    private fun showEmpty() {
        binding.swipeRefresh.isRefreshing = false

        val alternativeTableDataUrl =
            mContext?.resources?.getString(R.string.alternative_table_data_url)
        // When the alternative URL resource is non-empty, the saved team matching teamId sets the
        // button title, for example "City" gives "SEE CITY LEAGUE TABLE". With no match, the
        // layout's default title stays.
        if (alternativeTableDataUrl != null && alternativeTableDataUrl.isNotEmpty()) {
            for (team in StorageUtil.getInstance(requireContext()).savedTeamsListDataV2) {
                if (team.id == teamId) {
                    binding.alternativeTableBtnTitle.text =
                            "SEE " + team.attributes.teamName.uppercase(Locale.getDefault()) + " LEAGUE TABLE"
                }
            }
            binding.alternativeTableBtn.visibility = View.VISIBLE
            binding.alternativeTableBtn.setOnClickListener { v ->
                ChromeTabLauncher.getInstance(requireActivity()).launchChromeTab(
                    Uri.parse(alternativeTableDataUrl)
                )
            }
            // The header and list are hidden so that only the alternative button remains visible.
            binding.headerLayout.visibility = View.GONE
            binding.swipeRefresh.visibility = View.GONE
        } else {
            binding.tableEmptyContainer.visibility = View.VISIBLE
        }
    }

    override fun onRefresh() {
        // Without network, the host is cast to MainActivity, which throws if the fragment sits in
        // any other activity.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            (mContext as MainActivity).showNoInternetFragment()
        } else {
            getTablesData(teamId)
        }
    }

    /**
     * Only the team ID is passed to the full screen activity, as a serializable extra.
     */
    override fun GoFullScreen() {
        val intent = Intent(activity, FullScreenTableActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("TEAM_ID", teamId)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Intentionally empty here, so the close branch in initHeader does nothing in this fragment.
     */
    override fun CloseFullScreen() {}

    override fun onResume() {
        super.onResume()

        // Nothing is sent on a resume that happens before the first response arrives.
        if (tableData != null) {
            val eventParams: MutableMap<String, String> =
                HashMap()
            eventParams["Competition_ID"] = (tableData!!.competitionID.toString())
            eventParams["Competition_Name"] = (tableData!!.competitionName)
            AnalyticsManager.getInstance(mContext)
                .sendEvent("Table_Team_Tab_Selected", eventParams)
        }
    }

    private fun initHeader() {
        // The icon reflects the adapter's full screen flag: a close icon when true, the expand
        // icon otherwise.
        if (mAdapter!!.isFullScreen) {
            binding.tableFullscreenButton.setImageResource(R.drawable.ic_close_36px)
        } else {
            binding.tableFullscreenButton.setImageResource(R.drawable.ic_fullscreen_36px)
        }

        if (tableData!!.competitionIcons != null) {
            binding.tableHeaderLogo.visibility = View.VISIBLE

            if (mContext != null) {
                // The logo URL is the image handler base URL concatenated with the competition's
                // pillFullColour path.
                Glide.with(mContext!!)
                    .load(GcApiUrls.IMAGE_HANDLER_URL + tableData!!.competitionIcons.pillFullColour)
                    .fitCenter()
                    .into(binding.tableHeaderLogo)
            }
        } else {
            binding.tableHeaderLogo.visibility = View.GONE
        }

        // Toggles between the form and points columns and tells the adapter which one to render.
        binding.tableHeaderSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.tableFormContainer.visibility = View.VISIBLE
                binding.tablePointsContainer.visibility = View.GONE
                mAdapter!!.setShowingForm(true)
            } else {
                binding.tableFormContainer.visibility = View.GONE
                binding.tablePointsContainer.visibility = View.VISIBLE
                mAdapter!!.setShowingForm(false)
            }
            // Every row is rebound, since each row's visible columns depend on the form flag.
            mAdapter!!.notifyDataSetChanged()
        }
        // Assigned after the listener is set, so a state change here also applies the container
        // visibility. If the state is unchanged, the listener does not fire and the layout
        // defaults remain.
        binding.tableHeaderSwitch.isChecked = mAdapter!!.getShowingForm()

        // Routes to CloseFullScreen or GoFullScreen according to the adapter's flag.
        binding.tableFullscreenButton.setOnClickListener { v ->
            if (mAdapter!!.isFullScreen) {
                CloseFullScreen()
            } else {
                GoFullScreen()
            }
        }
    }

    companion object {
        /**
         * Tag for logging the request URL, raw responses and errors.
         */
        private const val TAG = "TablesFragment"
    }
}
