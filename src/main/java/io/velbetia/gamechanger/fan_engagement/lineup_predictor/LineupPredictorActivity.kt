/*
 * Lets the user build a lineup prediction for the fixture passed in the intent and then save or
 * share it. onCreate reads the fixture, restores any saved prediction for that match or falls back
 * to F442, and requests the user's squad. Once the squad arrives, the pitch is drawn as recycler
 * rows of (place key, player or null) pairs. Tapping an empty cell opens a player picker filtered
 * against lineupMap, and tapping a filled cell clears it. Every change to the map or the formation
 * redraws the pitch and calls toggleButtonStates, which decides whether submit and share are
 * enabled. Submitting stores the prediction locally, then asks whether to share it.
 */
package io.velbetia.gamechanger.fan_engagement.lineup_predictor

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.constants.FormationEnum
import io.velbetia.gamechanger.databinding.ActivityNewLineupPredictorBinding
import io.velbetia.gamechanger.fan_engagement.PredictorActivity
import io.velbetia.gamechanger.fan_engagement.ShareDialogActivity
import io.velbetia.gamechanger.models.BodyWrapper
import io.velbetia.gamechanger.models.Player
import io.velbetia.gamechanger.models.Squad
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.retrofit.RetrofitApiManager
import io.velbetia.gamechanger.utils.StorageUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LineupPredictorActivity: PredictorActivity(), LineupPredictorFormationAdapter.OnClick,
    LineupPredictorFormationPickerDialog.DialogListener, LineupPredictorPlayerPickerDialog.DialogListener {

    private lateinit var binding: ActivityNewLineupPredictorBinding
    /**
     * Only selectFormation assigns this, and onCreate calls it only when the intent carried a
     * fixture; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedFormation: FormationEnum
    private var fixture: Fixture? = null
    /**
     * Keys are place strings from the selected formation's formationPlaces; values are the players
     * placed there.
     */
    private val lineupMap = mutableMapOf<String, Player>()
    /**
     * The four squad lists are filled only by a successful getSquadData response and are cleared
     * first, so a retry never duplicates players.
     */
    private val goalkeepers = mutableListOf<Player>()
    private val defenders = mutableListOf<Player>()
    private val midfielders = mutableListOf<Player>()
    private val forwards = mutableListOf<Player>()
    /**
     * Non-null only while checkLineupComplete passes; toggleButtonStates rebuilds it, and the
     * share and submit handlers do nothing while it is null.
     */
    private var completeLineupPrediction: LineupPrediction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewLineupPredictorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The class-typed overload of getSerializableExtra exists only from API 33; the older path
        // uses as?, so an extra of the wrong type yields null instead of throwing.
        fixture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("FIXTURE", Fixture::class.java)
        } else {
            intent.getSerializableExtra("FIXTURE") as? Fixture
        }

        if (fixture != null) {
            // Only the exact string "Home" selects the home team; any other value, null included,
            // selects the away team.
            val userTeamID: String? = if (fixture?.homeOrAway == "Home") {
                fixture?.homeTeamID
            } else {
                fixture?.awayTeamID
            }

            // A saved prediction replaces both the formation and the map contents, so the user
            // continues from where they left off.
            val prediction = StorageUtil.getInstance(this).getLineupPrediction(fixture?.matchID)
            if (prediction != null) {
                selectFormation(prediction.formation)
                lineupMap.clear()
                lineupMap.putAll(prediction.lineupPrediction)
            } else {
                selectFormation(FormationEnum.F442)
            }

            // Runs before the squad loads, so a restored complete prediction can be submitted or
            // shared at once.
            toggleButtonStates()

            getSquadData(userTeamID!!)
        }


        findViewById<AppCompatImageButton>(R.id.toolbar_back).setOnClickListener {
            onBackPressed()
        }

        binding.change.setOnClickListener {
            openFormationPicker()
        }
    }

    /**
     * Updates only the state and its label; callers must redraw the pitch themselves.
     */
    private fun selectFormation(formationEnum: FormationEnum) {
        selectedFormation = formationEnum
        binding.currentFormation.text = selectedFormation.displayName
    }

    private fun openFormationPicker() {
        LineupPredictorFormationPickerDialog(this).apply {
            setScreenHeightPercent(90)
        }.show(supportFragmentManager, TAG)
    }

    private fun openPlayerPicker(playerItem: Pair<String, Player?>) {
        LineupPredictorPlayerPickerDialog(this, playerItem.first, getPlayerList(playerItem.first)).apply {
            setScreenHeightPercent(90)
        }.show(supportFragmentManager, TAG)
    }

    /**
     * Place "1" is offered goalkeepers only; every other place is offered all defenders,
     * midfielders and forwards together.
     */
    private fun getPlayerList(position: String): MutableList<Player> {
        val newList = mutableListOf<Player>()

        if (position == "1") {
            newList.addAll(goalkeepers)
        } else {
            newList.addAll(defenders)
            newList.addAll(midfielders)
            newList.addAll(forwards)
        }

        // Drop players that are already placed in the lineup
        val iterator = newList.listIterator()

        // Players are matched by playerID. With 8 defenders, 7 midfielders, 5 forwards and 3 of
        // them already placed, 17 players remain.
        while (iterator.hasNext()) {
            val filterPlayer = iterator.next()
            for (player in lineupMap.values) {
                if (filterPlayer.playerID == player.playerID) {
                    iterator.remove() // Use iterator to remove the item
                }
            }
        }

        return newList
    }

    /**
     * A null formation does nothing; otherwise a new adapter is built, so the whole pitch is
     * redrawn on every call.
     */
    private fun setLineupFormation(lineupFormation: FormationEnum?) {
        Log.d(TAG, "setLineupFormation: ")
        lineupFormation?.let {
            val formation = it.formationPlaces

            binding.recycler.layoutManager = LinearLayoutManager(this)
            binding.recycler.isNestedScrollingEnabled = false

            // Integer division of the pitch height by the row count. For example, 1000 px over 4
            // rows gives 250 px each, and any remainder is dropped.
            val rowHeight = resources.getDimensionPixelSize(R.dimen.line_predictor_pitch_height) / lineupFormation.formationPlaces.size

            val adapter = LineupPredictorFormationAdapter(this, this, rowHeight, false)
            // Create pitch grid based on formation
            for (row in formation.indices) {
                val rowData = arrayListOf<Pair<String, Player?>>() // each row in pitch
                for (col in formation[row].indices) {
                    Log.d(TAG, "Place col:$col")
                    val formationPlace = formation[row][col]

                    // The player is looked up only when the place is non-null; places with no
                    // entry in lineupMap give null, which the adapter shows as an empty cell.
                    val player = formationPlace?.let { place ->
                        findPlayerInMap(place, lineupMap)
                    }

                    rowData.add(Pair(formationPlace!!, player))
                }
                adapter.addRow(rowData)
            }
            binding.recycler.adapter = adapter
        }
    }

    /**
     * Returns the player stored under the place key, or null when that key has never been filled.
     */
    private fun findPlayerInMap(formationPlace: String, teamMap: MutableMap<String, Player>): Player? {
        return if (teamMap.containsKey(formationPlace)) {
            teamMap[formationPlace]
        } else {
            // Key wasn't found in the map
            null
        }
    }

    /**
     * An empty cell opens the picker; a filled cell is cleared at once, with no confirmation.
     */
    override fun onPlayerClicked(playerPair: Pair<String, Player?>) {
        if (playerPair.second == null) {
            openPlayerPicker(playerPair)
        } else {
            lineupMap.remove(playerPair.first)
            setLineupFormation(selectedFormation)

            // Invoke after current layout cycle completes
            Handler(Looper.getMainLooper()).postDelayed({
                toggleButtonStates()
            }, 10)
        }
    }

    /**
     * lineupMap is kept across a formation change; keys that also exist in the new formation keep
     * their players.
     */
    override fun onFormationSelected(formation: FormationEnum) {
        selectFormation(formation)
        setLineupFormation(selectedFormation)
        toggleButtonStates()
    }

    /**
     * A pair with a null player leaves the map unchanged, but the pitch is still redrawn.
     */
    override fun onPlayerSelected(playerPair: Pair<String, Player?>) {
        Log.d(TAG, "onPlayerSelected: $playerPair ${playerPair.second?.playerName}")
        playerPair.second?.let {
            lineupMap[playerPair.first] = it
        }

        setLineupFormation(selectedFormation)

        // Invoke after current layout cycle completes
        Handler(Looper.getMainLooper()).postDelayed({
            toggleButtonStates()
        }, 10)
    }

    /**
     * An empty map counts as incomplete, so a new prediction can never be submitted before any
     * player is placed. Places equal to "-" are ignored when looking for empty places.
     */
    private fun checkLineupComplete(lineup: Map<String, Player?>): Boolean {
        if (lineup.isNotEmpty()) {
            for (row in selectedFormation.formationPlaces) {
                for (place in row) {
                    // Every place of the selected formation must hold a player.
                    if (place != null && place != "-" && lineup[place] == null) {
                        return false
                    }
                }
            }
        } else {
            return false
        }
        return true
    }

    /**
     * The click listeners are set again on each complete check and replace the earlier ones. On
     * the incomplete path the old listeners stay attached, but the buttons are disabled and the
     * prediction is null.
     */
    private fun toggleButtonStates() {
        val isLineupComplete = checkLineupComplete(lineupMap)
        if (isLineupComplete) {
            // The prediction holds this same lineupMap instance, so it reflects later edits until
            // the next call replaces or clears it.
            completeLineupPrediction = LineupPrediction(fixture?.matchID, selectedFormation, lineupMap)
            binding.submitButton.isEnabled = true
            binding.submitButton.setOnClickListener{
                submitLineupPrediction()
            }

            binding.buttonShare.isEnabled = true
            binding.buttonShare.setOnClickListener{
                shareLineupPrediction()
            }
        } else {
            completeLineupPrediction = null

            binding.submitButton.isEnabled = false

            binding.buttonShare.isEnabled = false
        }
    }

    /**
     * Hands the fixture and the prediction to ShareDialogActivity as Serializable extras under the
     * keys "FIXTURE" and "LINEUP_PREDICTION".
     */
    private fun shareLineupPrediction() {
        completeLineupPrediction?.let {
            val shareIntent = Intent(this, ShareDialogActivity::class.java)

            val extras = Bundle()
            extras.putSerializable("FIXTURE", fixture)
            extras.putSerializable("LINEUP_PREDICTION", completeLineupPrediction)
            shareIntent.putExtras(extras)

            startActivity(shareIntent)
        }
    }

    /**
     * The prediction is saved only through StorageUtil; no network call is made here.
     */
    private fun submitLineupPrediction() {

        completeLineupPrediction?.let {

            performHaptic(PERFORM_SAVE_MS)

            StorageUtil.getInstance(this).saveLineupPredictions(it)

            // Show the dialog
            showDialog()

        }
    }

    /**
     * "Share Now" opens sharing and leaves this screen open; "Later" finishes the activity.
     */
    private fun showDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Lineup Prediction")
        builder.setMessage("Would you like to share your prediction?")

        // Set positive button listener
        builder.setPositiveButton("Share Now") { _: DialogInterface, _: Int ->
            // Share the prediction
            shareLineupPrediction()
        }

        // Set negative button listener
        builder.setNegativeButton("Later") { _: DialogInterface, _: Int ->
            // User clicked "Later" button, finish the activity
            finish()
        }

        // Create and show the alert dialog
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * The progress indicator stays visible until a response with a squad arrives or an error
     * dialog hides it.
     */
    private fun getSquadData(teamID: String) {

        binding.lineupPredictorProgress.isVisible = true

        RetrofitApiManager.getGamechangerApi().getSquadByTeamId(
            GcApiUrls.SQUAD_BY_POS_URL,
            teamID
        ).enqueue(object : Callback<BodyWrapper<Squad>> {
            override fun onResponse(
                call: Call<BodyWrapper<Squad>>,
                response: Response<BodyWrapper<Squad>>
            ) {
                Log.d(TAG, "$response")
                // For a non-2xx response, Retrofit's body() is null, so HTTP errors and empty
                // bodies both take the error path.
                val squad = response.body()?.body
                if (squad != null) {
                    goalkeepers.clear()
                    goalkeepers.addAll(squad.goalkeepers)

                    defenders.clear()
                    defenders.addAll(squad.defenders)

                    midfielders.clear()
                    midfielders.addAll(squad.midfielders)

                    forwards.clear()
                    forwards.addAll(squad.forwards)

                    binding.lineupPredictorProgress.isVisible = false

                    // The pitch is drawn only after the squad arrives, so restored players show up
                    // once the network call succeeds. A null body or a failure offers a retry.
                    setLineupFormation(selectedFormation)
                } else {
                    showSquadLoadError(teamID)
                }
            }

            // Failures hide the progress indicator and offer a retry.
            override fun onFailure(call: Call<BodyWrapper<Squad>>, t: Throwable) {
                showSquadLoadError(teamID)
            }
        })

    }

    /**
     * Skipped once the activity is finishing or destroyed, since an AlertDialog cannot be shown on
     * a window that is going away. Cancel only dismisses the dialog and leaves the pitch undrawn.
     */
    private fun showSquadLoadError(teamID: String) {
        if (isFinishing || isDestroyed) return
        binding.lineupPredictorProgress.isVisible = false
        AlertDialog.Builder(this)
            .setTitle("Lineup Prediction")
            .setMessage("The squad could not be loaded.")
            .setPositiveButton("Retry") { _: DialogInterface, _: Int -> getSquadData(teamID) }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Wraps the base context so that ViewPump's inflation interceptors apply to every view this
     * activity inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    companion object {
        /**
         * Used as the log tag and as the fragment tag for both picker dialogs.
         */
        private const val TAG = "LineupPredictorActivity"
    }
}
