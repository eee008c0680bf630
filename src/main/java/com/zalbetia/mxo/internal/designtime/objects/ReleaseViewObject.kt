/*
 * Holds a release as a serializable view, reading its launchpad and live flags from the JSON keys
 * "launchpad" and "live" and overriding the audit fields of its base type.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so any missing key decodes to a fresh flag object, null or a zero
 * item count rather than failing.
 */
@Serializable
internal data class ReleaseViewObject(
    @SerialName("launchpad")
    val isLaunchpad: LaunchPadObject = LaunchPadObject(),

    @SerialName("live")
    val isLive: LiveObject = LiveObject(),

    val numItemsIncluded: Int = 0,
    override val id: StringIdObject? = null,
    override val name: NameObject? = null,
    override val lastModifiedBy: UserViewObject? = null,
    override val lastModifiedDate: LastModifiedDateObject? = null,
    override val createdBy: UserViewObject? = null,
    override val createdDate: CreatedDateObject? = null,
) : AuditableResponseViewObject()
