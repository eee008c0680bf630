/*
 * Inflates a fixed layout as one page of the material intro slider, with no arguments, state or
 * injected members.
 */
package com.cysanix.football.ui.memberships.intro.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.github.dreierf.materialintroscreen.SlideFragment
import uk.co.tallevel.fli.huddersfield.R

class MembershipIntroSlideTwo : SlideFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_membership_intro_slide_two, container, false)
}
