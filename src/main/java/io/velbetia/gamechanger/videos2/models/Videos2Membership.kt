/*
 * Holds one membership tier's display text, styling and entitlement settings as immutable values.
 * Colours, timestamps and IDs stay raw strings. androidBenefits is the only list.
 */
package io.velbetia.gamechanger.videos2.models

data class Videos2Membership(
  val buttonText: String,
  val lockedVideoTitle: String,
  val renderLabel: Boolean,
  val createdAt: String,
  val orderPosition: Int,
  val displayImage: Boolean,
  val backgroundColour: String,
  val lockedVideoMessage: String,
  val buttonLink: String,
  val mappedEntitlements: String,
  val membershipID: String,
  val loginButtonText: String,
  val textColour: String,
  val updatedAt: String,
  val logoKey: String,
  val androidBenefits: List<String>,
  val description: String,
  val logoMediaLibraryID: String,
  val title: String,
)
