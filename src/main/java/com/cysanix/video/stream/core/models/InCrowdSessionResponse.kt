/*
 * A holder of one non-null string, data, set at construction.
 */
package com.cysanix.video.stream.core.models

class InCrowdSessionResponse(
    val data: String
)
