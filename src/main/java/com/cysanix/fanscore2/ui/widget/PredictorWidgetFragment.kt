/*
 * Hosts the predictor widget. It reads an optional start screen from its arguments and shows that
 * screen once the view exists, then shows it again after the user's profile arrives. On each start
 * it asks the auth singleton whether a user is signed in. If so, it loads the profile on an IO
 * thread and hands it to userHasLoggedIn on the main thread; otherwise it attempts a silent login.
 * navigateTo turns each FanScoreState into one of three things: a child fragment swapped into the
 * fanscore_fragment container, an activity started for a result, or a share chooser built from
 * remotely fetched config.
 */
package com.cysanix.fanscore2.ui.widget

import android.app.PendingIntent
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.cysanix.fanscore2.FanScore
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.analytics.ShareBroadcastReceiver
import com.cysanix.fanscore2.data.auth.FanScoreLoginCallback
import com.cysanix.fanscore2.data.share.ShareService
import com.cysanix.fanscore2.ui.authentication.FanScoreCompleteProfileActivity
import com.cysanix.fanscore2.ui.confirmemail.FanScoreConfirmEmailActivity
import com.cysanix.fanscore2.ui.contact.FanScoreContactPreferencesFragment
import com.cysanix.fanscore2.ui.main.FanScoreCreateAccountActivity
import com.cysanix.fanscore2.ui.main.FanScoreFragment
import com.cysanix.fanscore2.ui.main.FanScorePredictedPredictorFragment
import com.cysanix.fs.auth.FanScoreAuth
import com.cysanix.fs.profile.FanScoreUserProfile
import com.cysanix.fs.profile.domain.UserProfile
import com.cysanix.network.core.ICNetwork
import com.cysanix.tracker.core.ChannelPublishPointManager
import com.cysanix.tracker.core.models.BroadcastShare
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_fanscore_main.*
import timber.log.Timber

/**
 * Starts on PREDICTORS unless the SCREEN argument names another FanScoreState constant; every
 * later screen change goes through navigateTo.
 */
class PredictorWidgetFragment: FanScoreFragment() {
    private var home = false
    /**
     * Name of a FanScoreState constant from the arguments, where null or empty means PREDICTORS.
     * It is read both when the view is created and after login, so the same screen is navigated to
     * twice.
     */
    private var screen: String? = null
    /**
     * Kept so onStop can cancel the sign-in check; onStart replaces it on every start.
     */
    private var userSignedInDisposable: Disposable? = null
    private var userProfileDisposable: Disposable? = null
    private var shareDisposable: Disposable? = null
    var openFanScoreHomeFragmentCallback: (() -> Unit)? = null
    /**
     * Called at the end of userHasLoggedIn with the loaded profile, after navigation has already
     * run.
     */
    var userUpdated: ((newUser: UserProfile?) -> Unit)? = null

