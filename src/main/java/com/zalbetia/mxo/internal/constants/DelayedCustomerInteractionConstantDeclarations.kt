/*
 * Declares the tag string for delayed customer interaction work.
 */
package com.zalbetia.mxo.internal.constants

internal const val DELAYED_CUSTOMER_INTERACTION_WORK_TAG: String =
    "DELAYED_CUSTOMER_INTERACTION_WORK_TAG"
