/*
 * Lets the user predict a final score for one fixture, taken from the "FIXTURE" intent extra, by
 * choosing home and away goals with two number pickers. onCreate colours one side as the user's
 * team and the other as the opposition, loads both crests, and wires up the pickers and their step
 * buttons. It also restores any prediction already stored for the match. Each picker change is
 * mirrored into a large score label, and getScorePrediction turns the two picker values into a
 * ScorePrediction. Submitting stores that prediction in StorageUtil and then offers to share it
 * through ShareDialogActivity.
 */
package io.velbetia.gamechanger.fan_engagement.score_predictor

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.shawnlin.numberpicker.NumberPicker

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.databinding.ActivityScorePredictorBinding
import io.velbetia.gamechanger.fan_engagement.PredictorActivity
import io.velbetia.gamechanger.fan_engagement.ShareDialogActivity
import io.velbetia.gamechanger.models.match_centre.Fixture
import io.velbetia.gamechanger.models.match_centre.ScorePrediction
import io.velbetia.gamechanger.utils.ImageUtil
import io.velbetia.gamechanger.utils.StorageUtil

class ScorePredictorActivity : PredictorActivity() {

    /**
     * Assigned in onCreate before any listener exists, so handlers that read it never see it
     * uninitialised.
     */
    private lateinit var binding: ActivityScorePredictorBinding

    /**
     * Stays null when the extra is missing or of another type; in that case none of the pickers or
     * buttons are wired.
     */
    private var fixture: Fixture? = null
    /**
     * Holds only the prediction loaded from storage for this match; submit and share build a fresh
     * one from the pickers instead.
     */
    private var scorePrediction: ScorePrediction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScorePredictorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        vib = getVibrator()

        // Portrait is forced unless the device is a tablet and landscape is allowed; both flags
        // must be true to keep rotation.
        if (!resources.getBoolean(R.bool.is_tablet) || !resources.getBoolean(R.bool.landscape_allowed)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // On API 33 and above the typed overload is used; on older versions the safe cast gives
        // null for a value of any other type.
        fixture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("FIXTURE", Fixture::class.java)
        } else {
            intent.getSerializableExtra("FIXTURE") as? Fixture
        }

        findViewById<AppCompatImageButton>(R.id.toolbar_back).setOnClickListener {
            onBackPressed()
        }

