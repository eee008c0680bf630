/*
 * Shows one team's squad as four grids of players (goalkeepers, defenders, midfielders and
 * forwards) and lets the user pick favourites among them. On creation the page reads its team from
 * its arguments. Once its view exists it loads the stored favourites, requests the squad for the
 * team id, and swaps the loader for the grids after all four position arrays are parsed. Players
 * already among the stored favourites are marked selected before their grid adapter is built.
 * Selection callbacks from the adapters update a counter shared through EFC_OBFavPlayersFragment
 * and are relayed to the parent fragment, which must implement the adapter's ClickListener.
 */
package io.velbetia.gamechanger.versions.efc.fragments

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.databinding.FragmentEfcFavPlayerFragmentBinding
import io.velbetia.gamechanger.helpers.OkHttpAdapter
import io.velbetia.gamechanger.models.Player
import io.velbetia.gamechanger.models.retrofitresponses.Team
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy
import io.velbetia.gamechanger.retrofit.JsonObjectRequest
import io.velbetia.gamechanger.retrofit.Request
import io.velbetia.gamechanger.utils.StorageUtil
import io.velbetia.gamechanger.versions.efc.adapters.EFC_OBFavPlayerAdapter
import io.velbetia.gamechanger.versions.efc.fragments.onboarding.EFC_OBFavPlayersFragment

import org.json.JSONException

/**
 * Log tag for the request URL, the raw response and request errors.
 */
private const val TAG = "EFC_FavPlayerFragment"

/**
 * Each of the four grid adapters gets this fragment as its ClickListener, so every tap reaches
 * these overrides before being relayed to the host.
 */
class EFC_FavPlayerFragment : Fragment(), EFC_OBFavPlayerAdapter.ClickListener {
    // The pager's host fragment, whose child this page is; the system recreates the page with no
    // constructor arguments, and it finds its host again this way.
    val mCallback: EFC_OBFavPlayerAdapter.ClickListener
        get() = requireParentFragment() as EFC_OBFavPlayerAdapter.ClickListener
    private lateinit var team: Team
    /**
     * Stored favourites read in onViewCreated; null means none are stored, and then no player is
     * pre-marked.
     */
    private var favouritePlayers: List<Player>? = null
    /**
     * Captured in onCreate, when the fragment is already attached; used for the font asset and the
     * grid layout managers.
     */
    var mContext: Context? = null

    lateinit var binding: FragmentEfcFavPlayerFragmentBinding

    private var isOnBoarding: Boolean = false

    /**
     * Every position grid lays players out three per row, e.g. 8 defenders fill 3 rows of 3, 3 and
     * 2.
     */
    private val colCount = 3

    /**
     * Parsed squad per position, filled by the squad response; the same list object is then passed
     * to that position's adapter.
     */
    private var goalkeepers: List<Player>? = null
    private var defenders: List<Player>? = null
    private var midfielders: List<Player>? = null
    private var forwards: List<Player>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context
        // requireArguments throws if the fragment was created without arguments, and the cast
        // fails if "TEAM" does not hold a Team.
        team = requireArguments().getSerializable("TEAM") as Team
        isOnBoarding = requireArguments().getBoolean("IS_BOARDING",false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment system adds binding.root to the container
        // itself.
        binding = FragmentEfcFavPlayerFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // make sure loader is visible
        binding.obFavPlayerContainer.visibility = View.GONE
        binding.obFavPlayerProgress.visibility = View.VISIBLE
        // get the assigned favourite players (for users who may already be on a team/league)
        favouritePlayers = StorageUtil.getInstance(requireContext()).getFavouritePlayers()?.toMutableList()
        // Runs asynchronously; the loader stays up until the response handler has displayed all
        // four positions.
        getSquadData(team.id)
        // define our typeface
        val primaryFont = Typeface.createFromAsset(mContext?.assets, mContext?.getString(R.string.primary_font))
        binding.obFavPlayerDefendersTitle.typeface = primaryFont
        binding.obFavPlayerForwardsTitle.typeface = primaryFont
        binding.obFavPlayerMidfieldersTitle.typeface = primaryFont
        binding.obFavPlayerGoalkeepersTitle.typeface = primaryFont

    }

