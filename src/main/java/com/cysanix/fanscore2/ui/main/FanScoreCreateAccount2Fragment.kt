/*
 * Collects a screen name, first name and last name for a new account, prefilled from a UserProfile
 * in the fragment arguments, and shows an avatar. onCreate reads the title and profile from the
 * arguments. onViewCreated fills the three FanScoreEditText fields, attaches validators and change
 * listeners, and wires the avatar and finish buttons. Each text change reruns validate(false),
 * which toggles the finish button without showing errors. Typed names survive recreation through
 * onSaveInstanceState, and onResume redraws the avatar, preferring an image newly picked on the
 * hosting FanScoreCreateAccountActivity.
 */
package com.cysanix.fanscore2.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.ui.common.FanScoreEditText
import com.cysanix.fs.profile.domain.UserProfile
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation

class FanScoreCreateAccount2Fragment : FanScoreChildFragment()  {

    /**
     * Null when the arguments carry no title; onViewCreated then leaves the layout's own title
     * text.
     */
    private var title: String? = null
    /**
     * Profile used to prefill the names and, through drawAvatar, the avatar; null leaves the
     * fields empty.
     */
    private var user: UserProfile? = null

    interface AccountComplete {
        fun onAccountComplete()
    }

    companion object {
        /**
         * Keys under which onSaveInstanceState stores the current field text and onViewCreated
         * reads it back.
         */
        val SCREEN_NAME = "screen_name"
        val FIRST_NAME = "first_name"
        val LAST_NAME = "last_name"

        /**
         * The fragment argument holding the title shown on this screen.
         */
        const val EXTRA_TITLE = "title"
        /**
         * Argument key for the UserProfile parcelable written by newInstance and read in onCreate.
         */
        private const val ARG_USER = "ARG_USER"
        /**
         * Returns a new instance of this fragment for the given title and user profile.
         */
        fun newInstance(title: String? = null, user: UserProfile?): FanScoreCreateAccount2Fragment {
            // Both values go into the arguments bundle rather than fields so they come back when
            // the system recreates the fragment; a null user is stored as a null entry and read
            // back as null.
            return FanScoreCreateAccount2Fragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_USER, user)
                    putString(EXTRA_TITLE, title)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment built without newInstance has no arguments, so title and user stay null.
        arguments?.let {
            if (it.containsKey(EXTRA_TITLE)) {
                title = it.getString(EXTRA_TITLE)
            }

            if (it.containsKey(ARG_USER)) {
                user = it.getParcelable<UserProfile>(ARG_USER)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_fanscore_create_an_account_2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (title != null) {
            val titleView = requireView().findViewById<TextView>(R.id.fanscore_create_account_2_title)
            titleView.text = title
        }

        // Each field takes saved state first, then the profile, then an empty string; after a
        // rotation with "fan99" typed, the saved "fan99" wins over the profile's screen name.
        requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_screen_name).text =
                savedInstanceState?.getString(SCREEN_NAME) ?: user?.screenName ?: ""
        requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_first_name).text =
                savedInstanceState?.getString(FIRST_NAME) ?: user?.firstName ?: ""
        requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_last_name).text =
                savedInstanceState?.getString(LAST_NAME) ?: user?.lastName ?: ""

        // The filter is set on the inner EditText with id fanscore_edittext, so it acts on each
        // character typed into the screen-name field.
        requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_screen_name)
                .findViewById<EditText>(R.id.fanscore_edittext).filters = arrayOf(ScreenNameInputFilter)

        requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_screen_name)
                .setValidationFunction(ScreenNameValidator)
        requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_first_name)
                .setValidationFunction(FirstNameValidator)
        requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_last_name)
                .setValidationFunction(LastNameValidator)

        // Passing false only updates the finish button while typing; validate's default of true is
        // what shows errors.
        requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_screen_name)
                .setOnTextChange {
                    validate(false)
                }
        requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_first_name)
                .setOnTextChange {
                    validate(false)
                }
        requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_last_name)
                .setOnTextChange {
                    validate(false)
                }

        requireView().findViewById<FrameLayout>(R.id.fanscore_create_an_account_avatar)
                .setOnClickListener(AvatarClickListener)

        requireView().findViewById<Button>(R.id.fanscore_create_an_account_finish)
                .setOnClickListener(FinishClickListener(this, view))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so an avatar picked elsewhere shows when the user returns.
        drawAvatar()
    }

    /**
     * Stores the entered names so they can be restored in onViewCreated.
     * @param outState Bundle in which to place your saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SCREEN_NAME, requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_screen_name).text)
        outState.putString(FIRST_NAME, requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_first_name).text)
        outState.putString(LAST_NAME, requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_last_name).text)

        super.onSaveInstanceState(outState)
    }

    /**
     * Returns true only when all three fields pass; Boolean.and does not short-circuit, so every
     * field is validated and can show its own error rather than stopping at the first failure.
     */
    fun validate(showErrors: Boolean = true) : Boolean {
        var valid = true

        valid = valid.and(requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_screen_name).validate(showErrors))
        valid = valid.and(requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_last_name).validate(showErrors))
        valid = valid.and(requireView().findViewById<FanScoreEditText>(R.id.fanscore_create_an_account_first_name).validate(showErrors))

        requireView().findViewById<Button>(R.id.fanscore_create_an_account_finish).isEnabled = valid

        if (!valid) {
            requireView().findViewById<Button>(R.id.fanscore_create_an_account_finish).setBackgroundResource(R.drawable.fanscore_button_background_disabled)
        } else {
            requireView().findViewById<Button>(R.id.fanscore_create_an_account_finish).setBackgroundResource(R.drawable.fanscore_button_background)
        }

        return valid
    }

    fun drawAvatar() {
        // Null under any other host activity, leaving only the fragment's own profile URL below to
        // draw.
        val activity = activity as? FanScoreCreateAccountActivity

        // show the new avatar
        if (activity != null) {
            if (activity.newAvatarImage != null) {

                Picasso.with(context).load(activity.newAvatarImage)
                        .placeholder(R.drawable.fanscore_avatar_placeholder)
                        .transform(CropCircleTransformation())
                        .into(requireView().findViewById(R.id.fanscore_create_an_account_avatar_image) as ImageView)

            }
            // no new avatar so draw from profile
            else if (activity.user?.avatarUrl != null) {
                Picasso.with(context).load(activity.user?.avatarUrl)
                        .placeholder(R.drawable.fanscore_avatar_placeholder)
                        .transform(CropCircleTransformation())
                        .into(requireView().findViewById(R.id.fanscore_create_an_account_avatar_image) as ImageView)
            }
        }

        // if no new avatar was picked and the profile has an avatar url then draw it
        if (activity?.newAvatarImage == null && user?.avatarUrl != null) {
            Picasso.with(context).load(user?.avatarUrl)
                    .placeholder(R.drawable.fanscore_avatar_placeholder)
                    .transform(CropCircleTransformation())
                    .into(requireView().findViewById(R.id.fanscore_create_an_account_avatar_image) as ImageView)
        }
    }
}
