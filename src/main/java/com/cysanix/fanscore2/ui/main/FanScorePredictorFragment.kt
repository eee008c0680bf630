/*
 * Base for predictor pages: onCreate copies the question and answer parcelables from the arguments
 * into public fields, leaving each null when absent. Subscriptions in compositeDisposable are
 * cleared rather than disposed, so the page can subscribe again after the pager returns to it.
 * nextPredictor does nothing unless the parent is a PredictionsFragment.
 */
package com.cysanix.fanscore2.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cysanix.fanscore2.ui.widget.PredictionsFragment
import com.cysanix.fs.predictor.domain.Answer
import com.cysanix.fs.predictor.domain.question.Question
import io.reactivex.disposables.CompositeDisposable

/**
 * A page of the predictor (PredictionsFragment): its question and the user's answer come in the
 * arguments "question" and "answer".
 */
abstract class FanScorePredictorFragment : Fragment() {

    var question: Question? = null
    var answer: Answer? = null
    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        question = arguments?.getParcelable("question")
        answer = arguments?.getParcelable("answer")
    }

    /** Stops the page's countdowns and requests when the pager leaves it. */
    fun cleanUpSubscriptions() {
        compositeDisposable.clear()
    }

    fun nextPredictor() {
        (parentFragment as? PredictionsFragment)?.nextPredictor()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }
}