    private fun getSquadData(teamID: String?) {
        // build our url from the squad-by-position endpoint
        val builder = Uri.Builder()
        // encodedPath takes the endpoint constant as is, and appendQueryParameter encodes the id,
        // so teamID "42" gives the endpoint followed by ?teamID=42.
        builder.encodedPath(GcApiUrls.SQUAD_BY_POS_URL)
        builder.appendQueryParameter("teamID",teamID)

        val url = builder.build().toString()
        Log.d(TAG, url)
        // make our json request
        val squadRequest = JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            { response ->
                Log.d(TAG, response.toString())
                // Each position array is parsed and displayed before the next is read, so if a
                // later key is missing the caught JSONException leaves the earlier grids filled
                // while the loader stays visible and the container stays hidden.
                val gson = Gson()
                try {
                    // read the squad grouped by position
                    val body = response.getJSONObject("body")
                    // load the goalkeepers
                    goalkeepers = gson.fromJson<List<Player>>(
                        body.getJSONArray(GOALKEEPERS).toString(), object :
                            TypeToken<List<Player>>() {})
                    displayGoalkeepers(goalkeepers)
                    // load the defenders
                    defenders = gson.fromJson<List<Player>>(
                        body.getJSONArray(DEFENDERS).toString(), object :
                            TypeToken<List<Player>>() {})
                    displayDefenders(defenders)
                    // load the midfielders
                    midfielders = gson.fromJson<List<Player>>(
                        body.getJSONArray(MIDFIELDERS).toString(), object :
                            TypeToken<List<Player>>() {})
                    displayMidfielders(midfielders)
                    // load the forwards
                    forwards = gson.fromJson<List<Player>>(
                        body.getJSONArray(FORWARDS).toString(), object :
                            TypeToken<List<Player>>() {})
                    displayForwards(forwards)

                    // toggle our loader and content
                    binding.obFavPlayerContainer.visibility = View.VISIBLE
                    binding.obFavPlayerProgress.visibility = View.GONE

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },{
                // stop the loader
                Log.e(TAG, it.toString())
                // Only the loader is hidden on failure; the container is still GONE from
                // onViewCreated, so no grid is shown.
                binding.obFavPlayerProgress.visibility = View.GONE
            })
        squadRequest.retryPolicy = DefaultRetryPolicy(
            20000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // add our request to queue
        OkHttpAdapter.enqueueRequest(squadRequest)
    }

    /**
     * Goalkeepers pass 1 as the adapter's max, while the other positions pass 5. The adapter
     * stores max but never reads it.
     */
    private fun displayGoalkeepers(goalkeepers: List<Player>?){
        // Marking is a nested scan that compares each player's playerID with every stored
        // favourite, e.g. favourites 7 and 9 against goalkeepers 3 and 7 mark only player 7. Flags
        // are only ever set to true here, never cleared.
        goalkeepers?.let {
            // mark players already chosen as favourites as selected
            if (favouritePlayers != null){
                for (player in it){
                    for (assignedPlayer in favouritePlayers!!){
                        if (player.playerID == assignedPlayer.playerID){
                            player.isSelectedForPredication = true
                        }
                    }
                }
            }
            // display the goalkeepers list
            binding.obFavPlayerGoalkeepersRecycler.layoutManager = GridLayoutManager(mContext,colCount)
            // The position string is both the JSON key the list came from and the category given
            // to the adapter; this fragment is passed as the first argument and again as the
            // listener.
            val adapter = EFC_OBFavPlayerAdapter(this,mContext,it,GOALKEEPERS,1,this)
            binding.obFavPlayerGoalkeepersRecycler.adapter = adapter
        }
    }

    private fun displayDefenders(defenders: List<Player>?){
        defenders?.let {
            // mark players already chosen as favourites as selected
            if (favouritePlayers != null){
                for (player in it){
                    for (assignedPlayer in favouritePlayers!!){
                        if (player.playerID == assignedPlayer.playerID){
                            player.isSelectedForPredication = true
                        }
                    }
                }
            }
            // display the defender list
            binding.obFavPlayerDefendersRecycler.layoutManager = GridLayoutManager(mContext,colCount)
            val adapter = EFC_OBFavPlayerAdapter(this,mContext,it,DEFENDERS,5,this)
            binding.obFavPlayerDefendersRecycler.adapter = adapter
        }
    }

    private fun displayMidfielders(midfielders: List<Player>?){
        midfielders?.let {
            // mark players already chosen as favourites as selected
            if (favouritePlayers != null) {
                for (player in it){
                    for (assignedPlayer in favouritePlayers!!){
                        if (player.playerID == assignedPlayer.playerID){
                            player.isSelectedForPredication = true
                        }
                    }
                }
            }
            // display the midfielders list
            binding.obFavPlayerMidfieldersRecycler.layoutManager = GridLayoutManager(mContext,colCount)
            val adapter = EFC_OBFavPlayerAdapter(this,mContext,it,MIDFIELDERS,5,this)
            binding.obFavPlayerMidfieldersRecycler.adapter = adapter
        }
    }

    private fun displayForwards(forwards: List<Player>?){
        forwards?.let {
            // mark players already chosen as favourites as selected
            if (favouritePlayers != null) {
                for (player in it){
                    for (assignedPlayer in favouritePlayers!!){
                        if (player.playerID == assignedPlayer.playerID){
                            player.isSelectedForPredication = true
                        }
                    }
                }
            }
            // display the forwards list
            binding.obFavPlayerForwardsRecycler.layoutManager = GridLayoutManager(mContext,colCount)
            val adapter = EFC_OBFavPlayerAdapter(this,mContext,it,FORWARDS,5, this)
            binding.obFavPlayerForwardsRecycler.adapter = adapter
        }
    }

    /**
     * Branches on the player's flag as it stands when the adapter calls back. True counts the
     * player into the shared total and forwards the add to the host; false counts it out and
     * forwards the removal. A null player throws at the !!. Two picks here and one on another page
     * leave totalSelected at 3, because the counter lives on EFC_OBFavPlayersFragment and not on
     * this page.
     */
    override fun playerSelected(player: Player?) {
        if (player!!.isSelectedForPredication) {
            EFC_OBFavPlayersFragment.totalSelected++
            mCallback.addPlayerToList(player)
        } else {
            EFC_OBFavPlayersFragment.totalSelected--
            mCallback.removePlayerFromList(player)
        }
    }

    /**
     * Passed through unchanged to the host, as are displaySelectedPlayers and playersConfirmed.
     */
    override fun showWarningMessage() {
        mCallback.showWarningMessage()
    }

    override fun displaySelectedPlayers() {
        mCallback.displaySelectedPlayers()
    }

    /**
     * Unlike playerSelected, this override and addPlayerToList forward straight to the host
     * without changing the shared counter.
     */
    override fun removePlayerFromList(player: Player?) {
        mCallback.removePlayerFromList(player)
    }

    override fun addPlayerToList(player: Player?) {
        mCallback.addPlayerToList(player)
    }

    /**
     * No backing field; each read returns the current shared counter, so every page reports the
     * same total.
     */
    val totalSelected : Int
        get() = EFC_OBFavPlayersFragment.totalSelected

    override fun playersConfirmed() {
        mCallback.playersConfirmed()
    }

    /**
     * Instance properties initialised at construction, before any response callback reads them;
     * their values must match the array keys inside the response's body object.
     */
    val GOALKEEPERS = "goalkeepers"
    val DEFENDERS = "defenders"
    val MIDFIELDERS = "midfielders"
    val FORWARDS = "forwards"
}
