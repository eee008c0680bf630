/*
 * Wraps the Rover SDK behind one app-wide instance that holds the application context and the
 * current topic tags. init must run with the application before the other calls have any effect.
 * Each other call looks up Rover's shared instance and returns early when it is absent. Topic
 * changes are kept locally, and after every change the whole set is written to Rover's user info
 * as the "tags" list.
 */
package io.velbetia.gamechanger.rover.kotlin

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.auth0.android.jwt.JWT
import io.rover.sdk.core.Rover
import io.velbetia.gamechanger.R

/**
 * The app's way into the Rover SDK: start-up, location permission, the inbox unread count,
 * experiences, and the user info and topic tags Rover targets by. Calls made before init, or when
 * Rover is not running, do nothing (the unread count then reads 0).
 */
class RoverManager private constructor(private val context: Context) {

    companion object {
        private const val TAG = "RoverManager"
        /**
         * The request code an activity receives in onRequestPermissionsResult for this request.
         */
        private const val LOCATION_PERMISSION_REQUEST = 1001
        private var instance: RoverManager? = null

        /**
         * Synchronized so that two threads cannot each build an instance; the application context
         * is kept, not the caller's context.
         */
        @Synchronized
        fun getInstance(context: Context): RoverManager =
            instance ?: RoverManager(context.applicationContext).also { instance = it }
    }

    /**
     * Kept only in memory: a new process starts with no tags until the tags array is sent again.
     */
    private val topicTags = mutableSetOf<String>()

    fun init(application: Application) {
        Rover.initialize(application, application.getString(R.string.rover_account_token))
    }

    /**
     * Whether init has started Rover.
     */
    fun RoverEnabled(): Boolean = Rover.getShared() != null

    /**
     * Passes a location permission already held on to Rover, otherwise asks for it; the answer
     * comes back through the activity's onRequestPermissionsResult.
     */
    fun makePermissionsAttempt(activity: Activity) {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted(permission)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), LOCATION_PERMISSION_REQUEST)
        }
    }

    fun permissionGranted(permission: String) {
        Rover.getShared()?.permissionGranted(permission)
    }

    /**
     * Sends the inbox's unread count as a local broadcast "rover-campaigns-unread-message-count"
     * with the extra "unreadCount".
     */
    fun getUnreadMessageCount() {
        // If Rover is not running the count is 0, so listeners always receive a number.
        val count = Rover.getShared()?.unreadCount ?: 0
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("rover-campaigns-unread-message-count").putExtra("unreadCount", count))
    }

    fun startExperience(activity: Activity, url: String) {
        val intent = Rover.getShared()?.intentForLink(Uri.parse(url))
        if (intent != null) {
            activity.startActivity(intent)
        } else {
            Log.w(TAG, "no experience for $url")
        }
    }

    /**
     * Identifies the signed-in member to Rover by the token's subject and email; null (a logout)
     * clears them.
     */
    fun updateUserInfo(jwt: JWT?) {
        // Without Rover there is nothing to update, and the token is not read.
        val userInfo = Rover.getShared()?.userInfo ?: return
        if (jwt == null) {
            userInfo.remove("userID")
            userInfo.remove("email")
        } else {
            userInfo["userID"] = jwt.subject
            userInfo["email"] = jwt.getClaim("email").asString()
        }
    }

    /**
     * Replaces the topic tags with the subscribed topics.
     */
    fun sendTopicTagsArray(tags: Array<String>) {
        // Clearing first makes the array the whole set, so any tag not in it is dropped.
        topicTags.clear()
        topicTags.addAll(tags)
        sendTopicTags()
    }

    fun toggleTopicTag(tag: String, enabled: Boolean) {
        // Set semantics apply: adding a tag already present, or removing one that is absent,
        // leaves the set unchanged, but the set is still sent.
        if (enabled) topicTags.add(tag) else topicTags.remove(tag)
        sendTopicTags()
    }

    private fun sendTopicTags() {
        // A list copy of the set is stored, so later changes to topicTags do not alter what Rover
        // already holds.
        Rover.getShared()?.userInfo?.put("tags", topicTags.toList())
    }
}
