/*
 * Groups exactly five named membership tiers, each one a Videos2Membership.
 */
package io.velbetia.gamechanger.videos2.models

data class Videos2MembershipsData(
 val free: Videos2Membership,
 val freemium: Videos2Membership,
 val subscriber: Videos2Membership,
 val premium: Videos2Membership,
 val member: Videos2Membership,
)
