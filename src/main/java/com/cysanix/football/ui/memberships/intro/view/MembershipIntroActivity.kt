/*
 * Shows a two-page membership intro with a grey page indicator. It always uses its own layout,
 * whatever layout the base intro activity asks for.
 */
package com.cysanix.football.ui.memberships.intro.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import io.github.dreierf.materialintroscreen.MaterialIntroActivity
import io.github.dreierf.materialintroscreen.widgets.InkPageIndicator
import uk.co.tallevel.fli.huddersfield.R

class MembershipIntroActivity : MaterialIntroActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slides are shown in the order they are added: slide one, then slide two.
        addSlide(MembershipIntroSlideOne())
        addSlide(MembershipIntroSlideTwo())

        // The cast fails if the view with this id is not an InkPageIndicator.
        val indicator = findViewById<View>(R.id.indicator) as InkPageIndicator
        indicator.setPageIndicatorColor(ContextCompat.getColor(this, R.color.darkGrey))
    }

    // Always uses the membership intro layout, whatever layout is requested
    override fun setContentView(layoutResID: Int) {
        super.setContentView(R.layout.activity_membership_intro)
    }
}
