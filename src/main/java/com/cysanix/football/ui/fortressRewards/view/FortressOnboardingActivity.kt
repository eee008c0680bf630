/*
 * Runs a three-slide onboarding flow on MaterialIntroActivity, hiding the library's next and back
 * buttons and restyling its page indicator.
 */
package com.cysanix.football.ui.fortressRewards.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import io.github.dreierf.materialintroscreen.MaterialIntroActivity
import io.github.dreierf.materialintroscreen.widgets.InkPageIndicator
import uk.co.tallevel.fli.huddersfield.R

class FortressOnboardingActivity : MaterialIntroActivity() {

  private var nextButton: View? = null
  private var backButton: View? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Looked up after super.onCreate has set the library layout; the safe calls do nothing if a
    // button is absent.
    nextButton = findViewById(R.id.button_next)
    nextButton?.visibility = View.GONE
    backButton = findViewById(R.id.button_back)
    backButton?.visibility = View.GONE

    enableLastSlideAlphaExitTransition(true)

    // The builder argument follows slide order, 0 through 2.
    addSlide(FortressSlideBuilder(0).build())
    addSlide(FortressSlideBuilder(1).build())
    addSlide(FortressSlideBuilder(2).build())

    // The cast throws if this view has another type, and the bottom margin is set only when the
    // layout params are LinearLayout ones.
    val indicator = findViewById<View>(R.id.indicator) as InkPageIndicator
    (indicator.layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, 0, 0, indicator.resources.getDimensionPixelSize(R.dimen.fortress_rewards_indicator_margin))
    indicator.setPageIndicatorColor(Color.WHITE)
  }
}
