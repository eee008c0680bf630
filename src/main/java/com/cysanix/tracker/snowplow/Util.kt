/*
 * Turns schema and data pairs into Snowplow SelfDescribingJson contexts, like the list
 * SnowplowSubscriber attaches to every event.
 */
package com.cysanix.tracker.snowplow

import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

object Util {

    /** The contexts sent with every event: each pair is a context's schema and its data. */
    fun getSnowplowApplicationContext(vararg contexts: Pair<String, Map<String, Any>>): List<SelfDescribingJson> =
        contexts.map { SelfDescribingJson(it.first, it.second) }
}
