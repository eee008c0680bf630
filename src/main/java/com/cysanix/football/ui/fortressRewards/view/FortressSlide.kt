/*
 * Shows one onboarding page whose text is the entry at position in the fortress_rewards_slides
 * string array. position comes from arguments read in onCreate, before onCreateView uses it. A
 * position outside the array throws ArrayIndexOutOfBoundsException, for example position 3 in a
 * three-entry array.
 */
package com.cysanix.football.ui.fortressRewards.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import io.github.dreierf.materialintroscreen.SlideFragment
import uk.co.tallevel.fli.huddersfield.R

/** One page of the Fortress rewards onboarding, its text picked by position. */
@FragmentWithArgs
class FortressSlide : SlideFragment() {

    @Arg
    var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FortressSlideBuilder.injectArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_fortress_slide, container, false)
        view.findViewById<TextView>(R.id.fortress_slide_text).text = resources.getStringArray(R.array.fortress_rewards_slides)[position]
        return view
    }
}
