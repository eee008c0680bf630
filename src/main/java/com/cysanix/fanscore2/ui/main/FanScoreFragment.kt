/*
 * Subclasses implement navigateTo to switch between FanScoreState screens. The base only keeps the
 * signed-in profile and the two sets of email terms, which userHasLoggedIn and the public setters
 * fill.
 */
package com.cysanix.fanscore2.ui.main

import androidx.fragment.app.Fragment
import com.cysanix.fs.auth.AuthenticationProvider
import com.cysanix.fs.profile.domain.ClientContactPreferences
import com.cysanix.fs.profile.domain.UserProfile

/** A FanScore hub screen: it moves between the FanScore states (its pages and account screens). */
abstract class FanScoreFragment : Fragment() {

    enum class FanScoreState {
        PREDICTORS, RESULTS, SHARE, CREATE1, CREATE2, COMPLETE_PROFILE, LOGIN, FORGOT_PASSWORD, EMAIL_CONFIRM,
        PREDICTED, TERMS_RIGHTSHOLDER, TERMS_INCROWD, LOGIN_OPTION
    }

    /** The signed-in user's profile, null until one has signed in. */
    var user: UserProfile? = null

    /** The email terms of the club (rights holder) and of FanScore's maker, shown by the TERMS states. */
    var rightsHolderTerms: ClientContactPreferences? = null
    var incrowdTerms: ClientContactPreferences? = null

    /**
     * Read afresh from the auth repository on every access; a null LiveData value counts as signed
     * out.
     */
    val loggedIn: Boolean
        get() = AuthenticationProvider.authRepository().isLoggedIn().value == true

    abstract fun navigateTo(state: FanScoreState, root: Boolean = false)

    /**
     * Open for subclasses to react to sign-in; an override must call super or user is not updated.
     */
    open fun userHasLoggedIn(newUser: UserProfile?) {
        user = newUser
    }

    companion object {
        const val CREATE_ACCOUNT_REQUEST = 29540
        const val EMAIL_CONFIRM_REQUEST = 29541
    }
}
