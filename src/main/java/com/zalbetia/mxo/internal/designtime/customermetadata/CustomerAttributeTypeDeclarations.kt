/*
 * Maps each attribute type to an icon string resource and its color resource; NUMERIC and BOOLEAN
 * have their own, and all others share the symbolic pair.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata

import com.zalbetia.mxo.internal.designtime.R

val CustomerAttributeType.fontIconData: Pair<Int, Int>
    get() = when (this) {
        CustomerAttributeType.NUMERIC -> R.string.th_icon_numeric to R.color.th_icon_numeric
        CustomerAttributeType.BOOLEAN -> R.string.th_icon_boolean to R.color.th_icon_boolean
        else -> R.string.th_icon_symbolic to R.color.th_icon_symbolic
    }
