/*
 * Fragment whose whole view is a plain View, themed with the transparent style and hidden, so
 * adding the fragment puts nothing visible on screen.
 */
package com.zalbetia.mxo.internal.designtime.dialog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.designtime.R

internal class DesignTimeDialogFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return View(
            ContextThemeWrapper(
                inflater.context,
                R.style.ThunderheadTransparent
            )
        ).apply {
            // GONE keeps the view from drawing or taking layout space.
            visibility = View.GONE
        }
    }
}
