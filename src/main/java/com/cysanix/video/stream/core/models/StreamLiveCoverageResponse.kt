/*
 * Response holder for live coverage data, which may be null.
 */
package com.cysanix.video.stream.core.models

class StreamLiveCoverageResponse(
    val data: StreamLiveCoverageData?
)
