package com.zalbetia.mxo.internal.configuration

/**
 * Configuration reducer state
 */
internal data class ConfigurationState(
    // Current configuration
    val configuration: Configuration? = null
)
