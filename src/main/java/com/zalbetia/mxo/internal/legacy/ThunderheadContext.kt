/*
 * Connects the activity lifecycle to per-activity interaction bookkeeping. On each resume, the
 * activity's content view is registered under its interaction path in that activity's
 * OnScreenInteractions entry, and on destroy the entry is dropped. Calls that name no activity
 * look up the resumed activity in the store's state and go to its entry; while no activity is
 * resumed they do nothing. Track responses are cached separately, keyed only by interaction path
 * and shared by all activities.
 */
package com.zalbetia.mxo.internal.legacy

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper
import com.zalbetia.mxo.internal.runtime.interaction.InteractionsRuntimeWebCache
import com.zalbetia.mxo.internal.runtime.interaction.OnScreenInteractions
import com.zalbetia.mxo.internal.runtime.interaction.OneActivityInteractions
import com.zalbetia.mxo.internal.runtime.interaction.objects.BaseResponse
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeActivityLifecycle
import java.util.concurrent.ConcurrentHashMap

/**
 * The legacy engine's context: it keeps, per activity, the interactions on screen (the activity's
 * own content view under its interaction path, plus the views others add, such as web views), and
 * the last track answer of each interaction. The SDK's own screens are not tracked. Adding and removing without an activity goes to the
 * resumed activity.
 */
internal class ThunderheadContext(
    private val store: Store<ThunderheadState>,
    private val onScreenInteractionsManager: MutableMap<Activity, OnScreenInteractions>,
    private val logger: Logger
) : Application.ActivityLifecycleCallbacks, OneActivityInteractions, InteractionsRuntimeWebCache {

    /**
     * Keyed by interaction path across every activity. A later response for the same path replaces
     * the earlier one, and nothing here ever removes an entry. Being a concurrent map, it can be
     * written and read from different threads without outside locking.
     */
    private val trackResponses = ConcurrentHashMap<String, BaseResponse>()

    /**
     * The interactions of the resumed activity, null while none is resumed.
     */
    val onScreenInteractions: OnScreenInteractions?
        get() = selectActivityLifecycleResumedActivity(store.state)?.let { onScreenInteractionsManager[it] }

    /**
     * A new list of the views of the resumed activity's interactions; callers may add to it.
     */
    val interactionViews: MutableList<View>
        get() = ArrayList(onScreenInteractions?.interactionViews.orEmpty())

    /**
     * When no activity is resumed, onScreenInteractions is null and the add is silently dropped;
     * the same holds for removeInteraction.
     */
    override fun addInteractionOnScreen(interactionName: String, view: View) {
        onScreenInteractions?.addInteractionOnScreen(interactionName, view)
    }

    override fun removeInteraction(interactionName: String, view: View) {
        onScreenInteractions?.removeInteraction(interactionName, view)
    }

    override fun cacheTrackInteractionResponse(interactionPath: String, response: BaseResponse) {
        trackResponses[interactionPath] = response
    }

    /**
     * A null path returns null without touching the map, because ConcurrentHashMap rejects null
     * keys.
     */
    override fun getCachedTrackInteractionResponse(interactionPath: String?): BaseResponse? =
        interactionPath?.let { trackResponses[it] }

    override fun onActivityResumed(activity: Activity) {
        // SDK screens return here, before any entry is created for them.
        if (ActivityTransparencyRules.isInternalActivity(activity)) {
            return
        }
        try {
            // The entry is created before the content view and path are checked, so an activity
            // still gets an empty entry when either is missing.
            val interactions = onScreenInteractionsManager.getOrPut(activity) { OnScreenInteractions() }
            val content: View = activity.findViewById(android.R.id.content) ?: return
            // A path already stored on the content view takes precedence over a generated one, so
            // a view resumed twice keeps the same path. When neither exists, the view is not
            // registered.
            val path = InteractionIdHelper.getDefinedInteractionPath(content)
                ?: InteractionIdHelper.generateInteractionPathForView(activity, content)
                ?: return
            // Writing the path back onto the view is what lets the next resume find it through
            // getDefinedInteractionPath.
            InteractionIdHelper.setDefinedInteractionPath(content, path)
            interactions.addInteractionOnScreen(path, content)
        } catch (e: Exception) {
            // Any failure is logged and swallowed, so it never reaches the code that dispatched
            // the lifecycle callback.
            logger.log(SystemCodeActivityLifecycle.ACTIVITY_RESUME_ERROR, e)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the activity's on-screen entry goes; its cached track responses stay in
        // trackResponses.
        onScreenInteractionsManager.remove(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
