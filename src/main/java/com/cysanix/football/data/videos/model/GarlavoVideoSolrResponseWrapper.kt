/*
 * Outer layer of the video search reply; its response field holds the docs.
 */
package com.cysanix.football.data.videos.model

open class GarlavoVideoSolrResponseWrapper(
        val response: GarlavoVideoResponse
)
