/*
 * doWork runs on WorkManager's background thread, so the blocking OkHttp call is allowed there.
 * The worker posts the token as JSON and maps the outcome to a WorkManager result.
 */
package io.velbetia.gamechanger.notifications

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.velbetia.gamechanger.apis.GcApiUrlDefaults
import io.velbetia.gamechanger.apis.GcApiUrls
import io.velbetia.gamechanger.utils.StorageUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

/**
 * Registers the push token (the one in its input, else the stored one) with the multi-club push
 * service. A call that could not reach the service is retried by WorkManager; one the service
 * refused is left to the next daily run. With no token there is nothing to send.
 */
class PushTokenWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        /**
         * PushTokenManager puts a new token into the input data under this key.
         */
        const val KEY_TOKEN = "token"
        private const val TAG = "PushTokenWorker"
        private val REGISTER_URL = GcApiUrls.url(GcApiUrlDefaults.Prefix.FOOTBALL_MULTI_CLUB_PUSH, GcApiUrlDefaults.Path.V1)
        /**
         * All runs of the worker use this one client, so they share its connection pool.
         */
        private val client = OkHttpClient()
    }

    override fun doWork(): Result {
        // A token in the input wins over the stored one; with neither, success is returned, so
        // WorkManager neither retries nor records a failure.
        val token = inputData.getString(KEY_TOKEN)
            ?: StorageUtil.getInstance(applicationContext).pushToken
            ?: return Result.success()

        // For the token "abc" the body is {"token":"abc","platform":"android"}.
        val body = JSONObject()
            .put("token", token)
            .put("platform", "android")
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(REGISTER_URL).post(body).build()

        return try {
            client.newCall(request).execute().use { response ->
                Log.d(TAG, "push token registration: " + response.code)
                if (response.isSuccessful) Result.success() else Result.failure()
            }
        } catch (e: IOException) {
            Log.w(TAG, "push token registration failed", e)
            // Retry reschedules the work with WorkManager's backoff, which is exponential from 30
            // seconds unless the request sets another.
            Result.retry()
        }
    }
}
