package com.cysanix.fanscore2.ui.main

import androidx.fragment.app.Fragment

/** A FanScore hub screen: it moves between the FanScore states (its pages and account screens). */
abstract class FanScoreFragment : Fragment() {

    enum class FanScoreState {
        PREDICTORS, RESULTS, SHARE, CREATE1, CREATE2, COMPLETE_PROFILE, LOGIN, FORGOT_PASSWORD, EMAIL_CONFIRM,
        PREDICTED, TERMS_RIGHTSHOLDER, TERMS_INCROWD, LOGIN_OPTION
    }

    abstract fun navigateTo(state: FanScoreState, root: Boolean = false)
}
