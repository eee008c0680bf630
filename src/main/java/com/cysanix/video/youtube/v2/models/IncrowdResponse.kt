/*
 * Generic envelope that holds a status and a typed data payload.
 */
package com.cysanix.video.youtube.v2.models

class IncrowdResponse<T>(
    val status: String,
    val data: T
)
