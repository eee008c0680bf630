package com.brivolix.player.plugin

import androidx.compose.runtime.Composable

/**
 * Contract for a pluggable player. VideoPlayerPluginManager is an object that holds at most one
 * plugin, so a registered instance stays reachable for the whole process until it is removed.
 */
interface VideoPlayerPlugin {

    /**
     * Plugin should provide the name for their plugin
     */
    val name: String

    /**
     * Plugin should provide their version
     */
    val version: String

    /**
     * This is the method where you can setup your plugin with some initial config
     */
    fun setup(config: VideoPlayerConfig)

    /**
     * Add play logic in this method, this will be called to play the video
     */
    fun play()

    /**
     * Add pause logic in this method, this will be called to pause the video
     */
    fun pause()

    /**
      * Provide your PlayerView composable here, this will be displayed at the appropriate layout
      * @param playerId pass the player id, the custom player should make use of the player id
      */
    @Composable
    fun PlayerView(playerId: String)

    /**
     * Remove the player if needed, this will be called to notify the plugin
     * on removing the player
     */
    fun removePlayer()
}