    companion object {
        /**
         * Argument keys read in onCreate: a Boolean goes under HOME and a FanScoreState constant
         * name under SCREEN.
         */
        val HOME = "home"
        val SCREEN = "screen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments bundle, or a missing key, the fields keep their defaults of false and
        // null.
        arguments?.let {
            if (it.containsKey(HOME)) {
                home = it.getBoolean(HOME)
            }

            if (it.containsKey(SCREEN)) {
                screen = it.getString(SCREEN)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(
            R.layout.fragment_fanscore_main,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tint the loading spinner with the primary colour
        val drawable = loading_spinner.indeterminateDrawable
        // SRC_IN keeps the spinner drawable's shape and alpha but replaces its colour.
        drawable.setColorFilter(
            resources.getColor(R.color.fanscore_primary_color),
            PorterDuff.Mode.SRC_IN
        )

        // The first navigation runs as soon as the views exist, before any login result. For
        // example, SCREEN "RESULTS" opens PredictionsFragment in results mode. A value that is not
        // an exact constant name makes valueOf throw IllegalArgumentException.
        if (screen.isNullOrEmpty()) {
            navigateTo(FanScoreFragment.FanScoreState.PREDICTORS)
        } else {
            navigateTo(FanScoreFragment.FanScoreState.valueOf(screen!!))
        }
    }

    override fun onStart() {
        super.onStart()
        // The sign-in state is checked again on every start, because onStop disposes the previous
        // subscription.
        userSignedInDisposable = FanScoreAuth.getInstance().isUserSignedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Signed in: the profile is fetched and routed through userHasLoggedIn. A fetch
                // error is only logged, which leaves the screen chosen in onViewCreated in place.
                if (it) {
                    userProfileDisposable = FanScoreUserProfile.getInstance().getUserProfile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( {
                            userHasLoggedIn(it)
                        }, {
                            Timber.e("Error fetching user")
                        })
                } else {
                    // Not signed in: a silent login is attempted, but both of its handlers are
                    // empty, so its outcome changes nothing in this fragment.
                    FanScoreAuth.getInstance().attemptSilentLogin()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( {

                        }, {

                        })
                }
            }
    }

    /**
     * Cancelling here stops the pending sign-in check and profile fetch from navigating after the
     * fragment has stopped.
     */
    override fun onStop() {
        super.onStop()
        userSignedInDisposable?.dispose()
        userProfileDisposable?.dispose()
    }

    /**
     * The share-config request outlives onStop and is cancelled only when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        shareDisposable?.dispose()
    }

    /**
     * The profile is stored in the inherited user field before navigating, because the account and
     * profile screens put user into their intents. The target screen is chosen exactly as in
     * onViewCreated.
     */
    override fun userHasLoggedIn(newUser: UserProfile?) {
        user = newUser

        if (screen.isNullOrEmpty()) {
            navigateTo(FanScoreFragment.FanScoreState.PREDICTORS)
        } else {
            navigateTo(FanScoreFragment.FanScoreState.valueOf(screen!!))
        }

        userUpdated?.invoke(newUser)
    }

    /**
     * Each state either builds a child fragment, which is committed at the end, or starts an
     * activity or chooser directly; in that second case fragment stays null and no transaction
     * runs. The spinner is hidden on every path, including SHARE, whose request may still be in
     * flight.
     */
    override fun navigateTo(state: FanScoreFragment.FanScoreState, root: Boolean) {
        var fragment: androidx.fragment.app.Fragment? = null

        when (state) {
            FanScoreFragment.FanScoreState.SHARE -> {
                val baseUrl = getString(R.string.fanscore_storage_url)
                val shareService = ICNetwork.getService(baseUrl, ShareService::class.java)

                // Share config is fetched per client ID from the storage base URL, and the chooser
                // opens only once it returns.
                shareDisposable = shareService.getShareConfig(FanScore.config.clientId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe( {
                        // Text and link are joined by a newline, so text "Beat my score" and link
                        // "x" give "Beat my score\nx".
                        val shareText = "${it.predictorShareText}\n${it.shareLink}"

                        val sendIntent: Intent = Intent()
                            .setAction(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_TEXT, shareText)
                            .setType("text/plain")

                        // From API 22, createChooser accepts an IntentSender that the system fires
                        // after the user picks a target, so ShareBroadcastReceiver receives
                        // share_text along with the chosen component. FLAG_MUTABLE lets the system
                        // add that component to the broadcast. With request code 0 and
                        // FLAG_UPDATE_CURRENT, each later share overwrites the earlier pending
                        // extras.
                        val shareIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            // Set up PendingIntent for share
                            val receiver = Intent(context, ShareBroadcastReceiver::class.java)
                            receiver.putExtra("share_text", shareText)
                            val pendingIntent = PendingIntent.getBroadcast(context, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

                            Intent.createChooser(sendIntent, requireActivity().getString(R.string.fanscore_share_title), pendingIntent.intentSender)
                        } else {
                            // Below API 22 the chosen app cannot be reported back, so the share is
                            // logged at once with the fixed values shown, before the user picks or
                            // cancels.
                            ChannelPublishPointManager.getInstance().logShare(BroadcastShare(shareText, "Unknown", "predictor_share", ""))
                            Intent.createChooser(sendIntent, requireActivity().getString(R.string.fanscore_share_title))
                        }

                        startActivity(shareIntent)
                    }, {
                        // The Snackbar is shown only while the view still exists; after that the
                        // failure is dropped.
                        view?.let { view ->
                            Snackbar.make(view, R.string.fanscore_error, Snackbar.LENGTH_LONG).show()
                        }
                    })
            }
            FanScoreFragment.FanScoreState.RESULTS -> {
                // This is the same type as PREDICTORS, flagged with RESULTS true. It is always a
                // new instance, so it replaces whatever the container holds.
                fragment = PredictionsFragment()
                fragment.arguments = Bundle()
                fragment.arguments?.putBoolean(PredictionsFragment.RESULTS, true)
            }
            FanScoreFragment.FanScoreState.PREDICTORS -> {
                val fm = childFragmentManager
                // If any PredictionsFragment is already a child, for example from onViewCreated
                // before login completes, fragment stays null and the existing one keeps its
                // state. A RESULTS instance also matches, so PREDICTORS does not replace it.
                val existingPredictionsFragment = fm.fragments.firstOrNull { it is PredictionsFragment }
                if (existingPredictionsFragment == null) {
                    fragment = PredictionsFragment()
                }
            }
            // Both creation steps open the same register screen, and root is passed through
            // unchanged.
            FanScoreFragment.FanScoreState.CREATE1, FanScoreFragment.FanScoreState.CREATE2 -> {
                val intent = Intent(context, FanScoreCreateAccountActivity::class.java)
                intent.putExtra(FanScoreCreateAccountActivity.USER, user)
                intent.putExtra(FanScoreCreateAccountActivity.SCREEN, FanScoreCreateAccountActivity.SCREEN_REGISTER)
                intent.putExtra(FanScoreCreateAccountActivity.ROOT, root)
                // All account flows share CREATE_ACCOUNT_REQUEST, so the result handler cannot
                // tell them apart by request code.
                startActivityForResult(intent, CREATE_ACCOUNT_REQUEST)
            }
            FanScoreFragment.FanScoreState.COMPLETE_PROFILE -> {
                startActivityForResult(FanScoreCompleteProfileActivity.getStartIntent(requireContext(), user), CREATE_ACCOUNT_REQUEST)
            }
            FanScoreFragment.FanScoreState.LOGIN -> {
                val intent = Intent(context, FanScoreCreateAccountActivity::class.java)
                intent.putExtra(FanScoreCreateAccountActivity.USER, user)
                intent.putExtra(FanScoreCreateAccountActivity.SCREEN, FanScoreCreateAccountActivity.SCREEN_SIGN_IN)
                intent.putExtra(FanScoreCreateAccountActivity.ROOT, root)
                startActivityForResult(intent, CREATE_ACCOUNT_REQUEST)
            }
            FanScoreFragment.FanScoreState.FORGOT_PASSWORD -> {
                val intent = Intent(context, FanScoreCreateAccountActivity::class.java)
                // Unlike LOGIN and the CREATE states, no user or root extra is sent.
                intent.putExtra(FanScoreCreateAccountActivity.SCREEN, FanScoreCreateAccountActivity.SCREEN_FORGOT_PASSWORD)
                startActivityForResult(intent, CREATE_ACCOUNT_REQUEST)
            }
            FanScoreFragment.FanScoreState.EMAIL_CONFIRM -> {
                startActivityForResult(Intent(context, FanScoreConfirmEmailActivity::class.java), EMAIL_CONFIRM_REQUEST)
            }
            FanScoreFragment.FanScoreState.PREDICTED -> {
                // Uses the inherited loggedIn flag; a user who is not logged in is sent to the
                // account screen with SCREEN_PREDIECTED instead.
                if (loggedIn) {
                    fragment = FanScorePredictedPredictorFragment()
                } else {
                    val intent = Intent(context, FanScoreCreateAccountActivity::class.java)
                    intent.putExtra(FanScoreCreateAccountActivity.USER, user)
                    intent.putExtra(FanScoreCreateAccountActivity.SCREEN, FanScoreCreateAccountActivity.SCREEN_PREDIECTED)
                    startActivityForResult(intent, CREATE_ACCOUNT_REQUEST)
                }
            }
            FanScoreFragment.FanScoreState.TERMS_RIGHTSHOLDER -> {
                // Both terms states use the same fragment type and differ only in which inherited
                // preference object is assigned before the commit.
                fragment = FanScoreContactPreferencesFragment()
                fragment.preference = rightsHolderTerms
            }
            FanScoreFragment.FanScoreState.TERMS_INCROWD -> {
                fragment = FanScoreContactPreferencesFragment()
                fragment.preference = incrowdTerms
            }
            FanScoreFragment.FanScoreState.LOGIN_OPTION -> {
                // When the host app handles login, its activity must implement
                // FanScoreLoginCallback, or this cast throws ClassCastException.
                if (FanScore.config.usesAppLogin) {
                    (activity as FanScoreLoginCallback).onFanScoreLogin()
                } else {
                    val intent = Intent(context, FanScoreCreateAccountActivity::class.java)
                    intent.putExtra(FanScoreCreateAccountActivity.USER, user)
                    intent.putExtra(FanScoreCreateAccountActivity.SCREEN, FanScoreCreateAccountActivity.SCREEN_PREDIECTED)
                    // Matches the PREDICTED path for a user who is not logged in, plus LOGIN set
                    // to true.
                    intent.putExtra(FanScoreCreateAccountActivity.LOGIN, true)
                    startActivityForResult(intent, CREATE_ACCOUNT_REQUEST)
                }
            }
        }

        // The child is tagged with the state name, for example "PREDICTORS". commit is
        // asynchronous, so the new child appears on a later pass of the main loop.
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fanscore_fragment, fragment, state.name)
                .commit()
        }

        loading_spinner.visibility = View.GONE
    }
}
