/*
 * A holder of three non-null strings: token, optaId and videoId.
 */
package com.cysanix.video.stream.core.models

class InCrowdSessionRequestBody(
    val token: String,
    val optaId: String,
    val videoId: String
)
