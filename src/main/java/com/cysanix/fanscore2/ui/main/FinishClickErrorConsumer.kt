/*
 * Turns a failed registration into a Snackbar on the listener's view, picking the
 * screen-name-taken message when an HTTP error body contains "already in use" and a generic
 * message otherwise.
 */
package com.cysanix.fanscore2.ui.main

import com.google.android.material.snackbar.Snackbar
import com.cysanix.fanscore2.R
import io.reactivex.functions.Consumer
import retrofit2.HttpException
import timber.log.Timber

/**
 * Shows a registration error, with a dedicated message when the screen name is already taken.
 */
class FinishClickErrorConsumer(private val listener: FinishClickListener) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        if (e is HttpException) {
            // string() consumes the body; a missing response or body gives null, which leads to
            // the generic message.
            val responseBody = e.response()?.errorBody()?.string()
            if (responseBody?.contains("already in use") == true) {
                Timber.e(e, "Error registering. Account already exists")
                listener.view?.apply { Snackbar.make(this, R.string.fanscore_screen_name_already_exists_error,  Snackbar.LENGTH_LONG).show() }
                return
            }
        }

        Timber.e(e, "Error registering new account")

        // With no view, the error is only logged.
        listener.view?.apply { Snackbar.make(this, R.string.fanscore_register_error,  Snackbar.LENGTH_LONG).show() }

    }
}
