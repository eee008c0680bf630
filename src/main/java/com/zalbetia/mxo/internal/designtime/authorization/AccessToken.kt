package com.zalbetia.mxo.internal.designtime.authorization

/**
 * Represents an access token used for API auth in design-time.
 */
@JvmInline
internal value class AccessToken(val value: String)
