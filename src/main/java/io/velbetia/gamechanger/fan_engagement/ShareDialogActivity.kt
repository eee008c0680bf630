/*
 * Shows a share card for a match that holds the predicted score, the predicted lineup on a pitch,
 * the crests, the competition badge, the date and the venue, and lets the user send it as a PNG to
 * another app. onCreate reads a fixture, a lineup prediction and a score prediction from Intent
 * extras into fields, and each of these may be null. It then fills the views, hiding the score or
 * the lineup section when its prediction is missing. The share button runs capture, then save,
 * then send: the share container is drawn into a bitmap, written to MediaStore, and the content
 * URI is handed to a chooser.
 */
package io.velbetia.gamechanger.fan_engagement

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.apis.GcApiUrlsJvm
import io.velbetia.gamechanger.databinding.ActivityShareDialogBinding
import io.velbetia.gamechanger.fan_engagement.lineup_predictor.LineupPrediction
import io.velbetia.gamechanger.fan_engagement.lineup_predictor.LineupPredictorFormationAdapter
import io.velbetia.gamechanger.models.Player
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.match_centre.ScorePrediction
import io.velbetia.gamechanger.utils.DateUtil
import io.velbetia.gamechanger.utils.ImageUtil
import java.io.FileNotFoundException

/**
 * Covers the untyped getSerializableExtra(String) calls used below API 33.
 */
@Suppress("DEPRECATION")

class ShareDialogActivity : Activity() {
    /**
     * Each of these three fields is set once in onCreate from an extra and stays null when the
     * extra is absent or holds another type.
     */
    private var fixture: Fixture? = null
    private var lineupPrediction: LineupPrediction? = null
    private var scorePrediction: ScorePrediction? = null

    companion object {
        const val PERMISSIONS_MULTIPLE_REQUEST = 123

        private const val TAG = "ShareDialogActivity"
    }

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityShareDialogBinding

