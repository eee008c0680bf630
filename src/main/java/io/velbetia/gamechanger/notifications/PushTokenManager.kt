/*
 * Both methods enqueue PushTokenWorker under a unique name, so repeated calls merge with the
 * existing work instead of stacking. The periodic job has no input and sends the stored token,
 * while registerToken passes its token as input data.
 */
package io.velbetia.gamechanger.notifications

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

/**
 * Keeps the app's push service up to date with this device's FCM token: registerToken sends a new
 * token once, and the daily worker sends the stored one again. Both run through PushTokenWorker
 * when the device is online, so WorkManager must be initialised first.
 */
class PushTokenManager {

    companion object {
        const val PERIODIC_WORK = "push-token-periodic"
        const val REGISTER_WORK = "push-token-register"

        /**
         * Both kinds of work share this constraint and wait until the device has a connected
         * network.
         */
        private val online = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    }

    fun startPushTokenWorker(context: Context) {
        val request = PeriodicWorkRequestBuilder<PushTokenWorker>(1, TimeUnit.DAYS)
            .setConstraints(online)
            .build()
        // KEEP leaves an existing schedule untouched, so calling this on every start does not
        // restart the one-day period.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(PERIODIC_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /**
     * A newer token replaces a registration still waiting to run.
     */
    fun registerToken(context: Context, token: String) {
        val request = OneTimeWorkRequestBuilder<PushTokenWorker>()
            .setConstraints(online)
            .setInputData(workDataOf(PushTokenWorker.KEY_TOKEN to token))
            .build()
        // REPLACE also cancels a registration that is already running.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(REGISTER_WORK, ExistingWorkPolicy.REPLACE, request)
    }
}
