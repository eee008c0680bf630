package com.zalbetia.mxo.internal.runtime.interaction.objects

/**
 * The legacy form of a track interaction's answer, cached per interaction for the legacy engine:
 * its tracking points ([trackers]) and capture points ([captures]).
 */
internal class BaseResponse(
    statusCode: Int,
    tid: String,
    val trackers: Array<Trackers>?,
    val captures: Array<Captures>?,
    optimizations: Array<Optimizations>?,
    trace: String,
    interaction: String
)