    /**
     * Wraps the base context so that view inflation for this activity passes through ViewPump's
     * interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // Retrieve the values from the Intent
        fixture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // API 33 and later use the typed overload, while older versions cast with as?, so an
            // extra of the wrong type gives null instead of throwing.
            intent.getSerializableExtra("FIXTURE", Fixture::class.java)
        else
            intent.getSerializableExtra("FIXTURE") as? Fixture
        lineupPrediction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("LINEUP_PREDICTION", LineupPrediction::class.java)
        else
            intent.getSerializableExtra("LINEUP_PREDICTION") as? LineupPrediction
        scorePrediction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("SCORE_PREDICTION", ScorePrediction::class.java)
        else
            intent.getSerializableExtra("SCORE_PREDICTION") as? ScorePrediction

        // Both scores start hidden, so they stay gone unless a score prediction arrives.
        binding.lineupDialogHomeScore.visibility = View.GONE
        binding.lineupDialogAwayScore.visibility = View.GONE

        if (scorePrediction != null) {
            // Sets the home score
            binding.lineupDialogHomeScore.text = scorePrediction?.homePrediction.toString()
            // Sets the away score
            binding.lineupDialogAwayScore.text = scorePrediction?.awayPrediction.toString()

            // Shows score text views
            binding.lineupDialogHomeScore.visibility = View.VISIBLE
            binding.lineupDialogAwayScore.visibility = View.VISIBLE

            // Sets colors of score to be primary
            if (fixture?.homeOrAway == "Home") {
                // Only the exact value "Home" highlights the home score; any other value,
                // including a null fixture, highlights the away score.
                binding.lineupDialogHomeScore.setTextColor(ContextCompat.getColor(applicationContext,
                    R.color.colorPrimary));
            } else {
                binding.lineupDialogAwayScore.setTextColor(ContextCompat.getColor(applicationContext,
                    R.color.colorPrimary));
            }
        }

        if (lineupPrediction != null) {
            binding.lineupDialogLineupContainer.visibility = View.VISIBLE

            // Fills the pitch rows; this is reached only with a non-null prediction.
            setLineupFormation(lineupPrediction)
        } else{
            // Sets lineup container to gone
            binding.lineupDialogLineupContainer.visibility = View.GONE
        }

        // The competition badge loads only when the fixture, its icons and pillFullColour are all
        // non-null, and the image URL is IMAGE_HANDLER_URL followed directly by that value.
        fixture?.let { competitionData ->
            competitionData.competitionIcons?.let { icons ->
                icons.pillFullColour?.let { pillFullColour ->
                    Glide.with(applicationContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + pillFullColour)
                        .fitCenter()
                        .into(binding.lineupDialogCompetition)
                }
            }
        }


        // The same resource flag is passed to both crest lookups, so home and away use the same
        // crest variant.
        val useAltCrest = applicationContext.resources.getBoolean(R.bool.match_list_use_alt_crest)

        // Index 0 feeds the home crest view and index 1 below feeds the away crest view.
        Glide.with(applicationContext)
            .load(
                ImageUtil.getTeamCrestUri(
                    applicationContext,
                    fixture,
                    0,
                    useAltCrest
                )
            )
            .into(binding.lineupDialogHomeCrest)
        Glide.with(applicationContext)
            .load(
                ImageUtil.getTeamCrestUri(
                    applicationContext,
                    fixture,
                    1,
                    useAltCrest
                )
            )
            .into(binding.lineupDialogAwayCrest)

        // Set the date to the date field
        binding.lineupDialogDate.text =
            fixture?.kickOffTime_Custom ?: DateUtil.formatShareDate(
                applicationContext,
                fixture?.kickOffUTC,
                fixture?.kickOffTZ
            )

        // Set the venue to the view
        fixture?.venue?.let { venue ->
            binding.lineupDialogLocation.text = venue
        }

        // Set OnClickListener for the close button
        binding.lineupDialogClose.setOnClickListener {
            // Set the result to indicate the cancellation
            setResult(RESULT_CANCELED, Intent())

            // Finish the activity
            finish()
        }

        // The capture happens at click time, so the image reflects whatever the share container
        // shows then.
        binding.buttonShare.setOnClickListener{
            shareLineup()
        }
    }



    /**
     * Turns each formation row into a list of role and player pairs and adds the rows to the
     * adapter in formationPlaces order, from the first row to the last.
     */
    private fun setLineupFormation(lineupPrediction: LineupPrediction?){

        lineupPrediction?.let {
            // Row height is the pitch height divided by the row count; 800 px and four rows give
            // 200 px per row, so the formation needs at least one row.
            val formationPlaces = it.formation.formationPlaces

            // Setup View
            binding.lineupRecycler.layoutManager = LinearLayoutManager(this)
            // Turns off the list's own nested scrolling, so the pitch rows do not scroll
            // independently inside the card.
            binding.lineupRecycler.isNestedScrollingEnabled = false

            // Height of each row in recycler (i.e lines in pitch)
            val rowHeight = resources.getDimensionPixelSize(R.dimen.line_predictor_pitch_height) / it.formation.formationPlaces.size

            // Adapter that draws the rows of the formation
            var myLineupFormationRecyclerAdapter =
                LineupPredictorFormationAdapter(this, null, rowHeight, true)
            // Loops through formation and fills the pitch
            for (row in 0..formationPlaces.size-1) {
                // A null player in a pair marks a role with no predicted player.
                var rowData = ArrayList<Pair<String,Player?>> ()

                for(col in 0..formationPlaces[row].size-1){
                    // Gets the role at the selected place (i.e GK)
                    val roleAtPlace = formationPlaces[row][col]!!

                    // Finds player in a copy of the map of players
                    val playerInSlot = findPlayerInMap(roleAtPlace, lineupPrediction.lineupPrediction.toMutableMap())
                    rowData?.add(
                        Pair(
                            first = roleAtPlace,
                            second = playerInSlot
                        )
                    )
                }
                // Rows must all be added before the adapter is attached just below.
                myLineupFormationRecyclerAdapter.addRow(rowData)
            }
            binding.lineupRecycler.adapter  = myLineupFormationRecyclerAdapter
        }
    }

