/*
 * Loads the Stream Play feed, then asks every media entry that has a live-check URL whether it is
 * live. Only after that does it hand the whole feed to the callback, once. The checks run in
 * parallel through the shared enqueue, and a countdown of outstanding checks decides when the feed
 * is complete.
 */
package io.velbetia.gamechanger.versions.av.data

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.helpers.OkHttpAdapter
import io.velbetia.gamechanger.models.stream_play.StreamPlayFeed
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy
import io.velbetia.gamechanger.retrofit.JsonObjectRequest
import io.velbetia.gamechanger.retrofit.Request
import io.velbetia.gamechanger.retrofit.Response
import org.json.JSONObject

/**
 * The Stream Play feed (stream_amg_stream_play_url), answered through the Callback once each media
 * entry's live state has been read from its isLiveUrl; errors are only logged (an entry whose check
 * fails counts as not live). With an empty endpoint resource no request is made.
 */
class StreamPlayDataService(private val mCallback: Callback?, val mContext: Context) {

    fun interface Callback {
        fun notifyStreamPlay(feed: StreamPlayFeed)
    }

    fun getStreamPlayFeed() {
        val endpoint = mContext.getString(R.string.stream_amg_stream_play_url)
        if (endpoint.isEmpty()) return
        val builder = Uri.Builder()
        builder.encodedPath(endpoint)
        val url = builder.build().toString()
        Log.d(TAG, url)
        val request = JsonObjectRequest(Request.Method.GET, url, null,
                Response.Listener<JSONObject> { response ->
                    resolveLiveStates(Gson().fromJson(response.toString(), StreamPlayFeed::class.java))
                }, Response.ErrorListener { error -> Log.d(TAG, error.toString()) })
        enqueue(request)
    }

    private fun enqueue(request: JsonObjectRequest) {
        // Every request here, the feed and each live check, gets a 5000 ms timeout with the
        // default retry count and backoff.
        request.retryPolicy = DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        request.tag = TAG
        OkHttpAdapter.enqueueRequest(request)
    }

    /**
     * Asks each media entry's isLiveUrl ({"isLive": true|false}), sets the entry's live status and
     * its fixture's hasLiveMedia, and answers the feed when every check is back.
     */
    private fun resolveLiveStates(feed: StreamPlayFeed) {
        // Only media with a live-check URL are counted; the others keep whatever live state the
        // feed JSON gave them. Null fixture or media lists count as empty.
        val checks = feed.streamFixtures.orEmpty().flatMap { fixture ->
            fixture.mediaData.orEmpty().filter { it.isLiveUrl != null }.map { fixture to it }
        }
        var pending = checks.size
        // Without this early answer the callback would never run, since nothing would count down
        // from zero.
        if (pending == 0) {
            mCallback?.notifyStreamPlay(feed)
            return
        }
        for ((fixture, media) in checks) {
            val request = JsonObjectRequest(Request.Method.GET, Uri.Builder().encodedPath(media.isLiveUrl).build().toString(), null,
                    Response.Listener<JSONObject> { response ->
                        media.setIsLiveStatus(response.optBoolean("isLive", false))
                        fixture.setHasLiveMedia(media.isLive)
                        // Success and failure both count down, so one failed check cannot hold the
                        // feed back. With three checks, the callback runs when the third reply of
                        // either kind arrives, and only then.
                        if (--pending == 0) mCallback?.notifyStreamPlay(feed)
                    }, Response.ErrorListener { error ->
                        Log.d(TAG, error.toString())
                        if (--pending == 0) mCallback?.notifyStreamPlay(feed)
                    })
            enqueue(request)
        }
    }

    companion object {
        private const val TAG = "StreamPlayDataService"
    }
}
