/*
 * Runs a first-try-scorer prediction screen. The user picks a player through a picker activity
 * opened per team, or taps the no-try label. The choice is posted to the repository, broadcast to
 * tracking, and then the next predictor is shown. draw() picks one of three layouts from
 * selectedOption and the question's correctOptionId, then shows either a live countdown to expiry
 * or a closing message. selectedOption is the state they share: it is seeded from the saved
 * answer, set on selection and cleared when a post fails. Both the countdown and the post
 * subscriptions live in compositeDisposable.
 */
package com.cysanix.fanscore2.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.incrowd.icutils.utils.DateUtils
import com.cysanix.fanscore2.FanScore
import com.cysanix.fanscore2.R
import com.cysanix.fs.predictor.data.PredictorRepository
import com.cysanix.fs.predictor.domain.question.QuestionOption
import com.cysanix.network.core.ICNetwork
import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.tracker.core.models.BroadcastPrediction
import com.cysanix.tracker.core.models.Question
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FanScoreFirstTryScorerPredictorFragment : FanScorePredictorFragment() {

    /**
     * Set by the injection in onCreate; only onOptionSelected uses it, to post the chosen id.
     */
    @Inject
    lateinit var predictorRepository: PredictorRepository

    /**
     * The id of the user's choice, or null when nothing is chosen; it may also hold the literal
     * no-try label, which matches no option id.
     */
    private var selectedOption: String? = null

    companion object {
        /**
         * Matched in onActivityResult so that only the scorer picker's result is treated as a
         * selection.
         */
        const val PICK_SCORER_REQUEST = 165
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any click can reach onOptionSelected, or the lateinit repository is
        // still unset.
        FanScore.fanScoreComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fanscore_first_try_scorer_predictor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores an earlier saved answer, so a returning user sees the chosen state; with no
        // answer, draw shows the unselected layout.
        selectedOption = answer?.optionId
        draw()
    }

    fun draw() {
        // Branch order matters: the first branch runs only when there is neither a choice nor a
        // result, the second whenever a result exists, and the third when there is a choice but no
        // result. For example, selectedOption "p7" with correctOptionId null takes the third
        // branch.
        if ((selectedOption == null && question?.correctOptionId == null)) {
            requireView().findViewById<LinearLayout>(R.id.fanscore_first_try_scorer_selected).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.fanscore_first_scorer_unselected).visibility = View.VISIBLE

            ICNetwork.getImageLoader().load(String.format(FanScore.config.crestUrl, question?.homeTeam?.id))
                    .placeholder(R.drawable.fanscore_placeholder_crest)
                    .into(requireView().findViewById<ImageView>(R.id.fanscore_first_scorer_home_crest))
            requireView().findViewById<TextView>(R.id.fanscore_first_scorer_no_score).also {
                it.text = getString(R.string.fanscore_first_try_scorer_no_try)
            }

            ICNetwork.getImageLoader().load(String.format(FanScore.config.crestUrl, question?.awayTeam?.id))
                    .placeholder(R.drawable.fanscore_placeholder_crest)
                    .into(requireView().findViewById<ImageView>(R.id.fanscore_first_scorer_away_crest))

            // Each crest opens the picker limited to that team, and the chosen player comes back
            // through onActivityResult.
            requireView().findViewById<ImageView>(R.id.fanscore_first_scorer_home_crest).setOnClickListener {
                startFirstScorerPickerActivity(question?.homeTeam?.id)
            }

            requireView().findViewById<ImageView>(R.id.fanscore_first_scorer_away_crest).setOnClickListener {
                startFirstScorerPickerActivity(question?.awayTeam?.id)
            }

            requireView().findViewById<TextView>(R.id.fanscore_first_scorer_no_score).setOnClickListener {
                // Passes the label text rather than an option id, so later lookups by id find no
                // option for it.
                onOptionSelected("No try scorer")
            }
        } else if (question?.correctOptionId != null) {
            requireView().findViewById<LinearLayout>(R.id.fanscore_first_try_scorer_selected).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.fanscore_first_scorer_unselected).visibility = View.GONE
            // Once a result is set, the edit control is hidden.
            requireView().findViewById<TextView>(R.id.fanscore_first_try_scorer_edit).visibility = View.GONE

            val correctOption = question?.correctOptionId
            // Shows the correct option, not the user's; if the correct id matches no option,
            // nothing is drawn into the selected layout.
            question?.options?.firstOrNull { it.id == correctOption }?.let {
                draw(it)
            }

            // Must come after draw(it), which always sets the correct border when a result exists;
            // this line sets the final border. The ids are compared as plain strings.
            if (selectedOption == question?.correctOptionId) {
                requireView().findViewById<ImageView>(R.id.fanscore_first_try_scorer_border).setImageResource(R.drawable.fanscore_option_circle_correct)
            } else {
                requireView().findViewById<ImageView>(R.id.fanscore_first_try_scorer_border).setImageResource(R.drawable.fanscore_option_circle_incorrect)
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.fanscore_first_try_scorer_selected).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.fanscore_first_scorer_unselected).visibility = View.GONE

            // Nothing is drawn when the chosen id matches no option, as with the no-try label.
            selectedOption?.let { selectedOption ->
                question?.options?.firstOrNull { it.id == selectedOption }?.let {
                    draw(it)
                }
            }
        }

        // With no expiry date, neither a countdown nor a closing message is shown.
        question?.expiryDate?.let { expiryDate ->
            if (expiryDate.after(Date())) {
                // Updates the time left until the question locks; run now and then once a second
                val expiryCountdownObserver = { _: Long ->
                    val difference = expiryDate.time - System.currentTimeMillis()

                    requireView().findViewById<TextView>(R.id.fanscore_question_message)?.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.fanscore_primary_text_color))
                    requireView().findViewById<TextView>(R.id.fanscore_question_message)?.text =
                            getString(R.string.fanscore_predictor_expiry,
                                    TimeUnit.MILLISECONDS.toDays(difference),
                                    TimeUnit.MILLISECONDS.toHours(difference) % TimeUnit.DAYS.toHours(1),
                                    TimeUnit.MILLISECONDS.toMinutes(difference) % TimeUnit.HOURS.toMinutes(1),
                                    TimeUnit.MILLISECONDS.toSeconds(difference) % TimeUnit.MINUTES.toSeconds(1))

                    if (difference < 0) {
                        // When the time left goes negative, clearing the composite stops the ticks
                        // but also disposes every other subscription it holds, including a post
                        // still in flight.
                        compositeDisposable.clear()
                        requireView().findViewById<TextView>(R.id.fanscore_question_message)?.setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.fanscore_disabled_color))
                        requireView().findViewById<TextView>(R.id.fanscore_question_message)?.setText(R.string.fanscore_prediction_locked)
                    }
                }

                // Runs once at once so the message does not wait a second for the first tick. For
                // example, 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1 second, because
                // hours, minutes and seconds are taken modulo 24, 60 and 60.
                expiryCountdownObserver(0L)
                // The ticks are delivered on the main thread because the observer touches views;
                // errors are only logged.
                val countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(expiryCountdownObserver, { timber.log.Timber.e(it) })
                // Holding the subscription in the composite lets the clear at expiry stop it.
                compositeDisposable.add(countdownDisposable)
                requireView().findViewById<TextView>(R.id.fanscore_question_message)?.postDelayed({

                }, 1000)
            } else {
                // After expiry, an empty or null choice gives the none message; any other choice
                // gives the incorrect message with the option's name, whether or not it equals
                // correctOptionId.
                if (selectedOption.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.fanscore_question_message)?.setText(R.string.fanscore_prediction_none)
                } else {
                    // If no option matches selectedOption, such as the "No try scorer" value, the
                    // stored id itself is shown.
                    val option = question?.options?.firstOrNull { it.id == selectedOption }?.name ?: selectedOption
                    requireView().findViewById<TextView>(R.id.fanscore_question_message)?.text =
                            getString(R.string.fanscore_prediction_incorrect, option)
                }
            }
        }
    }

    /**
     * Acts only while the question has not expired; taps after expiry, or with no expiry date, are
     * ignored. A null id clears the choice and redraws but posts nothing.
     */
    private fun onOptionSelected(optionId: String?) {
        if (question?.expiryDate?.after(Date()) == true) {
            selectedOption = optionId

            // Redraws before the server replies so the choice shows at once.
            draw()

            selectedOption?.let { selectedOption ->
                question?.let { question ->
                    val disposable = predictorRepository.postAnswer(question.id, selectedOption)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe({ answer ->
                                // Report the saved prediction to tracking before moving on
                                ChannelPublishPointManager.getInstance()
                                        .broadcast(BroadcastPrediction(Question(
                                                question.type.toString(),
                                                question.id,
                                                DateUtils.formatDate(question.startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                                                DateUtils.formatDate(question.expiryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                                                question.text,
                                                question.homeTeam?.id,
                                                question.homeTeam?.name,
                                                question.awayTeam?.id,
                                                question.awayTeam?.name,
                                                question.options.firstOrNull { it.id == selectedOption }?.name ?: selectedOption)))

                                // Stores the server's answer in the base class before moving on to
                                // the next predictor.
                                this@FanScoreFirstTryScorerPredictorFragment.answer = answer
                                nextPredictor()
                            }, { e ->
                                timber.log.Timber.e(e, "Error posting fanscore answer")
                                // The view may already be gone when the error arrives; a duration
                                // of 0 is Snackbar.LENGTH_LONG.
                                view?.let { view ->
                                    Snackbar.make(view, R.string.fanscore_error, 0).show()
                                }
                                // Dropping the choice lets draw fall back to the unselected
                                // layout, unless a result has arrived meanwhile.
                                this@FanScoreFirstTryScorerPredictorFragment.selectedOption = null
                                draw()
                            })
                    // Kept in the composite, so the countdown's clear at expiry also disposes an
                    // unfinished post.
                    compositeDisposable.add(disposable)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker leaves the current choice as it was.
        if (requestCode == PICK_SCORER_REQUEST && resultCode == Activity.RESULT_OK) {
            // The extra key must match the one the picker sets; if it is missing, the null id
            // posts nothing.
            onOptionSelected(data?.getStringExtra("EXTRA_PLAYER_CHOSEN"))
        }
    }

    private fun startFirstScorerPickerActivity(teamId: String?) {
        // Sends the whole question and the team id, so the picker can limit its list to that team.
        val intent = Intent(context, FanScoreFirstScorerPickerActivity::class.java)
                .also {
                    it.putExtra("question", question)
                    it.putExtra("team", teamId)
                }

        startActivityForResult(intent, PICK_SCORER_REQUEST)
    }

    /**
     * Fills the selected layout with the option's name and a circle-cropped avatar. When a result
     * exists it sets the correct border, which the caller may then replace; otherwise tapping the
     * layout reopens the picker for the option's team so the choice can be changed.
     */
    fun draw(option: QuestionOption) {
        if (question?.correctOptionId != null) {
            requireView().findViewById<ImageView>(R.id.fanscore_first_try_scorer_border).setImageResource(R.drawable.fanscore_option_circle_correct)
        } else {
            requireView().findViewById<LinearLayout>(R.id.fanscore_first_try_scorer_selected).setOnClickListener {
                startFirstScorerPickerActivity(option.teamId)
            }
        }

        requireView().findViewById<TextView>(R.id.fanscore_first_try_scorer_selected_name).text = option.name
        ICNetwork.getImageLoader().load(String.format(FanScore.config.playerImagesUrl, option.id))
                .placeholder(R.drawable.fanscore_avatar_placeholder)
                .transform(jp.wasabeef.picasso.transformations.CropCircleTransformation())
                .into(requireView().findViewById<ImageView>(R.id.fanscore_first_try_scorer_selected_avatar))
    }
}
