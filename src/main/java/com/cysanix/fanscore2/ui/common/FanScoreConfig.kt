package com.cysanix.fanscore2.ui.common

/**
 * The club's FanScore settings, handed to FanScore.init by the app.
 */
class FanScoreConfig(
    val clientId: String,
    val sponsorsFile: String,
    val crestUrl: String,
    val playerImagesUrl: String,
    val usesAppLogin: Boolean
)
