package com.zalbetia.mxo.internal.configuration

/**
 * Represents all possible actions that can be dispatched to the Thunderhead engine
 * for configurations.
 */
internal sealed class ConfigurationAction {
    /**
     * Carries a whole Configuration that replaces the stored one, so fields left null are cleared.
     */
    data class ConfigurationUpdate(val configuration: Configuration) : ConfigurationAction()
}
