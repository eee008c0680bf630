/*
 * Neither method carries data, so callers learn only which outcome happened.
 */
package com.cysanix.football.data.login

/**
 * Result of setting up the Garlavo NLS client.
 */
interface NLSClientInitCallback {
    fun onSuccess()
    fun onFailure()
}
