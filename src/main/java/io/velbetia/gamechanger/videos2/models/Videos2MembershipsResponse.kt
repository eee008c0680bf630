/*
 * Wraps the tier set in a single data property.
 */
package io.velbetia.gamechanger.videos2.models

data class Videos2MembershipsResponse(
  val data: Videos2MembershipsData
)
