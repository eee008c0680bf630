package com.cysanix.football

import timber.log.Timber

/** The older version's log output: every level goes to logcat under the calling class's name. */
class LoggingTree : Timber.DebugTree()