        fixture?.let {
            // Only the exact string "Home" counts as a home fixture; any other value, including
            // other casing, takes the away branch. The user's side gets colorPrimary and the other
            // side gets the opposition colours.
            if (it.homeOrAway == "Home") {
                binding.scorePredictorContainerHome.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                binding.scorePredictorContainerAway.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.score_predictor_background_opposition
                    )
                )
                binding.scorePredictorNumberAway.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.score_predictor_text_opposition
                    )
                )
                binding.numberPickerAway.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.score_predictor_text_opposition
                    )
                )
                binding.numberPickerAwayUp.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.score_predictor_text_opposition
                    )
                )
                binding.numberPickerAwayDown.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.score_predictor_text_opposition
                    )
                )
            } else {
                binding.scorePredictorContainerAway.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                binding.scorePredictorContainerHome.setBackgroundColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.score_predictor_background_opposition
                    )
                )
                binding.scorePredictorNumberHome.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.score_predictor_text_opposition
                    )
                )
                binding.numberPickerHome.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.score_predictor_text_opposition
                    )
                )
                binding.numberPickerHomeUp.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.score_predictor_text_opposition
                    )
                )
                binding.numberPickerHomeDown.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.score_predictor_text_opposition
                    )
                )
            }
            // Crest index 0 goes into the home view and index 1 into the away view, whichever side
            // the user's team is on.
            Glide.with(applicationContext)
                .load(ImageUtil.getTeamCrestUri(applicationContext, it, 0, false))
                .into(binding.scorePredictorCrestHome)
            Glide.with(applicationContext)
                .load(ImageUtil.getTeamCrestUri(applicationContext, it, 1, false))
                .into(binding.scorePredictorCrestAway)

            val typeface = Typeface.createFromAsset(applicationContext.assets, applicationContext.getString(R.string.primary_font))

            // One shared listener serves both pickers and tells them apart by view id.
            binding.numberPickerHome.setOnValueChangedListener(onValueChangeListener)
            binding.numberPickerAway.setOnValueChangedListener(onValueChangeListener)

            binding.numberPickerHome.typeface = typeface
            binding.numberPickerAway.typeface = typeface

            binding.numberPickerHome.setSelectedTypeface(typeface)
            binding.numberPickerAway.setSelectedTypeface(typeface)

            // The button named Up lowers the home value by one and Down raises it. Each step
            // handler writes the label itself right after setting the value.
            binding.numberPickerHomeUp.setOnClickListener {
                binding.numberPickerHome.value = binding.numberPickerHome.value - 1
                binding.scorePredictorNumberHome.text =
                    binding.numberPickerHome.value.toString()
                performHaptic(PERFORM_SCROLL_MS)
            }

            binding.numberPickerHomeDown.setOnClickListener {
                binding.numberPickerHome.value = binding.numberPickerHome.value + 1
                binding.scorePredictorNumberHome.text =
                    binding.numberPickerHome.value.toString()
                performHaptic(PERFORM_SCROLL_MS)
            }

            binding.numberPickerAwayUp.setOnClickListener {
                binding.numberPickerAway.value = binding.numberPickerAway.value - 1
                binding.scorePredictorNumberAway.text =
                    binding.numberPickerAway.value.toString()
                performHaptic(PERFORM_SCROLL_MS)
            }

            binding.numberPickerAwayDown.setOnClickListener {
                binding.numberPickerAway.value = binding.numberPickerAway.value + 1
                binding.scorePredictorNumberAway.text =
                    binding.numberPickerAway.value.toString()
                performHaptic(PERFORM_SCROLL_MS)
            }

            //Initial values
            binding.scorePredictorNumberHome.text = binding.numberPickerHome.value.toString()
            binding.scorePredictorNumberAway.text = binding.numberPickerAway.value.toString()

            // The lookup is keyed by matchID; when nothing is stored, the defaults set just above
            // stay in place.
            scorePrediction = StorageUtil.getInstance(applicationContext).getScorePrediction(it.matchID)
            scorePrediction?.let{ scorePrediction ->
                binding.scorePredictorNumberHome.text = scorePrediction.homePrediction.toString()
                binding.scorePredictorNumberAway.text = scorePrediction.awayPrediction.toString()

                // Both the labels and the pickers are restored, so a later submit without changes
                // saves the same numbers again.
                binding.numberPickerHome.value = scorePrediction.homePrediction
                binding.numberPickerAway.value = scorePrediction.awayPrediction
            }

            // Saving comes before the dialog, so the prediction is stored even if the user then
            // picks Later or dismisses the dialog.
            binding.buttonSubmit.setOnClickListener { _ ->
                performHaptic(PERFORM_SAVE_MS)
                StorageUtil.getInstance(this)
                    .saveScorePrediction(getScorePrediction())
                showDialog()
            }

            binding.buttonShare.setOnClickListener { _ ->
                shareScorePrediction()
            }

        } ?: run {
            // With no fixture the screen stays blank apart from the back button, and only this
            // warning is logged.
            Log.w(TAG, "Fixture null")
        }

    }

    /**
     * Built when the activity is constructed, but its body reads binding only when a picker
     * reports a change. That happens after onCreate has inflated the layout. Pickers whose id
     * matches neither side are ignored.
     */
    private val onValueChangeListener =
        NumberPicker.OnValueChangeListener { picker, oldVal, newVal ->
            when (picker.id) {
                binding.numberPickerHome.id -> {
                    performHaptic(PERFORM_SCROLL_MS)
                    binding.scorePredictorNumberHome.text = newVal.toString()
                }
                binding.numberPickerAway.id -> {
                    performHaptic(PERFORM_SCROLL_MS)
                    binding.scorePredictorNumberAway.text = newVal.toString()
                }
            }
        }

    /**
     * Shares the current picker values, not the stored prediction, so values changed after the
     * last submit are shared without being saved.
     */
    private fun shareScorePrediction() {
        val scorePrediction = getScorePrediction()
        startActivity(Intent(this, ShareDialogActivity::class.java).apply {
            val bundle = Bundle()
            // The keys "FIXTURE" and "SCORE_PREDICTION" are what the receiving activity must read;
            // fixture may be null here.
            bundle.putSerializable("FIXTURE", fixture)
            bundle.putSerializable("SCORE_PREDICTION", scorePrediction)
            putExtras(bundle)
        })
    }

    /**
     * Reads the pickers at call time; for example, home set to 2 and away to 1 gives
     * ScorePrediction(matchID, 2, 1).
     */
    private fun getScorePrediction():ScorePrediction{
        val homeScore = binding.numberPickerHome.value
        val awayScore = binding.numberPickerAway.value
        // matchID is null if the fixture never loaded.
        return ScorePrediction(fixture?.matchID, homeScore, awayScore)
    }

    private fun showDialog(){
        // Share Now opens the share screen and leaves this activity open; Later closes it with
        // finish().
        AlertDialog.Builder(this)
            .setTitle("Score Prediction")
            .setMessage("Would you like to share your prediction?")
            .setPositiveButton("Share Now") { _, _ ->
                shareScorePrediction()
            }
            .setNegativeButton("Later") { _, _ ->
                finish()
            }
            .show()
    }

    /**
     * Wrapping the base context with ViewPumpContextWrapper makes view inflation for this activity
     * pass through ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(newBase)
        )
    }

    companion object{
        private const val TAG = "ScorePredictorActivity"
    }

}
