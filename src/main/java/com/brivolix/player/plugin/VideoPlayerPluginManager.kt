package com.brivolix.player.plugin

object VideoPlayerPluginManager {

    internal var selectedPlugin: VideoPlayerPlugin? = null

    /**
     * Returns the currently registered plugin, if any
     */
    fun getSelectedPlugin(): VideoPlayerPlugin? = selectedPlugin

    /**
     * Register a plugin you would like to use
     */
    fun registerPlugin(plugin: VideoPlayerPlugin) {
        // Overwrites any earlier plugin without notifying it.
        selectedPlugin = plugin
    }

    /**
     * Remove the plugin if any
     */
    fun removePlugin() {
        // Only clears the reference; the plugin's removePlayer is not called.
        selectedPlugin = null
    }

}
