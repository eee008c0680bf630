/*
 * Holds one video entry as read-only values, where nullable fields may be absent and the rest must
 * be supplied.
 */
package com.cysanix.football.data.videos.model

class GarlavoVideo(
    val purchaseTypeId: Int?,
    val seoName: String?,
    val image: String,
    val programCode: String?,
    val runtime: Int?,
    val sequence: Int,
    val pid: Int,
    val name: String,
    val description: String,
    val releaseDate: String,
    val purchaseTypeName: String?,
    val progType: Int?,
    val tagsExact: Array<String>?,
    val tagsSeason: Array<String>?
)
