/*
 * One extra key whose meaning depends on which audio service reads it.
 */
package com.cysanix.football.ui.videos.view

/** Extra of the live audio services: the stream id (LiveAudioService) or the number of available programmes (GarlavoLiveAudioService). */
object VideoIntentKeys {
    const val Extras = "extras"
}
