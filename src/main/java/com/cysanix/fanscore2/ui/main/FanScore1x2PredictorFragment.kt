/*
 * The 1x2 predictor page. It injects the predictor repository, builds one button per option of the
 * inherited question, and marks the button whose tag matches the inherited answer. A tap on an
 * open question posts the pick on the I/O thread. On success it stores the returned answer,
 * redraws and moves to the next predictor; on failure it logs and shows an error snackbar.
 */
package com.cysanix.fanscore2.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.cysanix.fanscore2.FanScore
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.error
import com.cysanix.fs.predictor.data.PredictorRepository
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/** The match winner (1x2) page: one button an option; a tap on an open question sends the pick. */
class FanScore1x2PredictorFragment : FanScorePredictorFragment() {

    @Inject
    lateinit var predictorRepo: PredictorRepository

    private lateinit var options: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inject call fills predictorRepo before any tap can use it.
        FanScore.fanScoreComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        options = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // A null question or null options gives an empty page with no buttons.
        question?.options?.forEach { option ->
            options.addView(Button(requireContext()).apply {
                text = option.name
                // The tag carries the option id, so draw can match buttons to the answer without
                // keeping the options list.
                tag = option.id
                setOnClickListener { onOptionSelected(option.id) }
            })
        }
        draw()
        return options
    }

    private fun draw() {
        for (i in 0 until options.childCount) {
            // Only the button whose tag equals answer.optionId is selected. With no answer, every
            // button is cleared.
            options.getChildAt(i).isSelected = options.getChildAt(i).tag == answer?.optionId
        }
    }

    private fun onOptionSelected(optionId: String) {
        // Taps on a missing or inactive question send nothing, so a closed question stays
        // unchanged.
        val question = question ?: return
        if (!question.active) return
        // The subscription goes into the inherited compositeDisposable, so clearing that
        // disposable drops a pending reply.
        compositeDisposable.add(predictorRepo.postAnswer(question.id, optionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The server's answer replaces the local one before the redraw, so the highlight
                // shows what was saved.
                answer = it
                draw()
                nextPredictor()
            }, { e ->
                Timber.e(e, "Error posting fanscore answer")
                // view is null once the fragment's view is gone, and in that case the error is
                // only logged.
                view?.let { Snackbar.make(it, R.string.fanscore_error, Snackbar.LENGTH_LONG).error() }
            }))
    }
}
