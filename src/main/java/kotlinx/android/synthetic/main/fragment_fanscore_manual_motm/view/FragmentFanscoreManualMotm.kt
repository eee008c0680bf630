// The Kotlin Android Extensions' synthetic views of layout fragment_fanscore_manual_motm (that
// compiler plugin made them from the layout; this build has no such plugin).
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.fragment_fanscore_manual_motm.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.cysanix.fanscore2.R

/**
 * Each property runs findViewById on its receiver at every read, with no caching. The receiver
 * must be a view whose subtree holds the id, such as the inflated fragment root. Reading a
 * property whose id is absent fails at once instead of giving null, because the platform-typed
 * lookup is returned as a non-null type. Keep the result in a local when it is used often.
 */
val View.fanscore_manual_motm_container: LinearLayout get() = findViewById(R.id.fanscore_manual_motm_container)
val View.fanscore_manual_motm_empty: TextView get() = findViewById(R.id.fanscore_manual_motm_empty)
val View.fanscore_manual_motm_navigate_left: ImageView get() = findViewById(R.id.fanscore_manual_motm_navigate_left)
val View.fanscore_manual_motm_navigate_right: ImageView get() = findViewById(R.id.fanscore_manual_motm_navigate_right)
val View.fanscore_manual_motm_poll_title: TextView get() = findViewById(R.id.fanscore_manual_motm_poll_title)
val View.fanscore_manual_motm_time_remaining: TextView get() = findViewById(R.id.fanscore_manual_motm_time_remaining)
val View.fanscore_manual_motm_winner: TextView get() = findViewById(R.id.fanscore_manual_motm_winner)
val View.fanscore_manual_motm_total_votes: TextView get() = findViewById(R.id.fanscore_manual_motm_total_votes)
/**
 * Typed as ViewPager, so the view under this id must be a ViewPager or a subclass of one;
 * otherwise the read throws ClassCastException.
 */
val View.fanscore_poll_pager: ViewPager get() = findViewById(R.id.fanscore_poll_pager)
val View.fanscore_top_banner_image: ImageView get() = findViewById(R.id.fanscore_top_banner_image)
val View.fanscore_bottom_banner_image: ImageView get() = findViewById(R.id.fanscore_bottom_banner_image)
val View.fanscore_predictors_top_banner_image: ImageView get() = findViewById(R.id.fanscore_predictors_top_banner_image)
