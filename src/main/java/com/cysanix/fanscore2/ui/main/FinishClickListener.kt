package com.cysanix.fanscore2.ui.main

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The screen that the finish-click consumers report back to.
 */
interface FinishClickListener {
    val fragment: Fragment
    val view: View?
}
