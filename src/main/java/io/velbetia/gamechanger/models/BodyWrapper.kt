package io.velbetia.gamechanger.models

/**
 * The top level of a Gamechanger API response, holding the payload under "body"; Gson leaves it
 * null when the key is absent.
 */
data class BodyWrapper<T>(
    val body: T?
)
