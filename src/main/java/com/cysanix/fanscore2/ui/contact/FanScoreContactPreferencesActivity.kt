/*
 * Steps the user through contact preferences one client at a time. The client list arrives as a
 * parcelable list extra, and each client becomes its own fragment shown in a pager that cannot be
 * swiped. next() saves a client's email choice through the profile repository, then either moves
 * to the following page or closes the activity after the last one. The preferences list and the
 * fragments list are kept in step by index.
 */
package com.cysanix.fanscore2.ui.contact

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.snackbar.Snackbar
import com.cysanix.fanscore2.FanScore
import com.cysanix.fanscore2.R
import com.cysanix.fanscore2.ui.common.NonSwipeableViewPager
import com.cysanix.fs.profile.data.ProfileRepository
import com.cysanix.fs.profile.domain.ClientContactPreferences
import javax.inject.Inject

class FanScoreContactPreferencesActivity : AppCompatActivity() {

    @Inject lateinit var profileRepo: ProfileRepository

    /**
     * Entry i here corresponds to fragments[i]; both lists are filled once in onCreate.
     */
    var preferences: MutableList<ClientContactPreferences> = mutableListOf()
    var fragments: MutableList<Fragment> = mutableListOf()
    var adapter: FanScoreContactPreferencesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FanScore.fanScoreComponent.inject(this)

        setContentView(R.layout.activity_fanscore_contact_preferences)

        setupToolbar()

        // If the intent has no CLIENT extra, both lists stay empty and the pager gets zero pages.
        preferences.clear()
        if (intent.hasExtra(CLIENT)) {
            preferences.addAll(intent.getParcelableArrayListExtra<ClientContactPreferences>(CLIENT))
        }
        adapter = FanScoreContactPreferencesAdapter()
        findViewById<NonSwipeableViewPager>(R.id.fanscore_contact_preferences_view_pager).setAdapter(adapter)

        // Each fragment receives one client under the same CLIENT key that carried the whole list
        // in the intent.
        preferences.forEach { client ->
            val fragment = FanScoreContactPreferencesFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.putParcelable(CLIENT, client)
            fragments.add(fragment)
        }

        // The adapter was attached while fragments was still empty, so the pager has to be told to
        // re-read the count.
        adapter?.notifyDataSetChanged()
    }

    fun next(clientId: String, emailPref: Boolean) {
        profileRepo.updatePreferences(emailPref, clientId, null)
                .subscribe({
                    // With 3 fragments: at page 0 or 1 the pager moves forward, and at page 2 (not
                    // less than 2) the activity finishes. A missing pager falls back to
                    // Int.MAX_VALUE, and zero fragments gives a limit of -1; both lead to finish.
                    if (findViewById<NonSwipeableViewPager>(R.id.fanscore_contact_preferences_view_pager)?.currentItem ?: Int.MAX_VALUE < fragments.size - 1) {
                        findViewById<NonSwipeableViewPager>(R.id.fanscore_contact_preferences_view_pager)?.currentItem =
                                (findViewById<NonSwipeableViewPager>(R.id.fanscore_contact_preferences_view_pager)?.currentItem ?: 0) + 1
                    } else {
                        finish()
                    }
                }, {
                    // On failure the pager stays on the current page and a snackbar shows, so the
                    // same client can be submitted again.
                    timber.log.Timber.e(it, "Error updating contact preferences")
                    findViewById<View>(android.R.id.content)?.let { rootView ->
                        Snackbar.make(rootView, R.string.fanscore_contact_preference_update_error, Snackbar.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * Hands out the prebuilt fragment instances from the list rather than creating new ones, and
     * its count follows the list size.
     */
    inner class FanScoreContactPreferencesAdapter : FragmentStatePagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size
    }

    private fun setupToolbar() {
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.fanscore_primary_color)))
    }

    companion object {
        /**
         * Used both as the intent extra key for the whole list and as the argument key for each
         * single client.
         */
        val CLIENT = "client"
    }
}
