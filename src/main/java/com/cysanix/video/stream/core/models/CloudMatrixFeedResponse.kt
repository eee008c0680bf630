/*
 * Gson model of a feed page: itemData maps to items, pagingData to pagination.
 */
package com.cysanix.video.stream.core.models

import com.google.gson.annotations.SerializedName

class CloudMatrixFeedResponse(
    @SerializedName("itemData") val items: List<CloudMatrixItem>,
    @SerializedName("pagingData") val pagination: CloudMatrixPagingData
)
