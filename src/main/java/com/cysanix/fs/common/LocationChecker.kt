package com.cysanix.fs.common

import android.content.Context

/** Where the device is, for features (betting) offered only in some countries. */
class LocationChecker(private val context: Context)
