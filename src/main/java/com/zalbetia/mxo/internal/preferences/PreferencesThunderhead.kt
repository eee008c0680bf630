package com.zalbetia.mxo.internal.preferences

import android.content.Context
import com.zalbetia.mxo.internal.logging.Logger

/**
 * [Preferences] implementation using the preferences name "mxo_sdk".
 */
internal class PreferencesThunderhead(context: Context?, logger: Logger) :
    PreferencesBase(context, "mxo_sdk", logger)
