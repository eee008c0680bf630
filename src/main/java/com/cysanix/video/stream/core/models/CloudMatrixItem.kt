/*
 * One feed item: an id with its media, metadata and publication data.
 */
package com.cysanix.video.stream.core.models

class CloudMatrixItem(
    val id: String,
    val mediaData: CloudMatrixItemMediadata,
    val metaData: CloudMatrixItemMetadata,
    val publicationData: CloudMatrixItemPublicationData
)
