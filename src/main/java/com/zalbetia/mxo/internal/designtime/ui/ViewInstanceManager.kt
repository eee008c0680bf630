package com.zalbetia.mxo.internal.designtime.ui

import android.app.Activity

/** Manages a view instance lifecycle */
public interface ViewInstanceManager {

    /** Creates the instance manager */
    public fun create(activity: Activity)

    /** Dismisses the view and frees up the resources */
    public fun destroy()
}
