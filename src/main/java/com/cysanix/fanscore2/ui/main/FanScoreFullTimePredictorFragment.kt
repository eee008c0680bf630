/*
 * Builds the full-time score page in code as two horizontally laid-out NumberPickers, home then
 * away. Each picker is preset from the saved answer to the matching sub-question and is disabled
 * when the question is inactive. Any change to either picker reports both current values to the
 * parent fragment when it implements ScorePredictionChangedListener; otherwise changes go nowhere.
 */
package com.cysanix.fanscore2.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.cysanix.fanscore2.FanScore
import com.cysanix.fs.predictor.data.PredictorRepository
import com.cysanix.fs.predictor.domain.question.MultiQuestion
import javax.inject.Inject

/**
 * The full-time score page: a home and an away score picker (the first two questions of the
 * MultiQuestion); a change goes to the predictor (ScorePredictionChangedListener).
 */
class FanScoreFullTimePredictorFragment : FanScorePredictorFragment() {

    @Inject
    lateinit var predictorRepo: PredictorRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FanScore.fanScoreComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fails with an exception when the page's question is absent or not a MultiQuestion.
        val question = question as MultiQuestion
        val pickers = (0..1).map { i ->
            NumberPicker(requireContext()).apply {
                minValue = 0
                maxValue = MAX_SCORE
                isEnabled = question.active
                val selected = question.getQuestion(i).answer?.optionId
                // Answers store an option id, and that option's name is parsed as the goal count:
                // an option named "2" presets 2. No answer, an unknown id or a non-numeric name
                // leaves the picker at 0.
                question.getQuestion(i).options.firstOrNull { it.id == selected }?.name?.toIntOrNull()?.let { value = it }
            }
        }
        pickers.forEach { picker ->
            picker.setOnValueChangedListener { _, _, _ ->
                (parentFragment as? ScorePredictionChangedListener)?.onScorePredictionChanged(pickers[0].value, pickers[1].value)
            }
        }
        return LinearLayout(requireContext()).apply { pickers.forEach { addView(it) } }
    }

    companion object {
        private const val MAX_SCORE = 20

        fun newInstance(question: MultiQuestion): FanScoreFullTimePredictorFragment {
            val fragment = FanScoreFullTimePredictorFragment()
            fragment.arguments = Bundle().apply { putParcelable("question", question) }
            return fragment
        }
    }
}
