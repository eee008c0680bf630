/*
 * A fragment for one club's contact choice. It reads its ClientContactPreferences from the CLIENT
 * argument, builds a check box and a button in code, and on a tap passes the client id and the
 * box's state to the hosting activity.
 */
package com.cysanix.fanscore2.ui.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.cysanix.fs.profile.domain.ClientContactPreferences

/**
 * One club's email opt-in: its name with a check box, and a button that hands the choice to
 * FanScoreContactPreferencesActivity.next.
 */
class FanScoreContactPreferencesFragment : Fragment() {

    /**
     * This stays null when no CLIENT argument was given. The view then shows an unchecked,
     * unlabelled box, and the button does nothing.
     */
    var preference: ClientContactPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<ClientContactPreferences>(FanScoreContactPreferencesActivity.CLIENT)?.let { preference = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val email = CheckBox(requireContext()).apply {
            text = preference?.name
            // "== true" treats a null email flag, or a missing preference, as not opted in.
            isChecked = preference?.email == true
        }
        val next = Button(requireContext()).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                // Nothing happens if the preference is null or the host is not
                // FanScoreContactPreferencesActivity, because the safe cast yields null.
                preference?.let { (activity as? FanScoreContactPreferencesActivity)?.next(it.clientId, email.isChecked) }
            }
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(next)
        }
    }
}
