package com.brivolix.streamapi_core.models

/**
 * A failed call: the HTTP status code and its message.
 */
data class BrivoLixError(
    val code: Int,
    val message: String
)
