/*
 * Lists the channels a touchpoint can belong to, each with its string value.
 */
package com.zalbetia.mxo.internal.designtime.touchpoints

import kotlinx.serialization.Serializable

@Serializable
enum class TouchpointChannel(val value: String) {
    WEB("Web"),
    MOBILE("Mobile"),
    ASSISTED("Assisted"),
    SOCIAL("Social"),
    PHYSICAL("Physical"),
    OUTBOUND("Outbound")
}
