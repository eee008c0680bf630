package com.cysanix.video.stream.core.data.main

interface MainStreamContract {

    /**
     * The user has no subscription for the stream.
     */
    class StreamInvalidSubscriptionException : Exception()

    /**
     * The user's subscription does not include the stream.
     */
    class StreamNoEntitlementException : Exception()
}
