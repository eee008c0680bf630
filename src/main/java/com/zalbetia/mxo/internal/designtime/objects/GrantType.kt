/*
 * The sent string lives in value, so renaming the constant leaves requests unchanged.
 */
package com.zalbetia.mxo.internal.designtime.objects

/**
 * The OAuth2 grant types the design-time login sends in its grant_type field.
 */
internal enum class GrantType(val value: String) {
    CLIENT_CREDENTIALS("client_credentials")
}
