/*
 * Exposes the design-time activity layout's progress bar and main fragment container as views
 * found through lazyUnsafe, plus three container ids held as plain Ints.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import android.widget.ProgressBar
import androidx.fragment.app.FragmentContainerView
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.lazyUnsafe

/**
 * A binding for the Unified Design-Time Activity
 *
 * @param context The [Context] to which the view belongs
 */
internal class DesignTimeActivityViewBinding constructor(
    context: Context,
) : ViewBinding(context, R.layout.th_activity_design_time) {
    val viewProgressBar: ProgressBar by lazyUnsafe {
        root.findViewById(R.id.th_design_time_ui_progress_bar)
    }

    /**
     * This holds the same id as viewFragmentContainer below. This field gives the raw Int, while
     * that one resolves the view.
     */
    val viewFragmentContainerId = R.id.th_design_time_activity_fragment_container

    /**
     * The menu and message containers are exposed only as ids, with no matching view properties.
     */
    val fragmentMenuContainerId =
        R.id.th_design_time_activity_fragment_container_menu
    val fragmentMessageContainerId =
        R.id.th_design_time_activity_fragment_container_message

    val viewFragmentContainer: FragmentContainerView by lazyUnsafe {
        root.findViewById(R.id.th_design_time_activity_fragment_container)
    }
}
