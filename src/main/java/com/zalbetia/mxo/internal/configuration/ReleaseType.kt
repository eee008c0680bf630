package com.zalbetia.mxo.internal.configuration

/**
 * Represents release type.
 */
internal enum class ReleaseType(
    /**
     * The query argument value for this release type.
     */
    val monitorQueryArg: String
) {

    /**
     * The SDK is targetting an arbitrary release that is certain to be "in-the-works"
     */
    IN_THE_WORKS("works"),

    /**
     * The SDK is targetting an arbitrary release that is certain to be "launchpad"
     */
    LAUNCHPAD("launchpad"),

    /**
     * The SDK is targetting an arbitrary release that is certain to be "live"
     */
    LIVE("live"),

    /**
     * The SDK is targetting an arbitrary release that is archived.
     */
    ARCHIVED("archived")
}
