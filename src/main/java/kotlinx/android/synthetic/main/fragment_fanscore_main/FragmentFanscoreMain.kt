// The Kotlin Android Extensions' synthetic views of layout fragment_fanscore_main (that compiler
// plugin made them from the layout; this build has no such plugin).
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.fragment_fanscore_main

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.cysanix.fanscore2.R

/**
 * Looks the view up again on each read via requireView, which throws IllegalStateException while
 * the fragment has no view, e.g. after onDestroyView.
 */
val Fragment.loading_spinner: ProgressBar get() = requireView().findViewById(R.id.loading_spinner)
