/*
 * Works out interaction paths and names for views. A non-empty path stored in the view's tag takes
 * precedence; otherwise the path is built from class names, so a DetailFragment in MainActivity
 * gives "/MainActivity/DetailFragment" and a detached fragment gives "/DetailFragment". The name
 * is the last segment, so "/A/B/" gives "B". The ignore flag and the path both live in view tags,
 * so they stay with the view.
 */
package com.zalbetia.mxo.internal.runtime

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Interaction paths of views: a path assigned to a view is kept in a view tag; a view without one
 * gets a path generated from the screen that holds it ("/ActivityName", "/ActivityName/FragmentName").
 */
internal object InteractionIdHelper {

    /**
     * The path assigned to the view, or null when none was assigned.
     */
    @JvmStatic
    fun getDefinedInteractionPath(view: View?): String? =
        view?.getTag(R.id.th_interaction_path) as? String

    @JvmStatic
    fun setDefinedInteractionPath(view: View?, path: String?) {
        // Passing a null path clears the stored tag.
        view?.setTag(R.id.th_interaction_path, path)
    }

    /**
     * Marks the view so that automatic interaction tracking leaves it out.
     */
    @JvmStatic
    fun setIgnoreInteractionTag(view: View?) {
        view?.setTag(R.id.th_interaction_ignore, true)
    }

    /**
     * Only the activity's simple class name is used, so MainActivity gives "/MainActivity" and a
     * null activity gives null.
     */
    @JvmStatic
    fun generateInteractionPathForView(activity: Activity?, view: View?): String? =
        activity?.let { "/${it.javaClass.simpleName}" }

    /**
     * The path assigned to the view, else the path of the fragment's screen.
     */
    @JvmStatic
    fun getInteractionPathForView(fragment: Fragment?, view: View?): String? =
        getDefinedInteractionPath(view)?.takeIf { it.isNotEmpty() }
            ?: fragment?.let { "${generateInteractionPathForView(it.activity, view).orEmpty()}/${it.javaClass.simpleName}" }

    /**
     * The name of an interaction is the last segment of its path.
     */
    @JvmStatic
    fun generateInteractionNameFromPath(path: String?): String? =
        path?.trimEnd('/')?.substringAfterLast('/')
}