    /**
     * Returns the player mapped to the role. For an unknown role it stores null under that key in
     * the given map and returns null; the caller passes a fresh copy, so the prediction's own map
     * is left unchanged.
     */
    private fun findPlayerInMap(formationPlace: String, teamMap : MutableMap<String,Player?>) : Player? {
        if (teamMap.containsKey(formationPlace)) {
            return  teamMap[formationPlace]
        } else {
            teamMap[formationPlace] = null
            return teamMap[formationPlace]
        }
    }

    private fun shareLineup(){
        val shareImageContainer = binding.shareImageContainer
        // The bitmap is only as large as the container's last measured size.
        var bitmap: Bitmap = captureScreenShot(shareImageContainer!!)
        val resolver = this.applicationContext.applicationContext.contentResolver

        val imageFileName = getFileName()

        // May be null if MediaStore refuses the insert or the stream cannot be opened.
        var imageUri = saveImageToMediaStore(resolver, imageFileName, bitmap)
        shareImage(imageUri)
    }

    /**
     * Builds a name such as "Lineup-Prediction-A-vs-B-<kickOff>.png"; a missing team name or
     * kickoff is written as the text null.
     */
    private fun getFileName() : String{
        // Get the home team and away team names
        val homeTeamName = fixture?.teamData?.get(0)?.teamName
        val awayTeamName = fixture?.teamData?.get(1)?.teamName

        // Get the date
        val date = fixture?.kickOff
        return "Lineup-Prediction-"+homeTeamName + "-vs-" + awayTeamName +"-" + date + ".png"
    }

    /**
     * Needs a view that has already been measured, because a zero width or height makes
     * createBitmap throw. At ARGB_8888, a 1080 by 1500 view takes 1080 × 1500 × 4 = 6,480,000
     * bytes.
     */
    fun captureScreenShot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth, view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Lays the view out again at its current bounds before drawing it onto the bitmap's
        // canvas.
        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Inserts a MediaStore row, writes the PNG into it and returns its content URI, or returns
     * null when the insert or the stream open fails.
     */
    fun saveImageToMediaStore(
        resolver: ContentResolver,
        displayName: String,
        bitmap: Bitmap): Uri?{

        // From Android Q the collection is taken from the primary external volume explicitly.
        val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        else
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val imageContentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                // IS_PENDING = 1 keeps the item hidden from other apps while the bytes are being
                // written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val imageMediaStoreUri = resolver.insert(imageCollection, imageContentValues)

        if (imageMediaStoreUri != null) {
            val outputStream =
                try {
                    resolver.openOutputStream(imageMediaStoreUri, "w")
                } catch (e: FileNotFoundException) {
                    return null
                }

            try {
                outputStream?.use {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Clearing first makes the update change only IS_PENDING, which publishes the
                    // finished image.
                    imageContentValues.clear()
                    imageContentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(imageMediaStoreUri, imageContentValues, null, null)
                }

                return imageMediaStoreUri
            } catch (e: FileNotFoundException) {
            }
        }
        return null
    }

    private fun shareImage(uri: Uri?) {
        // Builds an ACTION_SEND intent that carries the image URI as EXTRA_STREAM.
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/png"

        // add URI read permission to the Intent
        intent.clipData = ClipData.newRawUri(null, uri)
        // Setting clipData together with this flag gives the chosen app temporary read access to
        // the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // forcing chooser dialog to show up every time
        try {
            startActivity(Intent.createChooser(intent, "Share Screenshot"))
        } catch (ex: ActivityNotFoundException) {
            // Reached when no installed app can handle the share intent.
            Toast.makeText(applicationContext, "No App Available", Toast.LENGTH_SHORT).show()
        }
    }

}
