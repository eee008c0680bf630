/*
 * Singleton mutable map, delegating to a HashMap, from each Activity to its
 * OneActivityInteractions.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import android.app.Activity

internal object OnScreenInteractionsManager : MutableMap<Activity, OneActivityInteractions> by HashMap()
