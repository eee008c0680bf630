package com.zalbetia.mxo.internal.runtime.interaction.fragments

import android.app.Activity

/**
 * Utility for finding active fragments.
 */
internal interface FragmentLocator<T : Any> {

    /**
     * Works through an Activity to locate the fragments currently in an active state.
     */
    fun findActive(activity: Activity?): List<T>
}
