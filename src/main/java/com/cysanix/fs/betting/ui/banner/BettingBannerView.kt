/*
 * A text view whose whole content is the odds string of the given state.
 */
package com.cysanix.fs.betting.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The betting partner's banner under the predictor: the odds of the current question. */
class BettingBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    class State(val odds: String?)

    fun setState(state: State?) {
        /**
         * A null state or null odds clears the text.
         */
        text = state?.odds
    }
}
